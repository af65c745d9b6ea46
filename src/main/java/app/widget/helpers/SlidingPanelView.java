/*
 * Bottom-sheet style panel made of a full-size dimming mask and a body frame that starts just
 * below the layout's bottom edge. When shown, the body slides up by its own height. The gesture
 * detector and dispatchTouchEvent share the drag fields: ACTION_DOWN records the start point, the
 * first MOVE decides whether the drag is vertical, onScroll moves the body and fades the mask, and
 * UP or CANCEL settles the panel open or closed and resets the fields. onShow fires as soon as the
 * panel opens, while onHide fires only after the hide animation ends.
 */
package app.widget.helpers;

import android.animation.Animator;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.view.GestureDetectorCompat;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.melvitix.tools.utils.LogUtilsKt;
import com.bravivan.miaowu.R;

import java.util.List;

/**
 * 滑动面板
 */
public final class SlidingPanelView extends ConstraintLayout {

    /** 遮罩 */
    public final Lazy<ImageView> maskLazy = LazyKt.lazy(new Function0<ImageView>() {

        @NonNull
        @Override
        public ImageView invoke() {
            return new ImageView(getContext());
        }

    });

    @NonNull
    public ImageView getMask() {
        return maskLazy.getValue();
    }

    /** 主体 */
    public final Lazy<FrameLayout> bodyLazy = LazyKt.lazy(new Function0<FrameLayout>() {

        @NonNull
        @Override
        public FrameLayout invoke() {
            return new FrameLayout(getContext());
        }

    });

    @NonNull
    public FrameLayout getBody() {
        return bodyLazy.getValue();
    }

    /** 主体视图ID */
    public final int bodyId = View.generateViewId();

    /** 主体视图ID */
    public int getBodyId() {
        return bodyId;
    }

    /** 打开回调 */
    @Nullable
    public Function0<Unit> onShow;

    @Nullable
    public Function0<Unit> getOnShow() {
        return onShow;
    }

    public void setOnShow(@Nullable Function0<Unit> onShow) {
        this.onShow = onShow;
    }

    /** 关闭回调 */
    @Nullable
    public Function0<Unit> onHide;

    @Nullable
    public Function0<Unit> getOnHide() {
        return onHide;
    }

    public void setOnHide(@Nullable Function0<Unit> onHide) {
        this.onHide = onHide;
    }

    /** 忽略触摸视图 */
    @Nullable
    public Function0<? extends List<View>> ignoreTouchView;

    @Nullable
    public Function0<List<View>> getIgnoreTouchView() {
        return (Function0<List<View>>) (Function0) ignoreTouchView;
    }

    public void setIgnoreTouchView(@Nullable Function0<? extends List<View>> ignoreTouchView) {
        this.ignoreTouchView = ignoreTouchView;
    }

    /* 帮助参数 */

    /** 触摸手势 */
    @NonNull
    public GestureDetectorCompat gestureDetector;

    /** 是否打开 */
    public boolean shown = false;

    /** 拖动状态 */
    public boolean dragging = false;

    /** 按下位置X */
    public float downX = 0f;

    /** 按下位置Y */
    public float downY = 0f;

    /** 垂直与水平移动距离之差 */
    public float verticalDelta = 0f;

    /** 按下时主体的Y轴位移 */
    public float bodyStartY = 0f;

    /** 是否垂直拖动 */
    public boolean verticalDrag = false;

    /** 滑动速度 */
    public float flingVelocity = 0f;

    public SlidingPanelView(Context context) {
        super(context);
        gestureDetector = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDown(@NonNull MotionEvent e) {
                // When the panel is hidden, dragging keeps its value, which the UP/CANCEL reset
                // leaves false, so a hidden panel never starts a drag.
                if (shown) {
                    dragging = true;
                    List<View> ignore;
                    Function0<List<View>> invoke = getIgnoreTouchView();
                    if (invoke != null && (ignore = invoke.invoke()) != null) {
                        for (View view : ignore) {
                            int[] location = new int[2];
                            view.getLocationOnScreen(location);
                            // Raw coordinates and getLocationOnScreen are both screen-based, so no
                            // offset is needed. The bounds are strict, so a touch exactly on an
                            // ignored view's edge still allows dragging.
                            dragging = !(e.getRawX() > location[0]
                                    && e.getRawY() > location[1]
                                    && e.getRawX() < location[0] + view.getWidth()
                                    && e.getRawY() < location[1] + view.getHeight());
                            // 按在忽略的视图内时不拖动
                            if (!dragging) {
                                break;
                            }
                        }
                    }
                    if (dragging) {
                        bodyStartY = getBody().getTranslationY();
                    }
                }
                // Cleared on every down so that a fling from an earlier gesture cannot close the
                // panel.
                flingVelocity = 0f;
                return dragging;
            }

            @Override
            public boolean onFling(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
                // Only the vertical velocity is kept, where positive means downward. It is read in
                // the UP branch of dispatchTouchEvent.
                flingVelocity = velocityY;
                return super.onFling(e1, e2, velocityX, velocityY);
            }

            @Override
            public boolean onScroll(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
                if (dragging && verticalDrag) {
                    // The offset is measured from the down event, not added up per frame, so the
                    // body follows the finger. It is clamped between -height and 0. Example: a
                    // body of 400 px starting at -400 with the finger 100 px lower gives -300 and
                    // a mask alpha of 300/400 = 0.75.
                    float height = e2.getRawY() - e1.getRawY();
                    float newY = bodyStartY + height;
                    if (newY < -getBody().getHeight()) {
                        newY = -getBody().getHeight();
                    } else if (newY > 0f) {
                        newY = 0f;
                    }
                    getBody().setTranslationY(newY);
                    float alpha = Math.abs(newY) / getBody().getHeight();
                    getMask().setAlpha(alpha);
                }
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

        });

        // 遮罩
        ImageView mask = getMask();
        // A size of 0 means match constraints, and 0 is the parent id in ConstraintLayout, so
        // pinning all four edges to the parent makes the mask fill the panel.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
        params.startToStart = 0;
        params.topToTop = 0;
        params.endToEnd = 0;
        params.bottomToBottom = 0;
        mask.setLayoutParams(params);
        mask.setBackgroundResource(R.color.transparent_black_60);
        // The mask starts fully transparent, and its alpha later follows how far the body is
        // pulled up.
        mask.setAlpha(0f);
        mask.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mask);
        // 主体
        FrameLayout body = getBody();
        body.setId(getBodyId());
        // Width follows the constraints and height is wrap content (-2). The top is tied to the
        // parent's bottom, so at translationY 0 the body sits fully below the visible area.
        params = new ConstraintLayout.LayoutParams(0, -2);
        params.startToStart = 0;
        params.endToEnd = 0;
        params.topToBottom = 0;
        body.setLayoutParams(params);
        addView(body);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Children receive events until a vertical drag is under way, and from then on this view
        // takes them.
        return dragging && verticalDrag;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The detector runs before the action handling. So for an UP event, onFling has already
        // stored flingVelocity before the UP branch reads it.
        boolean handleGesture = gestureDetector.onTouchEvent(event);

        int action = event == null ? -1 : event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (action == MotionEvent.ACTION_MOVE) {
            // 首次移动时判断是否为垂直拖动
            if (verticalDelta == 0) {
                // The direction is decided once per gesture. A first move of 3 px across and 8 px
                // down gives 5, which counts as vertical. Equal distances leave verticalDelta at
                // 0, so the next move decides again.
                float dX = Math.abs(event.getX() - downX);
                float dY = Math.abs(event.getY() - downY);
                verticalDelta = dY - dX;
                LogUtilsKt.log("distance = " + verticalDelta);
                verticalDrag = verticalDelta > 0;
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (dragging) {
                // A downward fling faster than 3000 closes the panel. Otherwise the panel stays
                // open only if at least half the body is still pulled up: with a body of 400, a
                // translation of -250 opens it and -150 closes it. A tap on an open panel leaves
                // it at -height and calls show() again.
                if (verticalDrag && flingVelocity > 3000) {
                    hide();
                } else if (Math.abs(getBody().getTranslationY()) < getBody().getHeight() / 2f) {
                    hide();
                } else {
                    show();
                }
            }
            // Reset for the next gesture; a verticalDelta of 0 makes the next first MOVE decide
            // the direction again.
            dragging = false;
            verticalDelta = 0f;
            downX = 0f;
            downY = 0f;
            verticalDrag = false;
        }

        boolean result = super.dispatchTouchEvent(event);

        // The event counts as consumed if either a child or the gesture detector handled it.
        return result || handleGesture;
    }

    /** 关闭 */
    public void hide() {
        getMask().animate().alpha(0f).start();
        getBody().animate()
                .translationY(0f)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new Animator.AnimatorListener() {

                    @Override
                    public void onAnimationStart(@NonNull Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(@NonNull Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(@NonNull Animator animation) {
                        SlidingPanelView view = SlidingPanelView.this;
                        // Checking shown makes onHide fire at most once per opening, even if
                        // hide() runs several times.
                        if (view.shown) {
                            view.shown = false;
                            Function0<Unit> callback = getOnHide();
                            if (callback != null) {
                                callback.invoke();
                            }
                        }
                    }

                    @Override
                    public void onAnimationCancel(@NonNull Animator animation) {
                    }

                })
                .start();
    }

    /** 打开 */
    public void show() {
        getMask().animate().alpha(1f).start();
        getBody().animate()
                .translationY(-getBody().getHeight())
                .setInterpolator(new DecelerateInterpolator())
                .setListener(null)
                .start();
        // Unlike in hide(), shown and onShow change at once, before the slide finishes.
        if (!shown) {
            shown = true;
            Function0<Unit> callback = getOnShow();
            if (callback != null) {
                callback.invoke();
            }
        }
    }

}

/*
 * Bottom sheet container with two full-size children: a mask view underneath and a body frame on
 * top. The body is hidden by sliding it down by its own height and shown by moving it back to
 * zero. open and close animate the body, fade the mask, flip the opened flag at once and notify
 * the listener. While the drawer is opened, dispatchTouchEvent feeds each touch to a gesture
 * detector that drags the body down with the finger. On release it either closes the drawer or
 * snaps it back open. The touching, scrolling and flingVelocityY fields carry state between the
 * detector callbacks and dispatchTouchEvent within one gesture.
 */
package com.bravivan.miaowu.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.core.view.GestureDetectorCompat;

import com.bravivan.miaowu.R;

import java.util.List;

/**
 * 自定义底部滑动布局
 */
public final class BottomDrawerLayout extends FrameLayout {

    public static final int DEFAULT_STATE = 0;

    public FrameLayout body;
    public FrameLayout.LayoutParams bodyLayoutParams;
    public final int bodyId = View.generateViewId();

    public boolean touching; //是否处理当前触摸事件
    public boolean opened; //是否已打开
    public boolean scrolling; //手指是否滑动
    public float topMargin; //主体的上边距

    public float startTranslationY; //Down的时候Body的Y点

    public float flingVelocityY; //快速滑动的速度

    public View mask;

    public OnEventListener listener; //事件回调

    public interface OnEventListener {
        List<View> getTouchableViews(); //获得事件分发白名单的View
        void onDragStart(); //下拉开始的回调
        void onScroll2(); //下拉中的回调
        void onOpen(); //打开布局的回调
        void onClose(); //关闭布局的回调
        void onRelease(); //松手的回调
    }

    public BottomDrawerLayout(Context context) {
        super(context);
        initViews();
    }

    public BottomDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    //手势分发
    public GestureDetectorCompat gestureDetector = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDown(MotionEvent e) {
            // A drag can only start on an opened drawer. When the drawer is closed, touching keeps
            // the false it got at the last up or cancel, so onDown returns false.
            if (opened) {
                touching = true;
                // 处理白名单
                if (listener != null) {
                    List<View> touchableViews = listener.getTouchableViews();
                    if (touchableViews != null) {
                        INNER_FOR:
                        for (View v : touchableViews) {
                            int[] point = new int[2];
                            v.getLocationOnScreen(point);
                            // A down strictly inside any listed view's on-screen rectangle cancels
                            // the drag for this gesture and leaves that view to handle the touch.
                            // A down exactly on an edge counts as outside.
                            if (e.getRawX() > point[0] && e.getRawY() > point[1] && e.getRawX() < (point[0] + v.getWidth()) && e.getRawY() < (point[1] + v.getHeight())) {
                                touching = false;
                                break INNER_FOR;
                            }
                        }
                    }
                }
                if (touching) {
                    // The body's position at the down is stored so that scroll movement is applied
                    // relative to it and not added up event by event.
                    startTranslationY = getBody().getTranslationY();
                    if (listener != null) {
                        listener.onDragStart();
                    }
                }
            }
            // Reset for every gesture, so a fling from an earlier gesture cannot force a close on
            // this release.
            flingVelocityY = 0;
            return touching;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            Log.d("BDL" + "onFling", String.valueOf(velocityY));
            flingVelocityY = velocityY;
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (touching) {
                scrolling = true;
                // Uses the total raw movement since the down, not the per-event distance. Example:
                // start 0, finger 300 px lower, body height 1200 gives translation 300 and mask
                // alpha 1 - 300/1200 = 0.75.
                float deltaY = e2.getRawY() - e1.getRawY();
                float targetY = startTranslationY + deltaY;
                // The clamp keeps the body from being dragged above its open position.
                if (targetY < 0) targetY = 0;
                getBody().setTranslationY(targetY);
                float alpha = 1 - targetY / getBody().getHeight();
                mask.setAlpha(alpha);
                if (listener != null) {
                    listener.onScroll2();
                }
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

    });

    public void initViews() {
        //遮罩
        mask = new View(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mask.setLayoutParams(layoutParams);
        // 遮罩背景色资源
        mask.setBackgroundResource(R.color._80000000);
        mask.setAlpha(0f);
        mask.setOnTouchListener((v, event) -> false);
        // Added before the body, so the mask is drawn underneath it.
        addView(mask);

        //主体内容
        body = new FrameLayout(getContext());
        body.setId(bodyId);
        bodyLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        body.setLayoutParams(bodyLayoutParams);
        addView(body);

        // The whole layout stays transparent until the posted task has moved the body down by its
        // measured height into the closed position. This keeps the body from first showing at its
        // open position.
        setAlpha(0f);
        post(() -> { body.setTranslationY(body.getHeight()); setAlpha(1f); });
    }

    /**
     * 平滑关闭布局
     */
    public void close() {
        if (opened) {
            mask.animate().alpha(0f).start();
            body.animate()
                    .translationY(body.getHeight())
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
            // The flag changes right away, before the animation ends, so calls made during the
            // animation already see the closed state.
            opened = false;
            if (listener != null) {
                listener.onClose();
            }
        }
    }

    /**
     * 平滑打开布局
     */
    public void open() {
        if (!opened) {
            mask.animate().alpha(1f).start();
            body.animate()
                    .translationY(0f)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
            opened = true;
            if (listener != null) {
                listener.onOpen();
            }
        }
    }

    public FrameLayout getBody() {
        return body;
    }

    public int getBodyId() {
        return bodyId;
    }

    /**
     * 手指滑动时拦截事件
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once onScroll marks a drag, later events are taken from the children, which receive a
        // cancel. This lasts until an up or cancel clears scrolling.
        return scrolling;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every event before normal dispatch, so a drag is tracked even when a
        // child consumes the touch.
        boolean result = gestureDetector.onTouchEvent(ev);
        Integer action = (ev == null) ? null : ev.getAction();
        if ((action != null && action == MotionEvent.ACTION_UP) || (action != null && action == MotionEvent.ACTION_CANCEL)) {
            if (touching) {
                // The drawer closes on a downward fling faster than 3000 px/s or on a drag past
                // half the body height; otherwise it animates back open. Example: height 1000 and
                // translation 600 > 500 closes; translation 400 with no fling reopens. opened is
                // set first so that the guard inside close or open lets the animation run. This
                // also means onOpen fires again on a snap-back.
                if ((flingVelocityY > 3000) || (getBody().getTranslationY() > (getBody().getHeight() / 2f))) {
                    opened = true;
                    close();
                } else {
                    opened = false;
                    open();
                }
                if (listener != null) {
                    listener.onRelease();
                }
            }
            touching = false;
            scrolling = false;
        }
        // Asked on every event, so ancestors such as scrolling parents do not intercept the drag.
        getParent().requestDisallowInterceptTouchEvent(true);
        // The event counts as handled if either a child or the detector took it, so a drag keeps
        // receiving moves even when no child wants them.
        return super.dispatchTouchEvent(ev) || result;
    }

    public void setTopMargin(float val) {
        this.topMargin = val;
        // Only edits the stored layout params object. The margin is cut to an int and takes effect
        // on the next layout pass, which this method does not request.
        bodyLayoutParams.topMargin = (int) topMargin;
    }

    public float getTopMargin() {
        return topMargin;
    }

    public void setOnEventListener(OnEventListener listener) {
        this.listener = listener;
    }

    public OnEventListener getOnEventListener() {
        return listener;
    }

}

package floatview;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A window of its own over the screen holding one view (the lock mode's "come back" notice). It is
 * added to the window manager on the first show(); hiding it only sets contentView GONE.
 */
public final class FloatWindow {

    public final WindowManager windowManager;
    public final View floatView;
    /** The window's root, holding floatView; null until the first show(). */
    public FrameLayout contentView;
    public boolean isShowing;
    public boolean isAttached;
    private final Builder builder;

    public FloatWindow(Builder builder) {
        this.builder = builder;
        this.floatView = builder.view;
        this.windowManager = (WindowManager) builder.context.getSystemService(Context.WINDOW_SERVICE);
    }

    public void show() {
        if (!isAttached) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Over other apps (the "desktop") it needs an overlay window, else a panel of this app.
            if (builder.mDesktopShow) {
                params.type = Build.VERSION.SDK_INT >= 26
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE;
            } else {
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
            }
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            if (builder.mMotionBlur) {
                params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                params.dimAmount = 0.3f;
            }
            params.format = PixelFormat.TRANSLUCENT;
            params.gravity = Gravity.START | Gravity.TOP;
            params.x = builder.mViewStateX;
            params.y = builder.mViewStateY;
            contentView = new FrameLayout(builder.context);
            contentView.addView(floatView);
            windowManager.addView(contentView, params);
            isAttached = true;
        }
        contentView.setVisibility(View.VISIBLE);
        isShowing = true;
    }

    public boolean isShowing() {
        return isShowing;
    }

    /** Whether the notice is up now: shown and not hidden since. */
    public boolean isShown() {
        return isShowing && contentView != null && contentView.getVisibility() == View.VISIBLE;
    }

    public static final class Builder {
        public final Context context;
        public final View view;
        /** Show over other apps, not only over this one. */
        public boolean mDesktopShow;
        /** Kept for the callers; the window is not moved by touch. */
        public boolean mDraggable;
        /** Dim what lies behind the window. */
        public boolean mMotionBlur;
        /** Where the window's top left corner goes, in pixels. */
        public int mViewStateX;
        public int mViewStateY;

        public Builder(Context context, View view) {
            this.context = context;
            this.view = view;
        }
    }
}

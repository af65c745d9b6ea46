/*
 * Dialog that calls onOutsideTouch when an initial touch lands outside its decor view and then
 * lets the standard Dialog touch handling run.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class OutsideTouchDialog extends Dialog {
    public Function0<Unit> onOutsideTouch;

    public OutsideTouchDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Function0<Unit> callback;
        Intrinsics.checkNotNullParameter(event, "event");
        // Only events with action code 0 are checked, so one gesture fires the callback at most
        // once.
        if (event.getAction() == 0) {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            float x = event.getX();
            float y = event.getY();
            int scaledWindowTouchSlop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
            Window window = getWindow();
            View decor = window == null ? null : window.getDecorView();
            // A touch beyond the decor view plus the touch slop counts as outside
            boolean outside = decor != null ? (x < ((float) (-scaledWindowTouchSlop))
                    || y < ((float) (-scaledWindowTouchSlop))
                    || x > ((float) (decor.getWidth() + scaledWindowTouchSlop))
                    || y > ((float) (decor.getHeight() + scaledWindowTouchSlop)) ? true : false) : false;
            // With a slop of 16 and a decor 300 wide, x = -20 is outside because it is below -16,
            // while x = 310 is inside because it is not above 316. A missing window counts as
            // inside.
            if (outside && (callback = onOutsideTouch) != null) {
                callback.invoke();
            }
        }
        // The event is always passed on, so Dialog's own outside-touch cancelling still runs
        // whether or not the callback fired.
        return super.onTouchEvent(event);
    }
}

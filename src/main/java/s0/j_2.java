/*
 * Runs one of several actions chosen by the kind given at construction, with b as the object it
 * acts on. The actions reset a k_2's flags, run a posted view action, launch ShowActivity's init
 * coroutine, or re-enable clicks on ShowPagerAdapter. Others restart FallView's animation or call
 * the OkHttp connection-pool and web-socket hooks. b must be of the type its case casts to, or run
 * throws ClassCastException.
 */
package s0;

import android.view.View;

import com.melvitix.tools.utils.ViewUtils;
import com.bravivan.miaowu.mvvm.view.activity.ShowActivity;
import com.bravivan.miaowu.mvvm.view.widget.fall.FallView;

import java.util.Arrays;

import okhttp3.internal.connection.RealConnectionPool;
import okhttp3.internal.ws.RealWebSocket;

import adapter.ShowPagerAdapter;
import app.coroutines.ShowInitCoroutine;
import app.coroutine2.c0_2;

public final class j_2 implements Runnable {
    public final int a;
    public final Object b;

    public j_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0: {
                k_2 tracker = (k_2) b;
                // The tracker lock is taken before the state lock, and f, every entry of state.b
                // and d all change while both are held, so no code holding either lock sees a
                // partial reset.
                synchronized (tracker) {
                    tracker.f = false;
                    k_2.b_2 state = tracker.h;
                    synchronized (state) {
                        Arrays.fill(state.b, false);
                        state.d = true;
                    }
                    return;
                }
            }
            case 1:
                ViewUtils.runPosted((View) b);
                return;
            case 2: {
                ShowActivity activity = (ShowActivity) b;
                int marker = ShowActivity.initMarker;
                m4.i_2.e(activity, "this$0");
                f2.i_2.f(r.d_2.v(activity), c0_2.b, new ShowInitCoroutine(activity, null), 2);
                return;
            }
            case 3: {
                ShowPagerAdapter adapter = (ShowPagerAdapter) b;
                m4.i_2.e(adapter, "this$0");
                adapter.clickEnabled = true;
                return;
            }
            case 4: {
                FallView fallView = (FallView) b;
                int marker = FallView.initMarker;
                m4.i_2.e(fallView, "this$0");
                // elapsed and items are reset before the animator is cancelled and restarted, so
                // the new run of 0 to 1 over 20000 ms (20 seconds) begins from an empty scene.
                fallView.elapsed = 0L;
                fallView.items.clear();
                fallView.animator.cancel();
                fallView.animator.setFloatValues(0.0F, 1.0F);
                fallView.animator.setDuration(20000L);
                fallView.animator.start();
                return;
            }
            case 5:
                RealConnectionPool.a((RealConnectionPool) b);
                return;
            // Covers kind 6 and any other value not matched above.
            default:
                RealWebSocket.a((RealWebSocket) b);
                return;
        }
    }
}

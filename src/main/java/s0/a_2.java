/*
 * Wraps a delegate as an OkHttp EventListener.Factory; create casts the delegate to EventListener
 * and passes it with the call to EventListener.a, so the delegate must be an EventListener.
 */
package s0;

import okhttp3.Call;
import okhttp3.EventListener;

public final class a_2 implements com.google.android.material.tabs.c_2.b_2, EventListener.Factory {
    public final Object a;

    public a_2(Object delegate) {
        a = delegate;
    }

    @Override
    public final EventListener create(Call call) {
        return EventListener.a((EventListener) a, call);
    }
}

/*
 * Holds configuration passed in at construction: a context, a name, a v0.b_2.b_3 factory, an
 * m_2.b_2 container and two flags. The mode and both executors are accepted but not stored, and e
 * is always an empty list. Method a answers from the two flags whether a step from one int to
 * another is allowed.
 */
package s0;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class d_2 {
    public final v0.b_2.b_3 a;
    public final Context b;
    public final String c;
    public final m_2.b_2 d;
    public final boolean f;
    public final boolean g;
    public final List<Object> e;

    @SuppressLint("LambdaLast")
    public d_2(
            Context context,
            String name,
            v0.b_2.b_3 factory,
            m_2.b_2 container,
            int mode,
            Executor executor,
            Executor executor1,
            boolean f,
            boolean g
    ) {
        this.a = factory;
        this.b = context;
        this.c = name;
        this.d = container;
        this.f = f;
        this.g = g;
        this.e = Collections.emptyList();
    }

    /**
     * f must be true for any true result, and when g is also true a step to a lower value is
     * refused. Example: with f and g true, 3 to 2 gives false and 2 to 3 gives true; with f false,
     * every pair gives false.
     */
    public final boolean a(int from, int to) {
        boolean result = true;
        if (from > to && g) {
            return false;
        }
        return !f ? false : result;
    }
}

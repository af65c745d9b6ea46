/*
 * Holds a v0.b_2 in field a and a nested a_2 in field b. a() returns the held v0.b_2, u and z
 * forward to it, and close closes the nested a_2. Both fields are public with no constructor
 * setting them, so they must be assigned before the matching calls.
 */
package s0;

import java.io.IOException;
import java.util.Objects;

public final class c_2 implements v0.b_2, e_2 {
    public v0.b_2 a;
    public c_2.a_2 b;

    @Override
    public final void close() {
        try {
            try {
                b.close();
                return;
            } catch (IOException e) {
                throw e;
            }
        } catch (Throwable thrown) {
            // close declares no checked exception, so a failure from b.close is passed through
            // rethrowUnchecked and reaches the caller unchanged rather than wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final v0.a_2 v() {
        Objects.requireNonNull(b);
        throw null;
    }

    @Override
    public final v0.b_2 a() {
        return a;
    }

    @Override
    public final void u(boolean enabled) {
        a.u(enabled);
    }

    @Override
    public final String z() {
        return a.z();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }

    public static final class a_2 implements v0.a_2 {
        @Override
        public final void close() throws IOException {
            throw null;
        }
    }
}

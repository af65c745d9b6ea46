/*
 * Fixed state that holds only an active flag, returned by a. Its f always returns null, and
 * toString gives Empty{Active} or Empty{New}.
 */
package app.coroutine2;

import app.coroutine2.m0_2;
import app.coroutine2.y0_2;

public final class EmptyState implements m0_2 {

    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public final boolean a() {
        return this.active;
    }

    @Override
    public final y0_2 f() {
        return null;
    }

    @Override
    public final String toString() {
        return "Empty{" + (this.active ? "Active" : "New") + '}';
    }
}

/*
 * Interface that reads a typed state from a given context and accepts a completion state.
 */
package app.coroutine2;

public interface ChildHandle<S> extends f4.f_2.b_2 {

    S getState(f4.f_2 context);

    void complete(Object state);
}

/*
 * Extends f4.d_2 with a method that takes a t_2 task to dispatch.
 */
package app.coroutine2;

import app.coroutine2.t_2;

public interface CoroutineDispatch<T> extends f4.d_2<T> {

    void dispatch(t_2 task);
}

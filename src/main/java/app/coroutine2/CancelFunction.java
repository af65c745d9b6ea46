/*
 * Abstract base that adds an onCancelled callback taking the Throwable cause.
 */
package app.coroutine2;

public abstract class CancelFunction implements l4.l_2<Throwable, c4.i_2> {
    public abstract void onCancelled(Throwable cause);
}

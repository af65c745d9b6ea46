/*
 * Concrete AbstractCoroutine whose B reports the given cause through its context and always
 * returns true.
 */
package app.coroutine2;

public class DefaultCoroutine extends AbstractCoroutine<c4.i_2> {

    public DefaultCoroutine(f4.f_2 parentContext, boolean active) {
        super(parentContext, active);
    }

    @Override
    public final boolean B(Throwable cause) {
        r.d_2.w(this.context, cause);
        return true;
    }
}

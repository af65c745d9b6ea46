/*
 * A stateless singleton listener for the ring switch. It unboxes the checked state and stores it
 * with FocusUtils.setRing; MyFragment attaches INSTANCE to svSetting1.
 */
package app.fragment;

import com.bravivan.miaowu.app.focus.FocusUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RingSwitchListener extends Lambda implements Function1 {
    public static final RingSwitchListener INSTANCE = new RingSwitchListener();

    public RingSwitchListener() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        boolean ring = (Boolean) o;
        FocusUtils.INSTANCE.setRing(ring);
        return Unit.INSTANCE;
    }
}

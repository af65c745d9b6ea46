package app.fragment;

import com.bravivan.miaowu.app.focus.FocusUtils;

/**
 * Saves the ring switch state to FocusUtils. It keeps no state, so the single INSTANCE serves
 * every switch.
 */
public final class RingSwitchListener extends m4.j_2 implements l4.l_2 {
    public static final RingSwitchListener INSTANCE = new RingSwitchListener();

    public RingSwitchListener() {
        super(1);
    }

    @Override
    public final Object s(Object o) {
        boolean ring = (Boolean) o;
        FocusUtils.INSTANCE.setRing(ring);
        return c4.i_2.a;
    }
}

package app.fragment;

import com.bravivan.miaowu.app.focus.FocusUtils;

/**
 * Saves the vibrate switch state to FocusUtils. It keeps no state, so the single INSTANCE serves
 * every switch.
 */
public final class VibrateSwitchListener extends m4.j_2 implements l4.l_2 {
    public static final VibrateSwitchListener INSTANCE = new VibrateSwitchListener();

    public VibrateSwitchListener() {
        super(1);
    }

    @Override
    public final Object s(Object o) {
        boolean vibrate = (Boolean) o;
        FocusUtils.INSTANCE.setVibrate(vibrate);
        return c4.i_2.a;
    }
}

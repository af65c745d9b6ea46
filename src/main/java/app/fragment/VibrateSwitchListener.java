/*
 * A stateless singleton listener for the vibrate switch. It unboxes the checked state and stores
 * it with FocusUtils.setVibrate; MyFragment attaches INSTANCE to svSetting2.
 */
package app.fragment;

import com.bravivan.miaowu.app.focus.FocusUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VibrateSwitchListener extends Lambda implements Function1 {
    public static final VibrateSwitchListener INSTANCE = new VibrateSwitchListener();

    public VibrateSwitchListener() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        boolean vibrate = (Boolean) o;
        FocusUtils.INSTANCE.setVibrate(vibrate);
        return Unit.INSTANCE;
    }
}

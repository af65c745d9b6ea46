/*
 * Gives Gson the Long type used to parse the stored countdown duration.
 */
package com.bravivan.miaowu.mvvm.view.concentration;

import com.google.gson.reflect.TypeToken;

public final class ConcentrateSettingCountdownTimeToken extends TypeToken<Long> {
}

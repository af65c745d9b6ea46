/*
 * Gives Gson the Boolean type used to parse the stored ring setting.
 */
package com.bravivan.miaowu.mvvm.view.concentration;

import com.google.gson.reflect.TypeToken;

public final class ConcentrateSettingRingToken extends TypeToken<Boolean> {
}

/*
 * Gives Gson the Integer type used to parse the stored timing type.
 */
package com.bravivan.miaowu.mvvm.view.concentration;

import com.google.gson.reflect.TypeToken;

public final class ConcentrateSettingTimingTypeToken extends TypeToken<Integer> {
}

/*
 * Gives Gson the Long type used to parse the stored new-day timestamp.
 */
package com.bravivan.miaowu.mvvm.view.concentration;

import com.google.gson.reflect.TypeToken;

public final class TheTimeStampOfTheNewDayToken extends TypeToken<Long> {
}

/*
 * Gives Gson the Boolean type used to parse the stored first-entry flag.
 */
package com.bravivan.miaowu.mvvm.view.concentration;

import com.google.gson.reflect.TypeToken;

public final class ConcentrateFirstTimeToken extends TypeToken<Boolean> {
}

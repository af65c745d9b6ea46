/*
 * Gives Gson the Boolean type used to parse the stored error-data flag.
 */
package com.bravivan.miaowu.mvvm.view.concentration;

import com.google.gson.reflect.TypeToken;

public final class ConcentrateIsErrorDataToken extends TypeToken<Boolean> {
}

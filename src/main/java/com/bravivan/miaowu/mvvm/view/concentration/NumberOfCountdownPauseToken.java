/*
 * Gives Gson the Integer type used to parse the stored countdown pause count.
 */
package com.bravivan.miaowu.mvvm.view.concentration;

import com.google.gson.reflect.TypeToken;

public final class NumberOfCountdownPauseToken extends TypeToken<Integer> {
}

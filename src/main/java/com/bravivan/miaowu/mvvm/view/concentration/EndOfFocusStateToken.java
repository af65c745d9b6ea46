/*
 * Gives Gson the Integer type used to parse the stored end-of-focus state.
 */
package com.bravivan.miaowu.mvvm.view.concentration;

import com.google.gson.reflect.TypeToken;

public final class EndOfFocusStateToken extends TypeToken<Integer> {
}

/*
 * Gives Gson the reified Boolean type for deserializing JSON values.
 */
package com.bravivan.miaowu.mvvm.view.activity;

import com.google.gson.reflect.TypeToken;

public final class BooleanTypeToken extends TypeToken<Boolean> {
}

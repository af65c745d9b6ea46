/*
 * Gives Gson the String type used to parse the stored focus tag.
 */
package com.bravivan.miaowu.mvvm.view.concentration;

import com.google.gson.reflect.TypeToken;

public final class ConcentrateSettingTagToken extends TypeToken<String> {
}

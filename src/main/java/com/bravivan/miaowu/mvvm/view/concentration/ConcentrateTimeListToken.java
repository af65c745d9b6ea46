/*
 * Gives Gson the List of FocusTime type used to parse the stored focus time list.
 */
package com.bravivan.miaowu.mvvm.view.concentration;

import com.google.gson.reflect.TypeToken;
import com.bravivan.miaowu.mvvm.model.bean.FocusTime;

import java.util.List;

public final class ConcentrateTimeListToken extends TypeToken<List<FocusTime>> {
}

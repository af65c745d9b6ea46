/*
 * Gives Gson the List of AppWhiteListBean type used to parse the stored app white list.
 */
package com.bravivan.miaowu.mvvm.view.concentration;

import com.google.gson.reflect.TypeToken;
import com.bravivan.miaowu.mvvm.model.bean.AppWhiteListBean;

import java.util.List;

public final class AppWhiteListToken extends TypeToken<List<AppWhiteListBean>> {
}

/*
 * Reads the pending focus record stored in shared preferences under "focusResult" and parses it
 * with Gson into a FocusBean. The entry is removed only once it parses to a non-null bean, so a
 * record is consumed once. This is the initializer behind FocusFailActivity's focusResult lazy
 * value.
 */
package com.bravivan.miaowu.mvvm.view.activity;

import com.google.gson.Gson;
import com.melvitix.tools.utils.SharedPreferencesUtils;
import com.bravivan.miaowu.mvvm.model.bean.FocusBean;

import kotlin.jvm.functions.Function0;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Lambda;

import app.coroutines.FocusBeanTypeToken;

public final class FocusResultLoader extends Lambda implements Function0 {

    public static final FocusResultLoader INSTANCE = new FocusResultLoader();

    public FocusResultLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        String string = SharedPreferencesUtils.INSTANCE.getSharedPreferences().getString("focusResult", "");
        Object jsonObject;
        
        if (string != null) {
            try {
                Gson gson = new Gson();
                Type type = new FocusBeanTypeToken().getType();
                jsonObject = gson.fromJson(string, type);
            } catch (Exception e) {
                e.printStackTrace();
                jsonObject = null;
            }
        } else {
            jsonObject = null;
        }
        
        FocusBean focusBean = (FocusBean) jsonObject;
        if (focusBean != null) {
            SharedPreferencesUtils.INSTANCE.remove("focusResult");
        }
        return focusBean;
    }
}

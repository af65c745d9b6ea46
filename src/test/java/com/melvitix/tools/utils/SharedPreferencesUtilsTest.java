/*
 * Checks how SharedPreferencesUtils stores values, by reading back the raw strings from the
 * preferences it exposes. A Boolean is expected to be stored as plain text, a String and a bean
 * are read back through Gson, and null is stored as an empty string, which is different from a
 * missing key. init must run before getSharedPreferences, which is why setUp runs it before each
 * test.
 */
package com.melvitix.tools.utils;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;


import com.bravivan.miaowu.mvvm.model.bean.FocusTypeBean;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings are stored as strings: plain values as text, anything else as Gson JSON. */
@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesUtilsTest {

    private SharedPreferences preferences;

    @Before
    public void setUp() {
        SharedPreferencesUtils.init(RuntimeEnvironment.getApplication());
        preferences = SharedPreferencesUtils.getSharedPreferences();
    }

    @Test
    public void storesValuesAsTheAppReadsThemBack() {
        SharedPreferencesUtils.put("agreement", Boolean.TRUE);
        SharedPreferencesUtils.put("uuid", "abc");
        // The second field is left null, so the Gson round trip must keep a null member.
        FocusTypeBean bean = new FocusTypeBean(3L, null, "u-1", "阅读", 2);
        SharedPreferencesUtils.put("focusType", bean);

        // The Boolean must be stored as the text "true", not as a preference boolean.
        assertEquals("true", preferences.getString("agreement", ""));
        assertEquals("abc", new Gson().fromJson(preferences.getString("uuid", ""), String.class));
        // Equality here relies on the bean's own equals.
        assertEquals(bean, new Gson().fromJson(preferences.getString("focusType", ""), FocusTypeBean.class));
    }

    @Test
    public void nullIsStoredEmptyAndRemoveDropsTheKey() {
        SharedPreferencesUtils.put("focusResult", null);
        // The default "missing" would be returned only if there were no entry, so "" shows that
        // null was written as an empty string.
        assertEquals("", preferences.getString("focusResult", "missing"));
        SharedPreferencesUtils.remove("focusResult");
        assertEquals("missing", preferences.getString("focusResult", "missing"));
    }
}

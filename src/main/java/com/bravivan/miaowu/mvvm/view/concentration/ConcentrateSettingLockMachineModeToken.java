/*
 * Gives Gson the Boolean type used to parse the stored lock-machine setting.
 */
package com.bravivan.miaowu.mvvm.view.concentration;

import com.google.gson.reflect.TypeToken;

public final class ConcentrateSettingLockMachineModeToken extends TypeToken<Boolean> {
}

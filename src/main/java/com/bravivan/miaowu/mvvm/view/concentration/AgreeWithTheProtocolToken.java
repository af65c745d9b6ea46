/*
 * Gives Gson the Boolean type used to parse the stored protocol-agreement flag.
 */
package com.bravivan.miaowu.mvvm.view.concentration;

import com.google.gson.reflect.TypeToken;

public final class AgreeWithTheProtocolToken extends TypeToken<Boolean> {
}

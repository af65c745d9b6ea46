/*
 * Gson TypeToken subclass capturing FocusBean as its type argument for reflective lookup.
 */
package app.coroutines;

import com.google.gson.reflect.TypeToken;
import com.bravivan.miaowu.mvvm.model.bean.FocusBean;

public final class FocusBeanTypeToken extends TypeToken<FocusBean> {
}

/*
 * A second Gson TypeToken subclass, with the same type argument: it also captures FocusBean.
 */
package app.coroutines;

import com.google.gson.reflect.TypeToken;
import com.bravivan.miaowu.mvvm.model.bean.FocusBean;

public final class FocusBeanTypeTokenAlt extends TypeToken<FocusBean> {
}

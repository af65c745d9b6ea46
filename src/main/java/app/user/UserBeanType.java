/*
 * Captures the full UserBean type so Gson can read JSON into it.
 */
package app.user;

import com.google.gson.reflect.TypeToken;
import com.bravivan.miaowu.mvvm.model.bean.UserBean;

public final class UserBeanType extends TypeToken<UserBean> {

}

/*
 * Keeps one user record in memory, loads it lazily from shared preferences as JSON, writes changes
 * back through DpUtil and pushes coin and show values to LiveData observers.
 */
package com.bravivan.miaowu.mvvm.view.utils

import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.ui.MutableValueLiveData
import com.bravivan.miaowu.mvvm.model.bean.ShowBean
import com.bravivan.miaowu.mvvm.model.bean.UserBean
import z.DpUtil

object UserUtils {

    val user: UserBean by lazy {
        (DpUtil.sharedPreferences.getString("user", "")?.let {
            // A parse exception is printed and turns into null, which sends the code to a new
            // UserBean that is stored at once.
            try {
                Gson().fromJson<UserBean>(it, object : TypeToken<UserBean>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } ?: UserBean().apply { DpUtil.put("user", this) }).apply {
            // On first access both LiveData get the loaded values; postValue allows this from any
            // thread.
            coinLiveData.postValue(coin)
            showLiveData.postValue(show)
        }
    }

    private val coinLiveData = MutableValueLiveData<Int>()
    private val showLiveData = MutableValueLiveData<Map<Int, ShowBean>>()

    /**
     * Reading user here forces the lazy load first, so the record exists before the coin is saved.
     */
    fun updateCoin(coin: Int) {
        user.coin = coin
        DpUtil.put("user", user)
        coinLiveData.postValue(coin)
    }

    fun setShow(show: Map<Int, ShowBean>, boolean: Boolean) {
        user.show = show
        // The flag only decides whether the map is saved; observers are notified either way.
        if (boolean) DpUtil.put("user", user)
        showLiveData.postValue(show)
    }

    fun observeCoin(owner: LifecycleOwner, observer: (Int) -> Unit) {
        coinLiveData.observe(owner, observer)
    }

}

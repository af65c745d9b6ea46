/*
 * Binds each app-info item into a row that shows the app name, its icon and a checkbox reflecting
 * the item's whitelist flag. The base adapter creates rows through inflateBinding, rewraps
 * existing views through bindView, and hands each item to bindItem. Only a checkbox toggle made by
 * touch changes anything: it updates the item's flag and edits the shared list held in
 * Variable.INSTANCE. A check appends a new entry, an uncheck removes the entries that
 * AppInfoPredicate accepts, and the list is written back with setAppWhiteList after either change.
 */
package com.bravivan.miaowu.mvvm.view.concentration.adapter;

import android.widget.Toast;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import app.ui.BaseBindingAdapter;
import com.bravivan.miaowu.R;
import com.bravivan.miaowu.databinding.ItemWhiteListAppBinding;
import com.bravivan.miaowu.mvvm.model.bean.AppInfoBean;
import com.bravivan.miaowu.mvvm.model.bean.AppWhiteListBean;
import com.bravivan.miaowu.mvvm.view.concentration.Variable;

import java.util.List;


import com.melvitix.tools.utils.ToastUtils;

import whitelist.AppInfoPredicate;

/**
 * 专注-添加白名单（添加软件）
 */
public final class AddWhiteListAPPAdapter extends BaseBindingAdapter {


    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // without adding it, because the RecyclerView attaches the row itself.
        return ItemWhiteListAppBinding.bind(layoutInflater.inflate(R.layout.item_white_list_app, parent, false));
    }
/**
 * 展示可加入白名单的应用
 */
    @Override
    public final void bindItem(ViewBinding viewBinding, Object o, int i) {
        // Both casts assume this adapter only receives ItemWhiteListAppBinding views and
        // AppInfoBean items; any other type throws ClassCastException.
        ItemWhiteListAppBinding itemWhiteListAppBinding = (ItemWhiteListAppBinding) viewBinding;
        AppInfoBean appInfo = (AppInfoBean) o;
        itemWhiteListAppBinding.textView.setText(appInfo.getAppName());
        ImageView imageView = itemWhiteListAppBinding.imageView;

        // 获取应用图标
        Drawable iconDrawable = appInfo.getAppIcon();
        Context context = imageView.getContext();
        // 通过 Coil 将应用图标加载到 imageView 中
        ImageLoader imageLoader = Coil.imageLoader(context);

        Context context1 = imageView.getContext();

        // The icon Drawable is the Coil request data and the image view is its target, so enqueue
        // draws the icon asynchronously rather than during bind.
        ImageRequest.Builder builder = new ImageRequest.Builder(context1);
        builder.data(iconDrawable);
        builder.target(imageView);


        imageLoader.enqueue(builder.build());

        boolean appIsWhiteList = appInfo.getAppIsWhiteList();
        // On a recycled row the listener from an earlier bind may still be attached when
        // setChecked runs here.
        itemWhiteListAppBinding.checkBox.setChecked(appIsWhiteList);

        // The isPressed check below makes programmatic changes, such as the setChecked above,
        // return early, so only a real touch edits the whitelist.
        itemWhiteListAppBinding.checkBox.setOnCheckedChangeListener((buttonView,  isChecked) -> {
            // 1. 检查事件是否由用户操作引起
            if (!buttonView.isPressed()) {
                return; // 非用户操作直接返回
            }

            // 更新当前实体类状态
            appInfo.setAppIsWhiteList(isChecked);

            // 2. 根据最终状态更新白名单
            if (isChecked) {
                // 添加到白名单
                ToastUtils.INSTANCE.show("选择了", Toast.LENGTH_SHORT);
                // 将新的bean 存储
                List<AppWhiteListBean> appWhiteList = Variable.INSTANCE.getAppWhiteList();
                // The new entry carries the app name, the package name and true.
                AppWhiteListBean appWhiteListBean = new AppWhiteListBean(appInfo.getAppName(),appInfo.getAppPackageName(),true);

                appWhiteList.add(appWhiteListBean);
                Variable.INSTANCE.setAppWhiteList(appWhiteList);

            } else {
                // 从白名单移除
                List<AppWhiteListBean> appWhiteList = Variable.INSTANCE.getAppWhiteList();
                // Removes every entry that AppInfoPredicate accepts for this app, so no entry is
                // left behind even if several match.
                appWhiteList.removeIf(new AppInfoPredicate(appInfo));
                Variable.INSTANCE.setAppWhiteList(appWhiteList);
                ToastUtils.INSTANCE.show("取消选择", Toast.LENGTH_SHORT);

            }
            // Prints the list size after either branch.
            System.out.println("时间 白名单个数   " + Variable.INSTANCE.getAppWhiteList().size());
        });




    }



    public AddWhiteListAPPAdapter(Context context) {
        super( context);
    }

    @Override
    public final ViewBinding bindView(View  view) {
        return ItemWhiteListAppBinding.bind( view);
    }



}

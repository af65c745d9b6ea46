package com.bravivan.miaowu.mvvm.view.concentration.adapter;

import a1.c_2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import coil.ImageLoader;

import com.melvitix.tools.base.BaseRecyclerViewAdapter;
import com.bravivan.miaowu.R;
import com.bravivan.miaowu.databinding.ItemWhiteListAppBinding;
import com.bravivan.miaowu.mvvm.model.bean.AppInfoBean;
import com.bravivan.miaowu.mvvm.model.bean.AppWhiteListBean;
import com.bravivan.miaowu.mvvm.view.concentration.Variable;

import java.util.List;

import k.f_2;

import util.ArrayUtil;

import whitelist.AppInfoPredicate;

/**
 * 专注-添加白名单（添加软件）
 */
public final class AddWhiteListAPPAdapter extends BaseRecyclerViewAdapter {


    /**
     * Inflates against the parent without attaching, so the row keeps the parent's layout params
     * and RecyclerView attaches it itself.
     */
    @Override
    public final ViewBinding createViewBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        return ItemWhiteListAppBinding.bind(layoutInflater.inflate(R.layout.item_white_list_app, parent, false));
    }
/**
 * 展示可加入白名单的应用
 */
    @Override
    public final void bindData(ViewBinding viewBinding, Object o, int i) {
        ItemWhiteListAppBinding itemWhiteListAppBinding = (ItemWhiteListAppBinding) viewBinding;
        AppInfoBean appInfo = (AppInfoBean) o;
        itemWhiteListAppBinding.textView.setText(appInfo.getAppName());
        ImageView imageView = itemWhiteListAppBinding.ivIcon;

        // 获取应用图标
        Drawable iconDrawable = appInfo.getAppIcon();
        Context context = imageView.getContext();
        // 通过 Coil 将应用图标加载到 imageView 中
        ImageLoader imageLoader = c_2.y(context);

        Context context1 = imageView.getContext();

        // The request carries the app's icon drawable as data and the row's ImageView as its
        // target.
        f_2.a_2 builder = new f_2.a_2( context1);
        builder.c = iconDrawable;
        builder.b(imageView);


        // Enqueued, so the icon is set asynchronously after this method returns.
        imageLoader.enqueue(builder.a());

        boolean appIsWhiteList = appInfo.getAppIsWhiteList();
        itemWhiteListAppBinding.checkBox.setChecked(appIsWhiteList);

        // setChecked above fires whatever listener a recycled row still holds, so the isPressed
        // check keeps programmatic changes from editing the whitelist.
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
                ArrayUtil.showToast("选择了");
                // 将新的bean 存储
                List<AppWhiteListBean> appWhiteList = Variable.INSTANCE.getAppWhiteList();
                AppWhiteListBean appWhiteListBean = new AppWhiteListBean(appInfo.getAppName(),appInfo.getAppPackageName(),true);

                // Appended without checking for an existing entry, so a re-check adds another one.
                appWhiteList.add(appWhiteListBean);
                Variable.INSTANCE.setAppWhiteList(appWhiteList);

            } else {
                // 从白名单移除
                List<AppWhiteListBean> appWhiteList = Variable.INSTANCE.getAppWhiteList();
                // removeIf drops every entry the predicate matches, duplicates included.
                appWhiteList.removeIf(new AppInfoPredicate(appInfo));
                Variable.INSTANCE.setAppWhiteList(appWhiteList);
                ArrayUtil.showToast("取消选择");

            }
            System.out.println("时间 白名单个数   " + Variable.INSTANCE.getAppWhiteList().size());
        });




    }



    public AddWhiteListAPPAdapter(Context context) {
        super( context);
    }

    @Override
    public final ViewBinding getViewBinding(View  view) {
        return ItemWhiteListAppBinding.bind( view);
    }



}

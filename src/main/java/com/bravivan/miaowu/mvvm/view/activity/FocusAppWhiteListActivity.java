/*
 * Lists the installed apps with a search field and lets the user toggle which of them are on the
 * focus white list. initViews copies the saved map from FocusUtils into whiteList and gives that
 * same map object to the adapter as checkedMap. initData registers a LiveDataObserver on
 * FocusConst's app info, and every text change filters appList again through updateList. Each
 * toggle in AppCheckListener changes whiteList, posts a copy of it back to FocusUtils and redraws
 * one row.
 */
package com.bravivan.miaowu.mvvm.view.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.core.widget.TextViewKt;

import adapter.FocusAppWhiteListAdapter;
import app.binding.CheckableItemBinding;
import app.binding.SearchListBinding;
import app.coroutines.LiveDataObserver;
import app.ui.BaseActivity;

import com.bravivan.miaowu.R;
import com.bravivan.miaowu.app.focus.FocusConst;
import com.bravivan.miaowu.app.focus.FocusUtils;
import com.melvitix.tools.bean.AppInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

/**
 * 应用白名单: the installed apps, searchable; a tap lets an app in during focus or takes it out.
 */
public final class FocusAppWhiteListActivity extends BaseActivity<SearchListBinding> {

    public final Lazy<SearchListBinding> binding = viewBindingLazy(FocusAppWhiteListBindingInflater.INSTANCE);
    public FocusAppWhiteListAdapter adapter;
    /** The installed apps, as FocusConst last loaded them. */
    public List<AppInfo> appList = new ArrayList<>();
    /** Package name to app name of the white-listed apps. */
    public final Map<String, String> whiteList = new HashMap<>();

    @Override
    public SearchListBinding inflateBinding() {
        return binding.getValue();
    }

    @Override
    public void initViews() {
        // A null value leaves whiteList empty.
        Map<String, String> saved = FocusUtils.INSTANCE.getAppWhiteList().getValue();
        if (saved != null) {
            whiteList.putAll(saved);
        }
        adapter = new FocusAppWhiteListAdapter(this);
        // The adapter gets a reference to this map, not a copy, so later puts and removes on
        // whiteList reach checkedMap without setting it again.
        adapter.checkedMap = whiteList;
        adapter.itemClickListener = new AppCheckListener(this);
        inflateBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        inflateBinding().recyclerView.setAdapter(adapter);
        TextViewKt.doAfterTextChanged(inflateBinding().editText, text -> {
            updateList();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void initData() {
        inflateBinding().imageView.setOnClickListener(this);
        inflateBinding().clearView.setOnClickListener(this);
        FocusConst.INSTANCE.getAppInfo().observe(this, new LiveDataObserver(this, 0));
    }

    /**
     * Shows the apps whose names contain the search text.
     */
    public final void updateList() {
        String keyword = inflateBinding().editText.getText().toString();
        List<AppInfo> shown = new ArrayList<>();
        for (AppInfo app : appList) {
            // contains is case-sensitive, and an empty keyword matches every name, so clearing the
            // field shows the whole list.
            if (app.getAppName().contains(keyword)) {
                shown.add(app);
            }
        }
        adapter.keyword = keyword;
        adapter.updateData(shown, null);
    }

    @Override
    public void onClick(View view) {
        // A null view gives 0, which matches no id, so nothing happens.
        int id = view == null ? 0 : view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_clean) {
            inflateBinding().editText.setText("");
        }
    }

    // Puts the tapped app on the white list or takes it off, and saves the list.
    public static final class AppCheckListener extends Lambda implements Function4 {
        public final FocusAppWhiteListActivity activity;

        public AppCheckListener(FocusAppWhiteListActivity activity) {
            super(4);
            this.activity = activity;
        }

        @Override
        public final Object invoke(Object view, Object binding, Object item, Object position) {
            AppInfo appInfo = (AppInfo) item;
            Map<String, String> whiteList = activity.whiteList;
            // remove returns the old app name when the package was listed, so a single call both
            // tests and unsets it, and only an absent package gets added. For example, tapping a
            // listed app removes it, and tapping it again adds it back.
            if (whiteList.remove(appInfo.getPackageName()) == null) {
                whiteList.put(appInfo.getPackageName(), appInfo.getAppName());
            }
            // A new HashMap is posted, so the stored value is not changed by later toggles of
            // whiteList.
            FocusUtils.INSTANCE.getAppWhiteList().post(new HashMap<>(whiteList));
            // Only the tapped row is redrawn. position arrives boxed and is unboxed by the cast.
            activity.adapter.notifyItemChanged((Integer) position);
            return Unit.INSTANCE;
        }
    }
}

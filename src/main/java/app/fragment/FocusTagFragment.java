package app.fragment;

import app.engine.k1_2;

import adapter.FocusTagAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.a0_2;
import androidx.recyclerview.widget.l_2;

import com.google.android.material.tabs.TabLayout;
import com.melvitix.tools.utils.ActivityUtils;
import com.bravivan.miaowu.app.focus.FocusUtils;
import com.bravivan.miaowu.app.room.AppDatabase;
import com.bravivan.miaowu.mvvm.model.bean.FocusTypeBean;
import com.bravivan.miaowu.mvvm.view.activity.TagAddActivity;

import app.binding.IconTextBinding;
import app.binding.TabListBinding;

import com.melvitix.tools.event.BaseEvent;

import java.util.List;

import l4.p_2;
import l4.r_2;

import touch.DragCallback;

import app.coroutine2.c0_2;
import app.coroutine2.j0_2;
import app.coroutine2.v_2;

import app.ui.BaseBindingFragment;

/**
 * Tag picker with two tabs (index 0 and 1) and a four-column grid of focus types, where grid
 * position 0 is the add entry.
 */
public final class FocusTagFragment extends BaseBindingFragment<TabListBinding> {
    /**
     * Grid position that opens the add screen instead of selecting a tag.
     */
    public static final int DEFAULT_INDEX = 0;
    public final c4.f_2 adapter;
    public final c4.f_2 binding;
    public FocusTypeBean selectedType;
    public RecyclerViewProvider viewsProvider;

    public int selectedTab;

    public FocusTagFragment() {
        this.binding = (c4.f_2) lazyBinding(FragmentBindingInflater.INSTANCE);
        this.adapter = new c4.f_2(() -> {
                    return new FocusTagAdapter(V());
                });
    }

    @Override
    public final void setupViews() {
        TabLayout tabLayout = getBinding().tabLayout;

        TabLayout.f_2 focusTab = tabLayout.j();
        focusTab.a("倒计时");
        tabLayout.b(focusTab);
        TabLayout.f_2 timingTab = tabLayout.j();
        timingTab.a("正计时");
        tabLayout.b(timingTab);

        RecyclerView recyclerView = getBinding().recyclerView;

        recyclerView.setLayoutManager(new GridLayoutManager(V(), 4));

        recyclerView.setAdapter(getAdapter());

        DragCallback dragCallback = new DragCallback(V(), getAdapter());
        new l_2(dragCallback).i(getBinding().recyclerView);

        this.viewsProvider = new RecyclerViewProvider(this);

        // Must run after both tabs are added, because it selects a tab by index.
        initFocusState();
    }

    @Override
    public final void loadData() {
        getBinding().tabLayout.a(new TabLayout.d_2() {

            @Override
            public final void a() {
            }

            @Override
            public final void b(TabLayout.f_2 f_2) {
            }

            @Override
            public final void c(TabLayout.f_2 f_2) {
                // A null tab falls back to index 0.
                selectedTab = f_2 == null ? 0 : f_2.d;
            }
        });

        final class ItemClickHandler extends m4.j_2<c4.i_2> implements r_2<View, IconTextBinding, FocusTypeBean, Integer, c4.i_2> {
            @Override
            public final void g(Object o, Object o1, Object o2, Object o3) {
                View view = (View) o;
                IconTextBinding binding = (IconTextBinding) o1;
                FocusTypeBean data = (FocusTypeBean) o2;
                int position = ((Number) o3).intValue();
                m4.i_2.e(binding, "binding");
                m4.i_2.e(data, "data");

                // The add entry never becomes the selection; it opens the tag screen only when a
                // current activity exists.
                if (position == DEFAULT_INDEX) {
                    Context activity = ActivityUtils.INSTANCE.getCurrentActivity();
                    if (activity != null) {
                        activity.startActivity(new Intent(activity, TagAddActivity.class));
                    }
                } else {
                    RecyclerView rv = getBinding().recyclerView;
                    m4.i_2.d(rv, "this.binding.rv");
                    RecyclerView.j_2 itemAnimator = rv.getItemAnimator();
                    if (itemAnimator instanceof a0_2) {
                        ((a0_2) itemAnimator).g = false;
                    }
                    getAdapter().setSelectedPosition(position);
                    // Kept so that a later reload can find this bean's position again by id.
                    selectedType = data;
                }
            }

            public ItemClickHandler() {
                super(4);
            }
        }
        getAdapter().onItemClickListener = new ItemClickHandler();
    }

    @Override
    public final void onClick(View view) {
    }

    public final void initFocusState() {
        FocusUtils utils = FocusUtils.INSTANCE;
        // Restores the saved focus type and timing tab; a null timing type selects tab 0.
        this.selectedType = (FocusTypeBean) utils.getFocusType().getValue();
        Integer value = (Integer) utils.getTimingType().getValue();
        this.selectedTab = value == null ? 0 : value.intValue();
        TabLayout.f_2 currentTab = getBinding().tabLayout.i(this.selectedTab);
        getBinding().tabLayout.l(currentTab, true);

        @h4.e_2(c = "com.bravivan.miaowu.mvvm.view.fragment.FocusTag0Fragment$initData$1", f = "FocusTag0Fragment.kt", l = {}, m = "invokeSuspend")
        final class LoadFocusTypesCoroutine extends h4.h_2 implements p_2 {
            public Object scope;

            @Override
            public final Object i(Object o) {
                k1_2.s(o);
                v_2 coroutineScope = (v_2) scope;
                AppDatabase db = AppDatabase.db;
                // The database must be set before this runs; a null db ends in a throw.
                if (db == null) {
                    m4.i_2.n("db");
                    throw null;
                }
                List<FocusTypeBean> all = db.focusTypeDao().getAll();
                FocusTagFragment fragment = FocusTagFragment.this;
                j0_2 defaultDispatcher = c0_2.a;
                // Hands the loaded types to the main dispatcher.
                f2.i_2.f(coroutineScope, w4.h_2.a, new MergeFocusTypesCoroutine(fragment, all, null), 2);
                return c4.i_2.a;
            }

            @Override
            public final Object r(Object o, Object o1) {
                v_2 newScope = (v_2) o;
                f4.d_2 continuation = (f4.d_2) o1;
                LoadFocusTypesCoroutine coroutine = new LoadFocusTypesCoroutine(continuation);
                coroutine.scope = newScope;
                c4.i_2 unit = c4.i_2.a;
                coroutine.i(unit);
                return unit;
            }

            public LoadFocusTypesCoroutine(f4.d_2<? super LoadFocusTypesCoroutine> continuation) {
                super(continuation);
            }

            @Override
            public final f4.d_2<c4.i_2> a(Object o, f4.d_2<?> continuation) {
                LoadFocusTypesCoroutine coroutine = new LoadFocusTypesCoroutine((f4.d_2) continuation);
                coroutine.scope = o;
                return (f4.d_2<c4.i_2>) (f4.d_2) coroutine;
            }
        }
        // Loading is asynchronous, so the grid is filled and the selection restored only after
        // this method returns.
        f2.i_2.f(r.d_2.v(this), c0_2.b, new LoadFocusTypesCoroutine(null), 2);
    }

    @Override
    public final void onEvent(BaseEvent<Object> event) {
        m4.i_2.e(event, "event");
        // Codes 1003 to 1005 re-read the saved state and reload the list; all other codes are
        // ignored.
        switch (event.code) {
            case 1003:
            case 1004:
            case 1005:
                initFocusState();
                break;
            default:
                break;
        }
    }

    public final FocusTagAdapter getAdapter() {
        return (FocusTagAdapter) this.adapter.getValue();
    }

    @Override
    public final TabListBinding getBinding() {
        return (TabListBinding) this.binding.getValue();
    }
}

package app.fragment;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.engine.k1_2;

import adapter.MedalAdapter;
import app.binding.RecyclerBinding;
import app.binding.SubtitleItemBinding;
import com.melvitix.tools.event.BaseEvent;
import app.focus.config.AppSettings;
import app.ui.BaseBindingFragment;

import com.melvitix.tools.utils.ActivityUtils;
import com.bravivan.miaowu.R;
import com.bravivan.miaowu.mvvm.model.bean.MedalBean;
import com.bravivan.miaowu.mvvm.view.activity.MedalDetailsActivity;

import java.lang.ref.WeakReference;

import l4.r_2;

/**
 * Three-column grid of the medals in one category. It reloads when bus event 1001 arrives.
 */
public final class MedalFragment extends BaseBindingFragment<RecyclerBinding> {
    public static final int DEFAULT_INDEX;
    public final int category;
    public final c4.f_2 binding;

    public final c4.f_2 adapter;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * category is used as the query key by MedalDataLoader.
     */
    public MedalFragment(int category) {
        this.category = category;
        binding = (c4.f_2) lazyBinding(MedalBindingInflater.INSTANCE);
        final class AdapterFactory extends m4.j_2 implements l4.a_2 {
            @Override
            public final Object b() {
                return new MedalAdapter(MedalFragment.this.V());
            }

            public AdapterFactory() {
                super(0);
            }
        }
        AdapterFactory adapterFactory = new AdapterFactory();
        // The adapter comes from the factory above, which passes V() into the MedalAdapter
        // constructor.
        adapter = new c4.f_2<>(adapterFactory);
    }

    @Override
    public final void setupViews() {
        getBinding().rv.setLayoutManager(new GridLayoutManager(V(), 3));
        getBinding().rv.setAdapter(getAdapter());
        // MedalDataLoader queries the medals for this category and passes the list to
        // MedalListUpdater, which sets the adapter data.
        f2.i_2.f(r.d_2.v(this), u4.c0_2.b, new MedalDataLoader(this, null), 2);
    }

    @Override
    public final void loadData() {
        final class MedalClickListener extends m4.j_2<c4.i_2> implements r_2<View, SubtitleItemBinding, MedalBean, Integer, c4.i_2> {
            @Override
            public final void g(Object view, Object binding, Object data, Object position) {
                View viewResource = (View) view;
                SubtitleItemBinding subtitleItemBinding = (SubtitleItemBinding) binding;
                MedalBean medalBean = (MedalBean) data;
                ((Number) position).intValue();
                m4.i_2.e(subtitleItemBinding, "binding");
                m4.i_2.e(medalBean, "data");
                // Only gained medals (gained == 1) open the details screen. Clicks on other medals
                // do nothing.
                if (medalBean.getGained() == 1) {
                    AppSettings appSettings = AppSettings.INSTANCE;
                    // A weak reference keeps the stored decor view from holding the window's views
                    // in memory after they are released.
                    AppSettings.decorViewRef = new WeakReference<>(MedalFragment.this.U().getWindow().getDecorView());
                    // This name is passed below as the shared element's transition name.
                    subtitleItemBinding.medalView.setTransitionName("share");
                    ActivityUtils activityUtils = ActivityUtils.INSTANCE;
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("bean", medalBean);
                    View viewResource2 = subtitleItemBinding.medalView;
                    FragmentActivity currentActivity = activityUtils.getCurrentActivity();
                    if (currentActivity != null) {
                        Intent intent = new Intent(currentActivity, MedalDetailsActivity.class);
                        intent.putExtras(bundle);
                        // Without a shared view the details screen opens with no scene transition.
                        if (viewResource2 != null) {
                            currentActivity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(currentActivity, viewResource2, viewResource2.getTransitionName()).toBundle());
                        } else {
                            currentActivity.startActivity(intent);
                        }
                    }
                }
            }

            public MedalClickListener() {
                super(4);
            }
        }
        getAdapter().itemClickListener = new MedalClickListener();
    }

    @Override
    public final void onEvent(BaseEvent<Object> busEvent) {
        m4.i_2.e(busEvent, "event");
        // Only code 1001 triggers a reload. Every other event is ignored.
        if (busEvent.code == 1001) {
            f2.i_2.f(r.d_2.v(this), u4.c0_2.b, new MedalDataLoader(this, null), 2);
        }
    }

    @Override
    public final void onClick(View v) {
    }

    public final MedalAdapter getAdapter() {
        return (MedalAdapter) this.adapter.getValue();
    }

    @Override
    public final RecyclerBinding getBinding() {
        return (RecyclerBinding) binding.getValue();
    }

    public static final class MedalBindingInflater extends m4.h_2 implements l4.l_2 {
        public static final MedalBindingInflater INSTANCE = new MedalBindingInflater();

        public MedalBindingInflater() {
            super(RecyclerBinding.class, "inflate(Landroid/view/LayoutInflater;)Lcom/bravivan/miaowu/databinding/FragmentMedalBinding;");
        }

        @Override
        public final Object s(Object obj) {
            LayoutInflater layoutInflater = (LayoutInflater) obj;
            m4.i_2.e(layoutInflater, "p0");
            View vInflate = layoutInflater.inflate(R.layout.fragment_medal, (ViewGroup) null, false);
            int i = R.id.rv;
            RecyclerView recyclerView = (RecyclerView) k1_2.o(vInflate, R.id.rv);
            if (recyclerView != null) {
                return new RecyclerBinding((ConstraintLayout) vInflate, recyclerView);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(vInflate.getResources().getResourceName(i)));
        }
    }
}

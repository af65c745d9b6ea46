/*
 * Shows the medals of one category in a three-column grid and opens a detail screen when a gained
 * medal is tapped. setupViews attaches the lazily built MedalAdapter and launches MedalDataLoader
 * on the IO dispatcher in the fragment's lifecycle scope. The loader queries by category and
 * updates the adapter on the main thread, and an event with code 1001 repeats that load. loadData
 * installs the item click handler, which passes the medal in a Bundle and uses the tapped image
 * for a scene transition.
 */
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
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;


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

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class MedalFragment extends BaseBindingFragment<RecyclerBinding> {
    public static final int DEFAULT_INDEX;
    /**
     * Group key passed to medalDao().getByGroup by MedalDataLoader. It is fixed for the fragment's
     * lifetime, so each instance shows one category.
     */
    public final int category;
    public final Lazy binding;

    /**
     * Built on the first getAdapter call. That call needs the fragment attached, because the
     * factory calls requireContext.
     */
    public final Lazy adapter;

    static {
        DEFAULT_INDEX = 0;
    }

    public MedalFragment(int category) {
        this.category = category;
        // The binding is only declared here; it is inflated on the first getBinding call.
        binding = lazyBinding(MedalBindingInflater.INSTANCE);
        final class AdapterFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                return new MedalAdapter(MedalFragment.this.requireContext());
            }

            public AdapterFactory() {
                super(0);
            }
        }
        AdapterFactory adapterFactory = new AdapterFactory();
        adapter = LazyKt.lazy(adapterFactory);
    }

    @Override
    public final void setupViews() {
        // Three medals per row.
        getBinding().recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        getBinding().recyclerView.setAdapter(getAdapter());
        // The query runs on IO, and the loader switches to Main for the adapter update. The
        // lifecycle scope cancels the work when the fragment's lifecycle ends.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new MedalDataLoader(this, null));
    }

    @Override
    public final void loadData() {
        // Called with the tapped item view, its binding, its medal and its position. The position
        // is unboxed but not otherwise used.
        final class MedalClickListener extends Lambda<Unit> implements Function4<View, SubtitleItemBinding, MedalBean, Integer, Unit> {
            @Override
            public final Unit invoke(View view, SubtitleItemBinding binding, MedalBean data, Integer position) {
                View viewResource = (View) view;
                SubtitleItemBinding subtitleItemBinding = (SubtitleItemBinding) binding;
                MedalBean medalBean = (MedalBean) data;
                ((Number) position).intValue();
                Intrinsics.checkNotNullParameter(subtitleItemBinding, "binding");
                Intrinsics.checkNotNullParameter(medalBean, "data");
                // Only medals whose gained value is 1 open details. For example, a medal with
                // gained 0 ignores the tap.
                if (medalBean.getGained() == 1) {
                    AppSettings appSettings = AppSettings.INSTANCE;
                    // Stores the activity's decor view behind a WeakReference in
                    // AppSettings.viewRef, so this holder does not keep the window alive after the
                    // activity is gone.
                    AppSettings.viewRef = new WeakReference<>(MedalFragment.this.requireActivity().getWindow().getDecorView());
                    // Gives the tapped image the transition name that makeSceneTransitionAnimation
                    // reads back below.
                    subtitleItemBinding.imageView.setTransitionName("share");
                    ActivityUtils activityUtils = ActivityUtils.INSTANCE;
                    Bundle bundle = new Bundle();
                    // The medal reaches MedalDetailsActivity as a Parcelable under the key bean.
                    bundle.putParcelable("bean", medalBean);
                    View viewResource2 = subtitleItemBinding.imageView;
                    FragmentActivity currentActivity = activityUtils.getCurrentActivity();
                    if (currentActivity != null) {
                        Intent intent = new Intent(currentActivity, MedalDetailsActivity.class);
                        intent.putExtras(bundle);
                        // When the image view is present, it is passed as the shared element.
                        // Otherwise the activity starts without the transition.
                        if (viewResource2 != null) {
                            currentActivity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(currentActivity, viewResource2, viewResource2.getTransitionName()).toBundle());
                        } else {
                            currentActivity.startActivity(intent);
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            public MedalClickListener() {
                super(4);
            }
        }
        // Replaces any earlier item click handler on the adapter, so repeated loadData calls leave
        // one handler in place.
        getAdapter().itemClickListener = new MedalClickListener();
    }

    @Override
    public final void onEvent(BaseEvent<Object> busEvent) {
        Intrinsics.checkNotNullParameter(busEvent, "event");
        // Code 1001 triggers a fresh load from the database, and any other code is ignored.
        if (busEvent.code == 1001) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new MedalDataLoader(this, null));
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

    /**
     * Inflates the medal layout without a parent and binds its RecyclerView. It throws if the list
     * view is missing.
     */
    public static final class MedalBindingInflater extends FunctionReferenceImpl implements Function1 {
        public static final MedalBindingInflater INSTANCE = new MedalBindingInflater();

        public MedalBindingInflater() {
            super(1, RecyclerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/bravivan/miaowu/databinding/FragmentMedalBinding;", 0);
        }

        @Override
        public final Object invoke(Object obj) {
            LayoutInflater layoutInflater = (LayoutInflater) obj;
            Intrinsics.checkNotNullParameter(layoutInflater, "p0");
            View vInflate = layoutInflater.inflate(R.layout.fragment_medal, (ViewGroup) null, false);
            // Kept so that the exception names the missing list view's resource.
            int i = R.id.rv;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(vInflate, R.id.rv);
            if (recyclerView != null) {
                return new RecyclerBinding((ConstraintLayout) vInflate, recyclerView);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(vInflate.getResources().getResourceName(i)));
        }
    }
}

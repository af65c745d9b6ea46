/*
 * Shows the focus tags in a four-column draggable grid under two tabs and keeps the fragment's
 * chosen tag and tab index in step with the stored focus state. setupViews builds the tabs and
 * grid and then calls initFocusState, which reads the saved type and timing type from FocusUtils,
 * selects the matching tab and starts a background load of all tags from the Room database. The
 * loaded list goes to MergeFocusTypesCoroutine on the main dispatcher to fill the adapter.
 * loadData wires tab and item clicks so later choices update selectedTab and selectedType, and
 * some events rerun initFocusState.
 */
package app.fragment;

import kotlin.ResultKt;

import adapter.FocusTagAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.lifecycle.LifecycleOwnerKt;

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

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import touch.DragCallback;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.ui.BaseBindingFragment;

public final class FocusTagFragment extends BaseBindingFragment<TabListBinding> {
    /**
     * Grid index of the add entry, which MergeFocusTypesCoroutine places first; a click there
     * opens TagAddActivity instead of selecting.
     */
    public static final int DEFAULT_INDEX = 0;
    public final Lazy adapter;
    public final Lazy binding;
    /**
     * Tag chosen in the grid, seeded from FocusUtils and used by MergeFocusTypesCoroutine to find
     * the position to highlight; null when nothing is chosen.
     */
    public FocusTypeBean selectedType;
    public RecyclerViewProvider viewsProvider;

    /**
     * Index of the selected tab, 0 or 1, set from the stored timing type and from tab clicks.
     */
    public int selectedTab;

    public FocusTagFragment() {
        this.binding = lazyBinding(FragmentBindingInflater.INSTANCE);
        // The adapter needs requireContext(), so getAdapter must not be called for the first time
        // before the fragment is attached.
        this.adapter = LazyKt.lazy(() -> {
                    return new FocusTagAdapter(requireContext());
                });
    }

    @Override
    public final void setupViews() {
        TabLayout tabLayout = getBinding().tabLayout;

        // Tabs must exist before initFocusState runs, since it looks a tab up by selectedTab;
        // without them getTabAt would return null.
        TabLayout.Tab focusTab = tabLayout.newTab();
        focusTab.setText("倒计时");
        tabLayout.addTab(focusTab);
        TabLayout.Tab timingTab = tabLayout.newTab();
        timingTab.setText("正计时");
        tabLayout.addTab(timingTab);

        RecyclerView recyclerView = getBinding().recyclerView;

        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 4));

        recyclerView.setAdapter(getAdapter());

        // Drag gestures reach the adapter through DragCallback attached with an ItemTouchHelper.
        DragCallback dragCallback = new DragCallback(requireContext(), getAdapter());
        new ItemTouchHelper(dragCallback).attachToRecyclerView(getBinding().recyclerView);

        this.viewsProvider = new RecyclerViewProvider(this);

        initFocusState();
    }

    @Override
    public final void loadData() {
        getBinding().tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public final void onTabReselected(TabLayout.Tab f_2) {
            }

            @Override
            public final void onTabUnselected(TabLayout.Tab f_2) {
            }

            @Override
            public final void onTabSelected(TabLayout.Tab f_2) {
                // A null tab is taken as position 0.
                selectedTab = f_2 == null ? 0 : f_2.getPosition();
            }
        });

        final class ItemClickHandler extends Lambda implements Function4 {
            @Override
            public final Object invoke(Object o, Object o1, Object o2, Object o3) {
                View view = (View) o;
                IconTextBinding binding = (IconTextBinding) o1;
                FocusTypeBean data = (FocusTypeBean) o2;
                int position = ((Number) o3).intValue();
                Intrinsics.checkNotNullParameter(binding, "binding");
                Intrinsics.checkNotNullParameter(data, "data");

                // Position 0 is the add entry; with no current activity the click does nothing.
                if (position == DEFAULT_INDEX) {
                    Context activity = ActivityUtils.INSTANCE.getCurrentActivity();
                    if (activity != null) {
                        activity.startActivity(new Intent(activity, TagAddActivity.class));
                    }
                } else {
                    RecyclerView rv = getBinding().recyclerView;
                    Intrinsics.checkNotNullExpressionValue(rv, "this.binding.rv");
                    RecyclerView.ItemAnimator itemAnimator = rv.getItemAnimator();
                    // Turning off change animations lets the old and new selected items redraw
                    // without the change animation when the selection moves.
                    if (itemAnimator instanceof SimpleItemAnimator) {
                        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
                    }
                    getAdapter().setSelectedPosition(position);
                    selectedType = data;
                }
                // Function4 must return a value, so Unit is returned on both paths.
                return Unit.INSTANCE;
            }

            public ItemClickHandler() {
                super(4);
            }
        }
        getAdapter().itemClickListener = new ItemClickHandler();
    }

    @Override
    public final void onClick(View view) {
    }

    public final void initFocusState() {
        FocusUtils utils = FocusUtils.INSTANCE;
        // Reads the current stored values; a null timing type falls back to tab 0.
        this.selectedType = (FocusTypeBean) utils.getFocusType().getValue();
        Integer value = (Integer) utils.getTimingType().getValue();
        this.selectedTab = value == null ? 0 : value.intValue();
        TabLayout.Tab currentTab = getBinding().tabLayout.getTabAt(this.selectedTab);
        // selectedTab is assigned directly above, so it is right even if the tab listener from
        // loadData has not been added yet.
        getBinding().tabLayout.selectTab(currentTab, true);

        @DebugMetadata(c = "com.bravivan.miaowu.mvvm.view.fragment.FocusTag0Fragment$initData$1", f = "FocusTag0Fragment.kt", l = {}, m = "invokeSuspend")
        final class LoadFocusTypesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            public Object scope;

            @Override
            public final Object invokeSuspend(Object o) {
                // Rethrows if the coroutine was resumed with a failure result.
                ResultKt.throwOnFailure(o);
                CoroutineScope coroutineScope = (CoroutineScope) scope;
                AppDatabase db = AppDatabase.db;
                // The database must be initialized before this runs; otherwise an
                // uninitialized-property exception is thrown inside the IO coroutine.
                if (db == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("db");
                    throw null;
                }
                // The query runs on the IO dispatcher chosen at launch, off the main thread.
                List<FocusTypeBean> all = db.focusTypeDao().getAll();
                FocusTagFragment fragment = FocusTagFragment.this;
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                // Hands the loaded types to the main dispatcher.
                BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new MergeFocusTypesCoroutine(fragment, all, null));
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object o, Object o1) {
                CoroutineScope newScope = (CoroutineScope) o;
                Continuation continuation = (Continuation) o1;
                // Builds a fresh coroutine bound to the given scope and runs its body directly,
                // returning Unit.
                LoadFocusTypesCoroutine coroutine = new LoadFocusTypesCoroutine(continuation);
                coroutine.scope = newScope;
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }

            public LoadFocusTypesCoroutine(Continuation<? super LoadFocusTypesCoroutine> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
                // Copies the coroutine for a new start, binding the given object as its scope.
                LoadFocusTypesCoroutine coroutine = new LoadFocusTypesCoroutine((Continuation) continuation);
                coroutine.scope = o;
                return (Continuation<Unit>) (Continuation) coroutine;
            }
        }
        // Launched in the lifecycle scope so the load and the follow-up merge are tied to the
        // fragment's lifecycle.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadFocusTypesCoroutine(null));
    }

    @Override
    public final void onEvent(BaseEvent<Object> event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Codes 1003, 1004 and 1005 reload the stored state and the tag list; any other code is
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
        // The first call creates the adapter through the lazy initializer.
        return (FocusTagAdapter) this.adapter.getValue();
    }

    @Override
    public final TabListBinding getBinding() {
        return (TabListBinding) this.binding.getValue();
    }
}

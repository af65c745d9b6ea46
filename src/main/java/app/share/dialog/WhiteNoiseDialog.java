/*
 * A bottom dialog that lists white noise entries from the room database in a four-column grid and
 * lets the user pick one. initViews launches InitCoroutine on the IO dispatcher in the fragment's
 * lifecycle scope. That coroutine reads every entry from the DAO and launches
 * AdapterSetupCoroutine on the main dispatcher, which configures the RecyclerView, wires the
 * lazily created adapter and preselects the first worn entry. Selections go through
 * WhiteNoiseAdapter.selectItem and take effect only when selectionMatcher accepts them, so the
 * matcher must be assigned before the setup step copies it.
 */
package app.share.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CoinItemBinding;
import app.binding.RecyclerBinding2;
import app.ui.BaseBindingAdapter;
import app.ui.BaseDialogFragment;

import com.bravivan.miaowu.R;
import com.bravivan.miaowu.app.room.AppDatabase;
import com.bravivan.miaowu.mvvm.model.bean.WhiteNoiseBean;

import java.util.List;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class WhiteNoiseDialog extends BaseDialogFragment<RecyclerBinding2> {
    /**
     * Copied into the adapter during list setup, so assigning it later does not reach that
     * adapter. While it is null, no selection is accepted, including the preselection.
     */
    public Function2<? super WhiteNoiseBean, ? super WhiteNoiseBean, Boolean> selectionMatcher = null;
    public final Inflater2 inflater = Inflater2.INSTANCE;
    /**
     * The adapter is built on the first getAdapter call, and the factory calls requireContext, so
     * the fragment must be attached by then.
     */
    public final Lazy adapterLazy = LazyKt.lazy(new AdapterFactory());

    public final class AdapterFactory extends Lambda implements Function0 {
        public AdapterFactory() {
            super(0);
        }

        @Override // l4.a_2
        public final Object invoke() {
            return new WhiteNoiseAdapter(WhiteNoiseDialog.this.requireContext());
        }
    }

    @DebugMetadata(c = "com.bravivan.miaowu.mvvm.view.dialog.WhiteNoiseDialog$init$1", f = "WhiteNoiseDialog.kt", l = {}, m = "invokeSuspend")
    public final class InitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        // Holds the coroutine scope passed to invoke or create. invokeSuspend launches the
        // main-thread step in it.
        private Object p$;

        public InitCoroutine(Continuation continuation) {
            super(2, continuation);
        }

        // Loads the white noises in the background, then fills the list on the main thread
        @Override // h4.h_2
        public final Object invokeSuspend(Object obj) {
            // Rethrows if the coroutine was resumed with a failure.
            ResultKt.throwOnFailure(obj);
            final CoroutineScope coroutineScope = (CoroutineScope) this.p$;
            // AppDatabase.db must be set before the dialog opens; otherwise this throws
            // UninitializedPropertyAccessException.
            AppDatabase appDatabase = AppDatabase.db;
            if (appDatabase == null) {
                Intrinsics.throwUninitializedPropertyAccessException("db");
                throw null;
            }
            // This blocking read runs on the IO dispatcher chosen in initViews, keeping it off the
            // main thread.
            List<WhiteNoiseBean> all = appDatabase.whiteNoiseDao().getAll();
            // Views may only be touched on the main thread, so the loaded list is handed to a
            // second coroutine on the main dispatcher, inside the same lifecycle-bound scope.
            BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new AdapterSetupCoroutine(WhiteNoiseDialog.this, all, null));
            return Unit.INSTANCE;
        }

        @Override // l4.p_2
        public final Object invoke(Object o, Object o1) {
            CoroutineScope coroutineScope = (CoroutineScope) o;
            InitCoroutine initCoroutine = new InitCoroutine((Continuation) o1);
            initCoroutine.p$ = coroutineScope;
            return initCoroutine.invokeSuspend(Unit.INSTANCE);
        }

        @Override // h4.h_2
        public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
            InitCoroutine initCoroutine = new InitCoroutine((Continuation) completion);
            initCoroutine.p$ = obj;
            return (Continuation<Unit>) (Continuation) initCoroutine;
        }
    }

    @DebugMetadata(c = "com.bravivan.miaowu.mvvm.view.dialog.WhiteNoiseDialog$init$1$1$1", f = "WhiteNoiseDialog.kt", l = {}, m = "invokeSuspend")
    public static final class AdapterSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public  final WhiteNoiseDialog dialog;
        public  final List<WhiteNoiseBean> beans;

        public AdapterSetupCoroutine(WhiteNoiseDialog whiteNoiseDialog, List<WhiteNoiseBean> beans, Continuation completion) {
            super(2, completion);
            this.dialog = whiteNoiseDialog;
            this.beans=beans;
        }

        @Override // h4.h_2
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            // With no item animator, the two notifyItemChanged calls in selectItem redraw cells
            // without the default change animation.
            this.dialog.getBinding().rv.setItemAnimator(null);
            this.dialog.getBinding().rv.setLayoutManager(new GridLayoutManager(this.dialog.requireContext(), 4));
            RecyclerView recyclerView = this.dialog.getBinding().rv;
            WhiteNoiseAdapter adapter = this.dialog.getAdapter();
                WhiteNoiseDialog dialog =  this.dialog;
                List<WhiteNoiseBean> beans =  this.beans;
                // Item taps are routed to selectItem through ItemClickHandler.
                adapter.itemClickListener = new ItemClickHandler(adapter);
                // Must be set before selectItem below, or the null matcher would block the
                // preselection.
                adapter.selectionMatcher = dialog.selectionMatcher;
                // The data is loaded before any selection because selectItem looks entries up by
                // position in the adapter's data.
                BaseBindingAdapter.updateData$default(adapter, beans, null, 2, null);
                // Preselect the first white noise that is currently worn
                int size = beans.size();
                // Picks only the first worn entry. For wore values [0, 1, 1], position 1 is
                // selected and the loop stops. If no entry is worn, nothing is highlighted.
                int i1 = 0;
                while (i1<size){
                    int i2 = i1 + 1;
                    if (beans.get(i1).getWore() == 1) {
                        adapter.selectItem(i1);
                        break;
                    }
                    i1=i2;
                }
            // The adapter is attached last, once its data and selection are in place.
            recyclerView.setAdapter(adapter);
            return Unit.INSTANCE;
        }

        @Override // l4.p_2
        public final Object invoke(Object o, Object o1) {
            // Reuses the captured dialog and list; the scope argument is not used.
            AdapterSetupCoroutine adapterSetupCoroutine = new AdapterSetupCoroutine(dialog, beans, (Continuation) o1);
            return adapterSetupCoroutine.invokeSuspend(Unit.INSTANCE);
        }

        @Override // h4.h_2
        public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
            AdapterSetupCoroutine adapterSetupCoroutine = new AdapterSetupCoroutine(dialog, beans, (Continuation) completion);
            return (Continuation<Unit>) (Continuation) adapterSetupCoroutine;
        }
    }

    public static final class WhiteNoiseAdapter extends BaseBindingAdapter {
        /**
         * Called with the new entry first and the current one second; either may be null.
         */
        public Function2<? super WhiteNoiseBean, ? super WhiteNoiseBean, Boolean> selectionMatcher;
        /**
         * Position of the highlighted cell, or null when there is none. bindItem compares each
         * position against it.
         */
        public Integer selectedPosition;


        public WhiteNoiseAdapter(Context context) {
            super(context);
        }

        @Override // app.ui.BaseBindingAdapter
        public final ViewBinding bindView(View view) {
            return CoinItemBinding.bind(view);
        }

        @Override // app.ui.BaseBindingAdapter
        public final ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            // Inflated with attachToRoot false, because the RecyclerView attaches item views
            // itself.
            return CoinItemBinding.bind(layoutInflater.inflate(R.layout.item_white_noise, viewGroup, false));
        }

        @Override // app.ui.BaseBindingAdapter
        public final void bindItem(ViewBinding viewBinding, Object obj, int i) {
            CoinItemBinding coinItemBinding=(CoinItemBinding)viewBinding;
            WhiteNoiseBean whiteNoiseBean=(WhiteNoiseBean)obj;
                Intrinsics.checkNotNullParameter(coinItemBinding, "binding");
                Intrinsics.checkNotNullParameter(whiteNoiseBean, "data");
                coinItemBinding.iv.setImageResource(whiteNoiseBean.getIcon(this.context));
                Integer selected = this.selectedPosition;
                // Only the cell at selectedPosition gets the stroked background. Every other cell
                // is reset to transparent, so a recycled view loses an old highlight.
                coinItemBinding.iv.setBackgroundResource(selected == null || i != selected.intValue() ? R.color.transparent
                        : R.drawable.bg_transparent_16_stroke_00c6ed_2);

                // 0 and 8 are View.VISIBLE and View.GONE; the new badge shows only while
                // getWearTime is 0.
                coinItemBinding.ivNew.setVisibility(whiteNoiseBean.getWearTime() == 0L ? 0 : 8);

                coinItemBinding.tvTitle.setText(whiteNoiseBean.getTitle());

                // The price is only shown for white noises that cost coins and are not owned yet
                int i2 = 8;
                // Gained 0 and cost 50 shows the price group reading 50. Gained 1 or cost 0 hides
                // it, though tvCoin still receives the text.
                if (whiteNoiseBean.getGained() == 0 && whiteNoiseBean.getCostCoin() > 0) {
                    i2 = 0;
                }
                coinItemBinding.gCoin.setVisibility(i2);
                coinItemBinding.tvCoin.setText(String.valueOf(whiteNoiseBean.getCostCoin()));

                ConstraintLayout constraintLayout = coinItemBinding.rootView;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                // Registers the root view for taps through the base adapter, passing the position
                // that ItemClickHandler later hands to selectItem.
                bindItemClick(constraintLayout, coinItemBinding, whiteNoiseBean, i);
        }


        // Changes the selection only when the matcher accepts the new item (first argument) over the old one
        public final void selectItem(Integer num) {
            // Selecting the current position, or null when nothing is selected, returns early
            // without asking the matcher.
            if (Intrinsics.areEqual(this.selectedPosition, num)) {
                return;
            }
            // The position must lie within data, or List.get throws.
            WhiteNoiseBean whiteNoiseBean = num == null ? null : (WhiteNoiseBean) data.get(num.intValue());
            Integer num2 = this.selectedPosition;
            WhiteNoiseBean whiteNoiseBean2 = num2 == null ? null : (WhiteNoiseBean) data.get(num2.intValue());
                Function2<? super WhiteNoiseBean, ? super WhiteNoiseBean, Boolean> matcher =  this.selectionMatcher;
                // A null matcher means no change is ever accepted.
                boolean changed =matcher != null && matcher.invoke(whiteNoiseBean, whiteNoiseBean2).booleanValue();

            if (changed) {
                // Both the old and the new positions are redrawn, so the old highlight clears and
                // the new one appears. Passing null clears the selection and redraws only the old
                // cell.
                Integer last = this.selectedPosition;
                this.selectedPosition = num;
                if (last != null) {
                    notifyItemChanged(last.intValue());
                }
                Integer selected = this.selectedPosition;
                if (selected != null) {
                    notifyItemChanged(selected.intValue());
                }
            }
        }
    }



    @Override // app.ui.BaseDialogFragment
    public final void initViews() {
        // 80 is the value of Gravity.BOTTOM, matching the bottom-up animation style.
        this.gravity = 80; this.animationRes = R.style.dialog_anim_bottom_up;
        // Launched in the lifecycle scope, so the load and the main-thread step are cancelled with
        // the fragment.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new InitCoroutine(null));
    }

    @Override // app.ui.BaseDialogFragment
    public final Function1<LayoutInflater, RecyclerBinding2> bindingInflater() {
        return this.inflater;
    }

    @Override // app.ui.BaseDialogFragment
    public final void initData() {

    }

    /**
     * Taps are handled per item by ItemClickHandler, so this listener does nothing.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {

    }

    /**
     * Bridges an item tap to selectItem. Only the position is used, though binding and data must
     * still be non-null.
     */
    public static final class ItemClickHandler extends Lambda<Unit> implements Function4<View, CoinItemBinding, WhiteNoiseBean, Integer, Unit> {
        public final WhiteNoiseAdapter adapter;

        public ItemClickHandler(WhiteNoiseAdapter adapter) {
            super(4);
            this.adapter=adapter;
        }

        @Override // l4.r_2
        public final Unit invoke(View p1, CoinItemBinding p2, WhiteNoiseBean p3, Integer p4) {
            View v1=(View)p1;CoinItemBinding binding=(CoinItemBinding)p2;WhiteNoiseBean data=(WhiteNoiseBean)p3;int position=((Number)p4).intValue();
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(data, "data");
            adapter.selectItem(position);
            return Unit.INSTANCE;
        }
    }

    /**
     * The first call creates the adapter through AdapterFactory; later calls return that same
     * instance.
     */
    public final WhiteNoiseAdapter getAdapter() {
        return (WhiteNoiseAdapter) this.adapterLazy.getValue();
    }

    /**
     * Builds the binding by hand instead of calling a generated inflate. It inflates
     * dialog_white_noise and requires an rv child.
     */
    public static final class Inflater2 extends FunctionReferenceImpl implements Function1 {
        public static final Inflater2 INSTANCE = new Inflater2();

        public Inflater2() {
            super(1, RecyclerBinding2.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/bravivan/miaowu/databinding/DialogWhiteNoiseBinding;", 0);
        }

        @Override // l4.l_2
        public final Object invoke(Object o) {
            LayoutInflater layoutInflater2 = (LayoutInflater) o;
            Intrinsics.checkNotNullParameter(layoutInflater2, "p0");

            // Inflated without a parent; the base dialog receives only the root view.
            View inflate = layoutInflater2.inflate(R.layout.dialog_white_noise, null, false);
            int i = R.id.rv;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
            if (recyclerView != null) {
                return new RecyclerBinding2((ConstraintLayout) inflate, recyclerView);
            }
            String resourceName = inflate.getResources().getResourceName(i);
            // Fails with the resource name of the missing id, so a layout without rv shows up as
            // soon as the dialog is inflated.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

        }
    }
}

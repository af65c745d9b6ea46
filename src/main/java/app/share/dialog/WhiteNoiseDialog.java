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

import l4.p_2;

import app.coroutine2.c0_2;
import app.coroutine2.v_2;

public final class WhiteNoiseDialog extends BaseDialogFragment<RecyclerBinding2> {
    /**
     * Read once when the adapter is set up, so it must be assigned before that step runs. While it
     * is null, no item can ever be selected.
     */
    public p_2<? super WhiteNoiseBean, ? super WhiteNoiseBean, Boolean> selectionMatcher = null;
    public final Inflater2 inflater = Inflater2.INSTANCE;
    /**
     * The adapter is built on the first getAdapter call, not when the dialog is created.
     */
    public final c4.f_2 adapterLazy = new c4.f_2<>(new AdapterFactory());

    public final class AdapterFactory extends m4.j_2 implements l4.a_2 {
        public AdapterFactory() {
            super(0);
        }

        @Override // l4.a_2
        public final Object b() {
            return new WhiteNoiseAdapter(WhiteNoiseDialog.this.V());
        }
    }

    @h4.e_2(c = "com.bravivan.miaowu.mvvm.view.dialog.WhiteNoiseDialog$init$1", f = "WhiteNoiseDialog.kt", l = {}, m = "invokeSuspend")
    public final class InitCoroutine extends h4.h_2 implements p_2 {
        private Object p$;

        public InitCoroutine(f4.d_2 continuation) {
            super(continuation);
        }

        // Loads the white noises in the background, then fills the list on the main thread
        @Override // h4.h_2
        public final Object i(Object obj) {
            a2.k1_2.s(obj);
            final v_2 coroutineScope = (v_2) this.p$;
            AppDatabase appDatabase = AppDatabase.instance;
            // If the database instance was never set, loading ends in an exception instead of
            // showing an empty list.
            if (appDatabase == null) {
                m4.i_2.n("db");
                throw null;
            }
            List<WhiteNoiseBean> all = appDatabase.whiteNoiseDao().getAll();
            // Only the query runs in this body. All view work is handed to AdapterSetupCoroutine
            // together with the fetched list.
            f2.i_2.f(coroutineScope, w4.h_2.a, new AdapterSetupCoroutine(WhiteNoiseDialog.this, all, null), 2);
            return c4.i_2.a;
        }

        @Override // l4.p_2
        public final Object r(Object o, Object o1) {
            v_2 coroutineScope = (v_2) o;
            InitCoroutine initCoroutine = new InitCoroutine((f4.d_2) o1);
            initCoroutine.p$ = coroutineScope;
            return initCoroutine.i(c4.i_2.a);
        }

        @Override // h4.h_2
        public final f4.d_2<c4.i_2> a(Object obj, f4.d_2<?> completion) {
            InitCoroutine initCoroutine = new InitCoroutine((f4.d_2) completion);
            initCoroutine.p$ = obj;
            return (f4.d_2<c4.i_2>) (f4.d_2) initCoroutine;
        }
    }

    @h4.e_2(c = "com.bravivan.miaowu.mvvm.view.dialog.WhiteNoiseDialog$init$1$1$1", f = "WhiteNoiseDialog.kt", l = {}, m = "invokeSuspend")
    public static final class AdapterSetupCoroutine extends h4.h_2 implements p_2 {
        public  final WhiteNoiseDialog dialog;
        public  final List<WhiteNoiseBean> beans;

        public AdapterSetupCoroutine(WhiteNoiseDialog whiteNoiseDialog, List<WhiteNoiseBean> beans, f4.d_2 completion) {
            super(completion);
            this.dialog = whiteNoiseDialog;
            this.beans=beans;
        }

        @Override // h4.h_2
        public final Object i(Object obj) {
            a2.k1_2.s(obj);
            this.dialog.getBinding().recyclerView.setItemAnimator(null);
            // Four icons per row.
            this.dialog.getBinding().recyclerView.setLayoutManager(new GridLayoutManager(this.dialog.V(), 4));
            RecyclerView recyclerView = this.dialog.getBinding().recyclerView;
            WhiteNoiseAdapter adapter = this.dialog.getAdapter();
                WhiteNoiseDialog dialog =  this.dialog;
                List<WhiteNoiseBean> beans =  this.beans;
                adapter.itemClickListener = new ItemClickHandler(adapter);
                // Copied here once, so assigning dialog.selectionMatcher after this point does not
                // reach the adapter.
                adapter.selectionMatcher = dialog.selectionMatcher;
                // Data must be set before the preselection below, because selectItem looks items
                // up by position in data.
                BaseBindingAdapter.setData(adapter, beans, null, 2, null);
                // Preselect the first white noise that is currently worn
                int size = beans.size();
                int i1 = 0;
                // An empty list, or one with no worn entry, leaves nothing selected.
                while (i1<size){
                    int i2 = i1 + 1;
                    if (beans.get(i1).getWore() == 1) {
                        // This passes through the matcher like a click does. The preselection is
                        // dropped if the matcher rejects the item against a null previous item.
                        adapter.selectItem(i1);
                        break;
                    }
                    i1=i2;
                }
            // Attached last, so the first layout already has both the data and the preselected
            // position.
            recyclerView.setAdapter(adapter);
            return c4.i_2.a;
        }

        @Override // l4.p_2
        public final Object r(Object o, Object o1) {
            AdapterSetupCoroutine adapterSetupCoroutine = new AdapterSetupCoroutine(dialog, beans, (f4.d_2) o1);
            return adapterSetupCoroutine.i(c4.i_2.a);
        }

        @Override // h4.h_2
        public final f4.d_2<c4.i_2> a(Object obj, f4.d_2<?> completion) {
            AdapterSetupCoroutine adapterSetupCoroutine = new AdapterSetupCoroutine(dialog, beans, (f4.d_2) completion);
            return (f4.d_2<c4.i_2>) (f4.d_2) adapterSetupCoroutine;
        }
    }

    public static final class WhiteNoiseAdapter extends BaseBindingAdapter {
        public p_2<? super WhiteNoiseBean, ? super WhiteNoiseBean, Boolean> selectionMatcher;
        public Integer selectedPosition;


        public WhiteNoiseAdapter(Context context) {
            super(context);
        }

        @Override // app.ui.BaseBindingAdapter
        public final b1.a_2 bindView(View view) {
            return CoinItemBinding.bind(view);
        }

        @Override // app.ui.BaseBindingAdapter
        public final b1.a_2 inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
            m4.i_2.e(viewGroup, "parent");
            return CoinItemBinding.bind(layoutInflater.inflate(R.layout.item_white_noise, viewGroup, false));
        }

        @Override // app.ui.BaseBindingAdapter
        public final void bindItem(b1.a_2 viewBinding, Object obj, int i) {
            CoinItemBinding coinItemBinding=(CoinItemBinding)viewBinding;
            WhiteNoiseBean whiteNoiseBean=(WhiteNoiseBean)obj;
                m4.i_2.e(coinItemBinding, "binding");
                m4.i_2.e(whiteNoiseBean, "data");
                coinItemBinding.imageView.setImageResource(whiteNoiseBean.getIcon(this.context));
                Integer selected = this.selectedPosition;
                // Only the selected row gets the stroke. With no selection, every row stays
                // transparent.
                coinItemBinding.imageView.setBackgroundResource(selected == null || i != selected.intValue() ? R.color.transparent
                        : R.drawable.bg_transparent_16_stroke_00c6ed_2);

                // 0 and 8 are VISIBLE and GONE, so the badge shows only while the wear time is 0.
                coinItemBinding.newImageView.setVisibility(whiteNoiseBean.getWearTime() == 0L ? 0 : 8);

                coinItemBinding.titleTextView.setText(whiteNoiseBean.getTitle());

                // The price is only shown for white noises that cost coins and are not owned yet
                int i2 = 8;
                if (whiteNoiseBean.getGained() == 0 && whiteNoiseBean.getCostCoin() > 0) {
                    i2 = 0;
                }
                coinItemBinding.coinGroup.setVisibility(i2);
                // The count is set even when its group is gone, so a recycled row never keeps
                // another item's price.
                coinItemBinding.coinTextView.setText(String.valueOf(whiteNoiseBean.getCostCoin()));

                ConstraintLayout constraintLayout = coinItemBinding.rootItem;
                m4.i_2.d(constraintLayout, "binding.root");
                bindItemClick(constraintLayout, coinItemBinding, whiteNoiseBean, i);
        }


        // Changes the selection only when the matcher accepts the new item (first argument) over the old one
        public final void selectItem(Integer num) {
            // Re-selecting the current position returns before the matcher is asked. So does
            // passing null while nothing is selected.
            if (m4.i_2.a(this.selectedPosition, num)) {
                return;
            }
            WhiteNoiseBean whiteNoiseBean = num == null ? null : (WhiteNoiseBean) data.get(num.intValue());
            Integer num2 = this.selectedPosition;
            WhiteNoiseBean whiteNoiseBean2 = num2 == null ? null : (WhiteNoiseBean) data.get(num2.intValue());
                p_2<? super WhiteNoiseBean, ? super WhiteNoiseBean, Boolean> matcher =  this.selectionMatcher;
                // With no matcher the selection never changes.
                boolean changed =matcher != null && matcher.r(whiteNoiseBean, whiteNoiseBean2).booleanValue();

            if (changed) {
                // The old position is passed to f before the new one. With no previous selection,
                // only the new one is passed.
                Integer last = this.selectedPosition;
                this.selectedPosition = num;
                if (last != null) {
                    f(last.intValue());
                }
                Integer selected = this.selectedPosition;
                if (selected != null) {
                    f(selected.intValue());
                }
            }
        }
    }



    @Override // app.ui.BaseDialogFragment
    public final void initViews() {
        // 80 is Gravity.BOTTOM, which matches the bottom-up animation.
        this.gravity = 80; this.animationRes = R.style.dialog_anim_bottom_up;
        f2.i_2.f(r.d_2.v(this), c0_2.b, new InitCoroutine(null), 2);
    }

    @Override // app.ui.BaseDialogFragment
    public final l4.l_2<LayoutInflater, RecyclerBinding2> bindingInflater() {
        return this.inflater;
    }

    @Override // app.ui.BaseDialogFragment
    public final void initListeners() {

    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {

    }

    public static final class ItemClickHandler extends m4.j_2<c4.i_2> implements l4.r_2<View, CoinItemBinding, WhiteNoiseBean, Integer, c4.i_2> {
        public final WhiteNoiseAdapter adapter;

        public ItemClickHandler(WhiteNoiseAdapter adapter) {
            super(4);
            this.adapter=adapter;
        }

        @Override // l4.r_2
        public final void g(Object p1, Object p2, Object p3, Object p4) {
            // The position arrives as a Number and is unboxed here. selectItem takes it back as an
            // Integer.
            View v1=(View)p1;CoinItemBinding binding=(CoinItemBinding)p2;WhiteNoiseBean data=(WhiteNoiseBean)p3;int position=((Number)p4).intValue();
            m4.i_2.e(binding, "binding");
            m4.i_2.e(data, "data");
            adapter.selectItem(position);
        }
    }

    public final WhiteNoiseAdapter getAdapter() {
        return (WhiteNoiseAdapter) this.adapterLazy.getValue();
    }

    public static final class Inflater2 extends m4.h_2 implements l4.l_2 {
        public static final Inflater2 INSTANCE = new Inflater2();

        public Inflater2() {
            super(RecyclerBinding2.class, "inflate(Landroid/view/LayoutInflater;)Lcom/bravivan/miaowu/databinding/DialogWhiteNoiseBinding;");
        }

        @Override // l4.l_2
        public final Object s(Object o) {
            LayoutInflater layoutInflater2 = (LayoutInflater) o;
            m4.i_2.e(layoutInflater2, "p0");

            View inflate = layoutInflater2.inflate(R.layout.dialog_white_noise, null, false);
            // The layout must hold a view with id rv. Otherwise inflation throws a
            // NullPointerException naming the missing id.
            int i = R.id.rv;
            RecyclerView recyclerView = (RecyclerView) a2.k1_2.o(inflate, i);
            if (recyclerView != null) {
                return new RecyclerBinding2((ConstraintLayout) inflate, recyclerView);
            }
            String resourceName = inflate.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

        }
    }
}

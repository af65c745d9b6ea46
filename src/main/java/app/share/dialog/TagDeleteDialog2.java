/*
 * A full-height dialog that shows a blurred copy of a view supplied by the caller and closes when
 * that blurred area is tapped. The base class builds the binding through the shared Inflater2
 * function. initViews sets the size and animation and blurs the view from viewProvider, and
 * initData routes clicks on gv to onClick, which dismisses.
 */
package app.share.dialog;

import android.view.LayoutInflater;
import android.view.View;

import app.binding.DialogTagDeleteBinding;
import app.ui.BaseDialogFragment;

import com.bravivan.miaowu.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class TagDeleteDialog2 extends BaseDialogFragment<DialogTagDeleteBinding> {
    /**
     * Invoked only once, in initViews, so the view it returns is the one that exists when the
     * dialog's views are set up, not at construction.
     */
    public final Function0<View> viewProvider;
    public final Inflater2 inflater = Inflater2.INSTANCE;

    public TagDeleteDialog2(Function0<? extends View> viewProvider) {
        this.viewProvider = (Function0<View>) viewProvider;
    }

    @Override // app.ui.BaseDialogFragment
    public final void initViews() {
        this.height = -1;
        this.animationRes = R.style.dialog_anim_fade;
        // The blurred content is drawn into gv, the same view that initData makes the tap target
        // for dismissing.
        getBinding().gv.blurView(this.viewProvider.invoke());
    }

    @Override // app.ui.BaseDialogFragment
    public final Function1<LayoutInflater, DialogTagDeleteBinding> bindingInflater() {
        return this.inflater;
    }

    @Override // app.ui.BaseDialogFragment
    public final void initData() {
        getBinding().gv.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Integer id = view == null ? null : Integer.valueOf(view.getId());
        // A null view or any id other than gv leaves the dialog open.
        if (id != null && id.intValue() == R.id.gv) {
            dismissDialog();
        }
    }

    /**
     * Given to the base class as bindingInflater; it holds no state, so one shared instance serves
     * every dialog.
     */
    public static final class Inflater2 extends FunctionReferenceImpl implements Function1 {
        public static final Inflater2 INSTANCE = new Inflater2();

        public Inflater2() {
            super(1, DialogTagDeleteBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/bravivan/miaowu/databinding/DialogTagDeleteBinding;", 0);
        }

        @Override // l4.l_2
        public final Object invoke(Object o) {
            LayoutInflater layoutInflater2 = (LayoutInflater) o;
            // Throws if the inflater passed in is null, before inflate is reached.
            Intrinsics.checkNotNullParameter(layoutInflater2, "p0");
            return DialogTagDeleteBinding.inflate(layoutInflater2);
        }
    }
}

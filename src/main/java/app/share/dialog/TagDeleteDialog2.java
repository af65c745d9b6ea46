package app.share.dialog;

import android.view.LayoutInflater;
import android.view.View;

import app.binding.DialogTagDeleteBinding;
import app.ui.BaseDialogFragment;

import com.bravivan.miaowu.R;

public final class TagDeleteDialog2 extends BaseDialogFragment<DialogTagDeleteBinding> {
    public final l4.a_2<View> viewProvider;
    public final Inflater2 inflater = Inflater2.INSTANCE;

    public TagDeleteDialog2(l4.a_2<? extends View> viewProvider) {
        this.viewProvider = (l4.a_2<View>) viewProvider;
    }

    @Override // app.ui.BaseDialogFragment
    public final void initViews() {
        // -1 is MATCH_PARENT, so the dialog fills the full height.
        this.height = -1;
        this.animationRes = R.style.dialog_anim_fade;
        // viewProvider is called when the views are set up, not at construction, so it must be
        // able to return the target view by then.
        getBinding().glassView.setTarget(this.viewProvider.b());
    }

    @Override // app.ui.BaseDialogFragment
    public final l4.l_2<LayoutInflater, DialogTagDeleteBinding> bindingInflater() {
        return this.inflater;
    }

    @Override // app.ui.BaseDialogFragment
    public final void initListeners() {
        getBinding().glassView.setOnClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Integer id = view == null ? null : Integer.valueOf(view.getId());
        // Only a click on the view with id gv dismisses. A null view or any other id is ignored.
        if (id != null && id.intValue() == R.id.gv) {
            dismissDialog();
        }
    }

    public static final class Inflater2 extends m4.h_2 implements l4.l_2 {
        public static final Inflater2 INSTANCE = new Inflater2();

        public Inflater2() {
            super(DialogTagDeleteBinding.class, "inflate(Landroid/view/LayoutInflater;)Lcom/bravivan/miaowu/databinding/DialogTagDeleteBinding;");
        }

        @Override // l4.l_2
        public final Object s(Object o) {
            LayoutInflater layoutInflater2 = (LayoutInflater) o;
            m4.i_2.e(layoutInflater2, "p0");
            return DialogTagDeleteBinding.inflate(layoutInflater2);
        }
    }
}

/*
 * Full-height, fade-animated dialog whose gv view shows a blurred copy of the view given by
 * maskViewProvider. Tapping gv closes the dialog. initViews sets the size, animation and blur, and
 * initData routes gv's clicks to onClick.
 */
package app.share.dialog;

import android.view.LayoutInflater;
import android.view.View;

import app.binding.DialogTagDeleteBinding;
import app.ui.BaseDialogFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TagDeleteDialog extends BaseDialogFragment<DialogTagDeleteBinding> {
   public final TagDeleteBindingInflater inflater;
   public final Function0<View> maskViewProvider;

   public TagDeleteDialog(Function0<? extends View> maskViewProvider) {
      this.maskViewProvider = (Function0<View>)maskViewProvider;
      this.inflater = TagDeleteBindingInflater.INSTANCE;
   }

   @Override
   public Function1<LayoutInflater, DialogTagDeleteBinding> bindingInflater() {
      return this.inflater;
   }

   @Override
   public void initData() {
      this.getBinding().gv.setOnClickListener(this);
   }

   @Override
   public void initViews() {
      // -1 is the MATCH_PARENT value, so the dialog takes the full height.
      this.height = -1;
      this.animationRes = com.bravivan.miaowu.R.style.dialog_anim_fade;
      // The provider is invoked once here, and its view is handed to gv to blur.
      this.getBinding().gv.blurView(this.maskViewProvider.invoke());
   }

   @Override
   public void onClick(View view) {
      Integer id;
      if (view == null) {
         id = null;
      } else {
         id = view.getId();
      }

      // A null view or any other id is ignored.
      if (id != null && id == com.bravivan.miaowu.R.id.gv) {
         this.dismissDialog();
      }

   }
}

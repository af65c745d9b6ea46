package app.share.dialog;

import android.view.LayoutInflater;

import app.binding.DialogTagDeleteBinding;

/**
 * Inflates the dialog by calling DialogTagDeleteBinding.inflate with the given inflater.
 */
public final class TagDeleteBindingInflater extends m4.h_2 implements l4.l_2 {
   public static final TagDeleteBindingInflater INSTANCE = new TagDeleteBindingInflater();

   public TagDeleteBindingInflater() {
      super(DialogTagDeleteBinding.class, "inflate(Landroid/view/LayoutInflater;)Lcom/bravivan/miaowu/databinding/DialogTagDeleteBinding;");
   }

   @Override
   public final Object s(Object inflaterObject) {
      LayoutInflater inflater = (LayoutInflater)inflaterObject;
      return DialogTagDeleteBinding.inflate(inflater);
   }
}

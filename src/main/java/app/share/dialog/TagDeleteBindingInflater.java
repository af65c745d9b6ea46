/*
 * Function object that turns a LayoutInflater into a DialogTagDeleteBinding by calling the
 * binding's static inflate; TagDeleteDialog returns the shared INSTANCE from bindingInflater.
 */
package app.share.dialog;

import android.view.LayoutInflater;

import app.binding.DialogTagDeleteBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TagDeleteBindingInflater extends FunctionReferenceImpl implements Function1 {
   public static final TagDeleteBindingInflater INSTANCE = new TagDeleteBindingInflater();

   public TagDeleteBindingInflater() {
      super(1, DialogTagDeleteBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/bravivan/miaowu/databinding/DialogTagDeleteBinding;", 0);
   }

   @Override
   public final Object invoke(Object inflaterObject) {
      LayoutInflater inflater = (LayoutInflater)inflaterObject;
      return DialogTagDeleteBinding.inflate(inflater);
   }
}

/*
 * Binds the dialog_concentrate_tips layout under a FrameLayout root. inflate looks up views one at
 * a time inside a labelled block; a failed lookup records its id and breaks out, so the code after
 * the block runs only on failure and throws naming that id.
 */
package com.bravivan.miaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravivan.miaowu.R;

public final class DialogConcentrateTipsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  public DialogConcentrateTipsBinding(@NonNull FrameLayout rootView, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConcentrateTipsBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_concentrate_tips, null, false);
    int id;
    // The block either returns a finished binding or exits by break with id set, so id is
    // definitely assigned when it is read after the block, as Java requires.
    missingId: {
      TextView textView1 = ViewBindings.findChildViewById(root, R.id.text_view1);
      if (textView1 == null) {
        id = R.id.text_view1;
        break missingId;
      }

      // Lookups stop at the first miss: if text_view1 is absent, text_view2 and the rest are never
      // searched.
      TextView textView2 = ViewBindings.findChildViewById(root, R.id.text_view2);
      if (textView2 == null) {
        id = R.id.text_view2;
        break missingId;
      }

      TextView textView3 = ViewBindings.findChildViewById(root, R.id.text_view3);
      if (textView3 == null) {
        id = R.id.text_view3;
        break missingId;
      }

      TextView textView4 = ViewBindings.findChildViewById(root, R.id.text_view4);
      if (textView4 == null) {
        id = R.id.text_view4;
        break missingId;
      }

      // Reached only when all four lookups returned non-null.
      return new DialogConcentrateTipsBinding((FrameLayout) root, textView1, textView2, textView3);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

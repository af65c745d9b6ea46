/*
 * Binds the activity_add_white_list_app layout. inflate parses it with no parent and hands the
 * root to bind, which looks up six child views by id, fails fast if any is absent, and wraps them
 * with the root cast to ConstraintLayout.
 */
package com.bravivan.miaowu.databinding;

import android.view.LayoutInflater;
import androidx.viewbinding.ViewBindings;
import com.bravivan.miaowu.R;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityAddWhiteListAppBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout frameLayout;

  public ActivityAddWhiteListAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull EditText editText,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.editText = editText;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.recyclerView = recyclerView;
    this.frameLayout = frameLayout;
  }

  @NonNull
  public static ActivityAddWhiteListAppBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's own root view, and that root goes
    // straight to bind.
    return bind(inflater.inflate(R.layout.activity_add_white_list_app, null, false));
  }

  @NonNull
  public static ActivityAddWhiteListAppBinding bind(@NonNull View view) {
    // Each lookup may return null when the id is absent; nulls are collected first and checked
    // together below.
    ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, R.id.constraint_layout);
    EditText editText = ViewBindings.findChildViewById(view, R.id.edit_text);
    ImageView ivBack = ViewBindings.findChildViewById(view, R.id.iv_back);
    ImageView imageView2 = ViewBindings.findChildViewById(view, R.id.image_view_2);
    RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view);
    FrameLayout topLine = ViewBindings.findChildViewById(view, R.id.top_line);
    // ids and views must keep the same order and length, because index i of one names the view at
    // index i of the other and the exception message depends on it. Example: if edit_text is
    // missing, views[1] is null and the message names ids[1].
    int[] ids = {R.id.constraint_layout, R.id.edit_text, R.id.iv_back, R.id.image_view_2, R.id.recycler_view, R.id.top_line};
    View[] views = {constraintLayout, editText, ivBack, imageView2, recyclerView, topLine};
    for (int i = 0; i < ids.length; i++) {
      // The first null in array order is reported; later missing views are not.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
      }
    }
    // The cast throws ClassCastException unless the passed view is itself a ConstraintLayout.
    // ivBack fills imageView1 and topLine fills frameLayout.
    return new ActivityAddWhiteListAppBinding((ConstraintLayout) view, constraintLayout, editText, ivBack, imageView2, recyclerView, topLine);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

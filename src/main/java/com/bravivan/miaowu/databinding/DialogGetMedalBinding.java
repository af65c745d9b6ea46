/*
 * Binds the dialog_get_medal layout: a ViewPager2, a GlassView and an ImageView under a
 * ConstraintLayout root. inflate runs the lookups in a labelled block and leaves by break on the
 * first null, after which the shared exception path turns the recorded id into a resource name.
 */
package com.bravivan.miaowu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bravivan.miaowu.R;
import com.bravivan.miaowu.mvvm.view.widget.GlassView;

public final class DialogGetMedalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final GlassView glassView;

  @NonNull
  public final ImageView imageView;

  /**
   * Stores the arguments unchecked; inflate is the path that ensures each is non-null.
   */
  public DialogGetMedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 viewPager, @NonNull GlassView glassView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.glassView = glassView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** dialog_get_medal; a view missing from it throws, naming the first. */
  @NonNull
  public static DialogGetMedalBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_get_medal, null, false);
    int id;
    missingId: {
      // id is set before each lookup rather than in the null branch, so at a break it already
      // holds the id that failed. Example: viewPager found and glass_view missing leaves id equal
      // to R.id.glass_view.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(root, id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.glass_view;
      GlassView glassView = ViewBindings.findChildViewById(root, id);
      if (glassView == null) {
        break missingId;
      }
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }
      // Reached only after all three lookups succeed; the root must itself be a ConstraintLayout
      // for the cast.
      return new DialogGetMedalBinding((ConstraintLayout) root, viewPager, glassView, imageView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

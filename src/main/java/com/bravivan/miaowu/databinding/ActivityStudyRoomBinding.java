/*
 * Binds the activity_study_room layout, which holds one TextView under a ConstraintLayout root;
 * inflate does the lookup itself instead of going through a separate bind method.
 */
package com.bravivan.miaowu.databinding;

import android.view.LayoutInflater;
import com.bravivan.miaowu.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityStudyRoomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  public ActivityStudyRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @NonNull
  public static ActivityStudyRoomBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.activity_study_room, null, false);
    // findViewById searches the root and its descendants; null here means the layout has no
    // text_view, and the exception below names that id.
    TextView textView = view.findViewById(R.id.text_view);
    if (textView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.text_view)));
    }
    return new ActivityStudyRoomBinding((ConstraintLayout) view, textView);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

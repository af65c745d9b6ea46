/*
 * Inflates that dialog and holds its two text views and FrameLayout root. inflate looks up
 * tv_terminate, then tv_continue, and throws a NullPointerException naming whichever one is absent
 * first.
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

/**
 * Asks before a countdown is ended early (dialog_countdown_fail): it will count as failed.
 */
public final class DialogCountdownFailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvTerminate;

  @NonNull
  public final TextView tvContinue;

  public DialogCountdownFailBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTerminate, @NonNull TextView tvContinue) {
    this.rootView = rootView;
    this.tvTerminate = tvTerminate;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountdownFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and left detached, so the width and height attributes on the root
    // view are not applied.
    View root = inflater.inflate(R.layout.dialog_countdown_fail, null, false);
    // Holds the id checked last, which after a break is the missing one: for example,
    // R.id.tv_continue when only that view is absent.
    int id;
    // Leaves the block at the first view missing from the layout, with its id.
    missingId: {
      id = R.id.tv_terminate;
      TextView tvTerminate = ViewBindings.findChildViewById(root, id);
      if (tvTerminate == null) {
        break missingId;
      }
      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(root, id);
      if (tvContinue == null) {
        break missingId;
      }
      // The cast requires the layout's top view to be a FrameLayout. Returning here means the
      // throw after the block runs only after a break.
      return new DialogCountdownFailBinding((FrameLayout) root, tvTerminate, tvContinue);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

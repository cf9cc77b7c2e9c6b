/*
 * Wraps the item_wait_dialog layout, keeping its root RelativeLayout and the progressBar1
 * ProgressBar found inside it. The inflate overloads build the view tree and hand it to bind,
 * which checks for that single child.
 */
package com.example.ayun.workbee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.example.ayun.workbee.R;

public final class ItemWaitDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar1;

  private ItemWaitDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar1) {
    this.rootView = rootView;
    this.progressBar1 = progressBar1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the layout root; the view is added to parent by
    // hand afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_wait_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaitDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar1;
      ProgressBar progressBar1 = (ProgressBar) rootView.findViewById(id);
      if (progressBar1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new ItemWaitDialogBinding((RelativeLayout) rootView, progressBar1);
    }
    // Reached only when progressBar1 is absent; getResourceName turns the id into its readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a layout whose root is itself a TextView, so binding needs no child lookup. Both inflate
 * overloads inflate down_spinner_item2 and hand the root to bind, which checks it and casts it.
 */
package com.example.ayun.workbee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.TextView;

import com.example.ayun.workbee.R;

public final class DownSpinnerItem2Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private DownSpinnerItem2Binding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DownSpinnerItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownSpinnerItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.down_spinner_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownSpinnerItem2Binding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException with the message "rootView" even though the
    // parameter is marked non-null, since annotations alone do not stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DownSpinnerItem2Binding((TextView) rootView);
  }
}

/*
 * Wraps pick_identity_list2_layout, whose root is a TextView that is also exposed as tvName, so
 * both fields point to one view.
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

public final class PickIdentityList2LayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvName;

  private PickIdentityList2LayoutBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PickIdentityList2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickIdentityList2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the TextView root is returned rather than parent; attaching happens by
    // hand afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.pick_identity_list2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickIdentityList2LayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById is needed: the root itself is tvName, so the same object is cast once for
    // tvName and again for the root field.
    TextView tvName = (TextView) rootView;
    return new PickIdentityList2LayoutBinding((TextView) rootView, tvName);
  }
}

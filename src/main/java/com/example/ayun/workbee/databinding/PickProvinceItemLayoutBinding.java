/*
 * Wraps pick_province_item_layout, a layout made of one TextView root, exposing it through getRoot
 * only.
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

public final class PickProvinceItemLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private PickProvinceItemLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PickProvinceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickProvinceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated TextView instead of parent, which still provides layout
    // params; the view is attached only through the addView below, so parent must be non-null
    // then.
    View root = inflater.inflate(R.layout.pick_province_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickProvinceItemLayoutBinding bind(@NonNull View rootView) {
    // Rejects a null root by name; no children are looked up, and a root of another type fails at
    // the TextView cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PickProvinceItemLayoutBinding((TextView) rootView);
  }
}

/*
 * Wraps machine_detail_list_item_layout, whose whole content is a single ImageView root, so the
 * binding exposes only getRoot and needs no child lookups.
 */
package com.example.ayun.workbee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;

import com.example.ayun.workbee.R;

public final class MachineDetailListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private MachineDetailListItemLayoutBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MachineDetailListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MachineDetailListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the ImageView itself rather than parent; parent supplies
    // layout params and is then joined by addView, so it must not be null when attaching.
    View root = inflater.inflate(R.layout.machine_detail_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MachineDetailListItemLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the passed view is not an ImageView.
    return new MachineDetailListItemLayoutBinding((ImageView) rootView);
  }
}

/*
 * Wraps job_manager_common_layout, holding its root RelativeLayout plus the ivStatus ImageView,
 * the sw SwitchCompat and the tvDesc, tvTime and tvTitle TextViews. Construction goes through
 * inflate, which builds the tree and calls bind, or straight through bind for a view that already
 * exists; bind looks up all five children in a fixed order before creating the binding.
 */
package com.example.ayun.workbee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ayun.workbee.R;

public final class JobManagerCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final SwitchCompat sw;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private JobManagerCommonLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivStatus, @NonNull SwitchCompat sw, @NonNull TextView tvDesc,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.sw = sw;
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobManagerCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobManagerCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind needs; parent only
    // lends layout params until the explicit addView, so attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.job_manager_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobManagerCommonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order iv_status, sw, tv_desc, tv_time, tv_title; id is
    // overwritten before every lookup, so after a break it holds the first id that was not found,
    // and later children are never searched.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = (ImageView) rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.sw;
      SwitchCompat sw = (SwitchCompat) rootView.findViewById(id);
      if (sw == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout fails with ClassCastException if bind was given a
      // different kind of view.
      return new JobManagerCommonLayoutBinding((RelativeLayout) rootView, ivStatus, sw, tvDesc,
          tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

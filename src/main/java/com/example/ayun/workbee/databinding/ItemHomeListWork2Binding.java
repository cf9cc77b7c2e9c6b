/*
 * Binds the item_home_list_work_2 layout, a LinearLayout root, holding one image view, the
 * llLocation container and six text views in final fields. inflate creates the tree and forwards
 * its root to bind. bind looks up the eight children one by one and builds the binding only if
 * each one exists. If any is absent, it reports the first missing ID in a NullPointerException.
 */
package com.example.ayun.workbee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.ayun.workbee.R;

/**
 * Only bind reaches the private constructor, so each public field refers to a view that was
 * actually found.
 */
public final class ItemHomeListWork2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUrgent;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNeedName;

  @NonNull
  public final TextView tvRequirement;

  private ItemHomeListWork2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivUrgent,
      @NonNull LinearLayout llLocation, @NonNull TextView tvAddress, @NonNull TextView tvDesc,
      @NonNull TextView tvDistance, @NonNull TextView tvMoney, @NonNull TextView tvNeedName,
      @NonNull TextView tvRequirement) {
    this.rootView = rootView;
    this.ivUrgent = ivUrgent;
    this.llLocation = llLocation;
    this.tvAddress = tvAddress;
    this.tvDesc = tvDesc;
    this.tvDistance = tvDistance;
    this.tvMoney = tvMoney;
    this.tvNeedName = tvNeedName;
    this.tvRequirement = tvRequirement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeListWork2Binding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached item with no parent, so no parent-built layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeListWork2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-built layout params, while the return value
    // stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_home_list_work_2, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeListWork2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // The block ends in a return, so leaving it by break always leads to the throw. With eight
    // lookups, if ll_location is absent, id holds R.id.ll_location and the six text views are
    // never searched.
    missingId: {
      id = R.id.iv_urgent;
      ImageView ivUrgent = (ImageView) rootView.findViewById(id);
      if (ivUrgent == null) {
        break missingId;
      }

      id = R.id.ll_location;
      // ll_location must be a LinearLayout. A different view type under this ID throws
      // ClassCastException.
      LinearLayout llLocation = (LinearLayout) rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = (TextView) rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_need_name;
      TextView tvNeedName = (TextView) rootView.findViewById(id);
      if (tvNeedName == null) {
        break missingId;
      }

      id = R.id.tv_requirement;
      TextView tvRequirement = (TextView) rootView.findViewById(id);
      if (tvRequirement == null) {
        break missingId;
      }

      // Reached only when all eight children are found. rootView itself must be a LinearLayout.
      return new ItemHomeListWork2Binding((LinearLayout) rootView, ivUrgent, llLocation, tvAddress,
          tvDesc, tvDistance, tvMoney, tvNeedName, tvRequirement);
    }
    // Reports the first missing view by resource name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

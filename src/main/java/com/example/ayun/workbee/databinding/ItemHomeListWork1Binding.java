/*
 * Binds the item_home_list_work_1 layout, whose root is a RelativeLayout, exposing four image
 * views and six text views as final fields. Either inflate overload builds the tree and calls bind
 * with its root, and bind may also be called directly on an existing view. bind resolves all ten
 * children in a set order. It calls the private constructor only when each is present; otherwise
 * it throws with the first missing ID. The fields are final, so a binding always points at the
 * same views.
 */
package com.example.ayun.workbee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.ayun.workbee.R;

public final class ItemHomeListWork1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivIsExpedited;

  @NonNull
  public final ImageView ivIsVerify;

  @NonNull
  public final ImageView ivUrgent;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNeedName;

  private ItemHomeListWork1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivIsExpedited, @NonNull ImageView ivIsVerify, @NonNull ImageView ivUrgent,
      @NonNull TextView tvAddress, @NonNull TextView tvCompanyName, @NonNull TextView tvDesc,
      @NonNull TextView tvDistance, @NonNull TextView tvMoney, @NonNull TextView tvNeedName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivIsExpedited = ivIsExpedited;
    this.ivIsVerify = ivIsVerify;
    this.ivUrgent = ivUrgent;
    this.tvAddress = tvAddress;
    this.tvCompanyName = tvCompanyName;
    this.tvDesc = tvDesc;
    this.tvDistance = tvDistance;
    this.tvMoney = tvMoney;
    this.tvNeedName = tvNeedName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeListWork1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and gets no layout params built from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeListWork1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, which bind requires;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_home_list_work_1, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeListWork1Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Lookups run from iv_head to tv_need_name. A null at any step breaks out with id set to that
    // step's resource. For example, if iv_isVerify and tv_money are both absent, only iv_isVerify
    // is reported, because the lookups stop there.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_isExpedited;
      // The cast expects an ImageView. Another view type with this ID throws ClassCastException
      // before the null check is reached.
      ImageView ivIsExpedited = (ImageView) rootView.findViewById(id);
      if (ivIsExpedited == null) {
        break missingId;
      }

      id = R.id.iv_isVerify;
      ImageView ivIsVerify = (ImageView) rootView.findViewById(id);
      if (ivIsVerify == null) {
        break missingId;
      }

      id = R.id.iv_urgent;
      ImageView ivUrgent = (ImageView) rootView.findViewById(id);
      if (ivUrgent == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = (TextView) rootView.findViewById(id);
      if (tvCompanyName == null) {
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
      // Like every lookup here, this searches rootView and its descendants for the first view with
      // the ID.
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_need_name;
      TextView tvNeedName = (TextView) rootView.findViewById(id);
      if (tvNeedName == null) {
        break missingId;
      }

      // Only reached with all ten children found. The cast requires the passed view to be a
      // RelativeLayout.
      return new ItemHomeListWork1Binding((RelativeLayout) rootView, ivHead, ivIsExpedited,
          ivIsVerify, ivUrgent, tvAddress, tvCompanyName, tvDesc, tvDistance, tvMoney, tvNeedName);
    }
    // Turns the failing integer ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

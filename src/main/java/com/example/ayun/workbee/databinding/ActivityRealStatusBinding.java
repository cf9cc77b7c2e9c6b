/*
 * Binds the activity_real_status layout: a LinearLayout root with one ImageView and four
 * TextViews. inflate builds the tree and passes its root to bind, which finds the five children by
 * ID in order. bind constructs the holder only when all five are present; otherwise it throws
 * NullPointerException naming the first missing ID.
 */
package com.example.ayun.workbee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ayun.workbee.R;

public final class ActivityRealStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only image in this binding; bind requires the view under iv_real_status to be an ImageView
   * or the assignment fails with ClassCastException.
   */
  @NonNull
  public final ImageView ivRealStatus;

  @NonNull
  public final TextView tvReReal;

  @NonNull
  public final TextView tvRealStatus;

  @NonNull
  public final TextView tvRealTips;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Private and called only from bind, after each argument has been checked for null; parameter
   * order must match that call, since four of them share the TextView type.
   */
  private ActivityRealStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRealStatus, @NonNull TextView tvReReal, @NonNull TextView tvRealStatus,
      @NonNull TextView tvRealTips, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.ivRealStatus = ivRealStatus;
    this.tvReReal = tvReReal;
    this.tvRealStatus = tvRealStatus;
    this.tvRealTips = tvRealTips;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attach set to false so root stays the inflated layout.
    // Attaching, if requested, is done by addView, which throws when parent is null.
    View root = inflater.inflate(R.layout.activity_real_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealStatusBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookups follow field-name order: iv_real_status, tv_re_real, tv_real_status, tv_real_tips,
      // tv_title_name. This order decides which ID is reported when more than one is missing.
      id = R.id.iv_real_status;
      ImageView ivRealStatus = rootView.findViewById(id);
      if (ivRealStatus == null) {
        break missingId;
      }

      id = R.id.tv_re_real;
      TextView tvReReal = rootView.findViewById(id);
      if (tvReReal == null) {
        break missingId;
      }

      id = R.id.tv_real_status;
      TextView tvRealStatus = rootView.findViewById(id);
      if (tvRealStatus == null) {
        break missingId;
      }

      id = R.id.tv_real_tips;
      TextView tvRealTips = rootView.findViewById(id);
      if (tvRealTips == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      // All five children were found; the cast still requires the layout root to be a
      // LinearLayout.
      return new ActivityRealStatusBinding((LinearLayout) rootView, ivRealStatus, tvReReal,
          tvRealStatus, tvRealTips, tvTitleName);
    }
    // id still holds the last attempted lookup, which is the one that returned null, so the
    // message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

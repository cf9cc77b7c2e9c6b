/*
 * Binds the activity_invite_code layout's two images, title bar and three TextViews to typed
 * fields under a LinearLayout root. inflate builds the tree, and bind resolves iv_head,
 * iv_qr_code, rl_title, tv_id, tv_name and tv_share in that order, throwing at the first one
 * missing. A successful bind means all six fields are non-null.
 */
package com.example.ayun.workbee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ayun.workbee.R;

public final class ActivityInviteCodeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivHead;

  public final ImageView ivQrCode;

  public final RelativeLayout rlTitle;

  public final TextView tvId;

  public final TextView tvName;

  public final TextView tvShare;

  /**
   * Private, so bind is the only source of instances, and it checks every field for null first.
   */
  private ActivityInviteCodeBinding(LinearLayout rootView, ImageView ivHead, ImageView ivQrCode,
      RelativeLayout rlTitle, TextView tvId, TextView tvName, TextView tvShare) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivQrCode = ivQrCode;
    this.rlTitle = rlTitle;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvShare = tvShare;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attachment; the caller decides where the root goes.
   */
  public static ActivityInviteCodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityInviteCodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for that container,
    // while this method keeps control of addView.
    View root = inflater.inflate(R.layout.activity_invite_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityInviteCodeBinding bind(View rootView) {
    // Look up each required view; a missing one breaks out to report its id.
    int id;
    // id is reassigned before each lookup so that the throw below names whichever lookup failed.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a LinearLayout.
      return new ActivityInviteCodeBinding((LinearLayout) rootView, ivHead, ivQrCode, rlTitle, tvId,
          tvName, tvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to one ImageView and five TextViews in the activity_change_identity layout.
 * The inflate overloads create the layout and pass its root to bind. bind finds each view by ID
 * and returns a binding only when all six are present. Otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package com.example.ayun.workbee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ayun.workbee.R;

public final class ActivityChangeIdentityBinding implements ViewBinding {
  /**
   * bind casts the layout root to RelativeLayout, so a layout with another top-level class fails
   * there.
   */
  private final RelativeLayout rootView;

  public final ImageView ivImage;

  public final TextView tvIdentityB;

  public final TextView tvIdentityMc;

  public final TextView tvIdentityMt;

  public final TextView tvIdentityText;

  public final TextView tvIdentityW;

  private ActivityChangeIdentityBinding(RelativeLayout rootView,
      ImageView ivImage, TextView tvIdentityB, TextView tvIdentityMc,
      TextView tvIdentityMt, TextView tvIdentityText,
      TextView tvIdentityW) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvIdentityB = tvIdentityB;
    this.tvIdentityMc = tvIdentityMc;
    this.tvIdentityMt = tvIdentityMt;
    this.tvIdentityText = tvIdentityText;
    this.tvIdentityW = tvIdentityW;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityChangeIdentityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityChangeIdentityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent. When
    // attaching is requested, the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_change_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityChangeIdentityBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Checks run in alphabetical order of ID. For example, if tv_identity_mc is missing, iv_image
    // and tv_identity_b are found, the third lookup breaks out, and the last three are never
    // tried.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_identity_b;
      TextView tvIdentityB = (TextView) rootView.findViewById(id);
      if (tvIdentityB == null) {
        break missingId;
      }

      id = R.id.tv_identity_mc;
      TextView tvIdentityMc = (TextView) rootView.findViewById(id);
      if (tvIdentityMc == null) {
        break missingId;
      }

      id = R.id.tv_identity_mt;
      TextView tvIdentityMt = (TextView) rootView.findViewById(id);
      if (tvIdentityMt == null) {
        break missingId;
      }

      id = R.id.tv_identity_text;
      TextView tvIdentityText = (TextView) rootView.findViewById(id);
      if (tvIdentityText == null) {
        break missingId;
      }

      id = R.id.tv_identity_w;
      TextView tvIdentityW = (TextView) rootView.findViewById(id);
      if (tvIdentityW == null) {
        break missingId;
      }

      return new ActivityChangeIdentityBinding((RelativeLayout) rootView, ivImage, tvIdentityB,
          tvIdentityMc, tvIdentityMt, tvIdentityText, tvIdentityW);
    }
    // getResourceName turns the stored int ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

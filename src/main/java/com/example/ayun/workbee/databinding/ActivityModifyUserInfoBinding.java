/*
 * Maps the activity_modify_user_info layout onto four final fields (an ImageView, a RelativeLayout
 * and two TextViews) plus a LinearLayout root. Both inflate methods create the view tree and
 * delegate to bind. bind searches the root for each id in turn, and any miss raises a
 * NullPointerException whose message carries the missing id's resource name.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ayun.workbee.R;

public final class ActivityModifyUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RelativeLayout rlReal;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRealTipsText;

  private ActivityModifyUserInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull RelativeLayout rlReal, @NonNull TextView tvName, @NonNull TextView tvRealTipsText) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.rlReal = rlReal;
    this.tvName = tvName;
    this.tvRealTipsText = tvRealTipsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityModifyUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching happens only through addView below, which needs a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static ActivityModifyUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_modify_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * iv_head is tried first and tv_real_tips_text last; id always names the view being sought, so
   * on a break it points at the first absent one. For example, missing rl_real and tv_name reports
   * rl_real.
   */
  @NonNull
  public static ActivityModifyUserInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rl_real;
      RelativeLayout rlReal = rootView.findViewById(id);
      if (rlReal == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_real_tips_text;
      TextView tvRealTipsText = rootView.findViewById(id);
      if (tvRealTipsText == null) {
        break missingId;
      }

      // The cast requires the root view passed in to be a LinearLayout.
      return new ActivityModifyUserInfoBinding((LinearLayout) rootView, ivHead, rlReal, tvName,
          tvRealTipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

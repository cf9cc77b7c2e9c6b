/*
 * Wraps one project manager row whose root is a RelativeLayout: a status image, a switch and four
 * text views. bind resolves all six by id in a fixed order. The first null lookup aborts with an
 * exception naming that id, so getRoot and every field refer into one complete tree.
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

/**
 * Binding for R.layout.project_manager_list_item. Every field is a required view.
 */
public final class ProjectManagerListItemBinding implements ViewBinding {
  /**
   * RelativeLayout rather than LinearLayout, matching the cast in bind and the return type of
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final SwitchCompat sw;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReleaseTime;

  @NonNull
  public final TextView tvTime;

  private ProjectManagerListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivStatus, @NonNull SwitchCompat sw, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull TextView tvReleaseTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.sw = sw;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvReleaseTime = tvReleaseTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectManagerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectManagerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only; the addView below is the sole attachment
    // step and runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.project_manager_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectManagerListItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check lands after this block with id holding the failed lookup. For
    // example, if sw is absent, the four text views are never searched and the message names sw.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.sw;
      SwitchCompat sw = rootView.findViewById(id);
      if (sw == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_release_time;
      TextView tvReleaseTime = rootView.findViewById(id);
      if (tvReleaseTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the tree's root is not a RelativeLayout.
      return new ProjectManagerListItemBinding((RelativeLayout) rootView, ivStatus, sw, tvDesc,
          tvName, tvReleaseTime, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException whose message ends with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps one project list row: a status image and two text views. inflate creates the row and bind
 * resolves the three views by id in order. bind throws with the name of the first one not found,
 * so every instance holds all three.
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

/**
 * Binding for R.layout.project_list_item_layout. Every field is a required view.
 */
public final class ProjectListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvProjectDesc;

  @NonNull
  public final TextView tvProjectName;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ProjectListItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
      @NonNull TextView tvProjectDesc, @NonNull TextView tvProjectName) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvProjectDesc = tvProjectDesc;
    this.tvProjectName = tvProjectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating a detached row with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the row take layout params for that container; attachment is left to the
    // addView below so the method can return the row itself.
    View root = inflater.inflate(R.layout.project_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id set to the
    // view that was missing.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_project_desc;
      TextView tvProjectDesc = rootView.findViewById(id);
      if (tvProjectDesc == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so the row layout's root must be of that type.
      return new ProjectListItemLayoutBinding((LinearLayout) rootView, ivStatus, tvProjectDesc,
          tvProjectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_home_list_material_1 layout, whose root is a LinearLayout. Its final fields hold
 * one image view, a nested LinearLayout and five text views. The inflate overloads create the tree
 * and pass its root to bind. bind looks up every child in order and constructs the binding only if
 * none is absent; otherwise it throws with the missing ID's name. llTitle is typed as a container,
 * so callers can change it as a group, for example its visibility.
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
 * Because construction goes only through bind, no field is null once an instance exists.
 */
public final class ItemHomeListMaterial1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvNeedName;

  @NonNull
  public final TextView tvProjectName;

  private ItemHomeListMaterial1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout llTitle, @NonNull TextView tvAddress, @NonNull TextView tvDesc,
      @NonNull TextView tvDistance, @NonNull TextView tvNeedName, @NonNull TextView tvProjectName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llTitle = llTitle;
    this.tvAddress = tvAddress;
    this.tvDesc = tvDesc;
    this.tvDistance = tvDistance;
    this.tvNeedName = tvNeedName;
    this.tvProjectName = tvProjectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeListMaterial1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached item with no parent, so no parent-built layout params are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeListMaterial1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still returns the layout's own root and lets
    // parent build layout params; any attaching happens in the next step.
    View root = inflater.inflate(R.layout.item_home_list_material_1, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeListMaterial1Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Each null result breaks past the return to the throw below. With seven lookups, a missing
    // tv_need_name is found only after the first five succeed, and id then holds
    // R.id.tv_need_name.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // ll_title must be a LinearLayout. Any other view type under this ID throws
      // ClassCastException here.
      LinearLayout llTitle = (LinearLayout) rootView.findViewById(id);
      if (llTitle == null) {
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

      id = R.id.tv_need_name;
      TextView tvNeedName = (TextView) rootView.findViewById(id);
      if (tvNeedName == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = (TextView) rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      // Reached once all seven children are found. The root itself must be a LinearLayout for this
      // cast to succeed.
      return new ItemHomeListMaterial1Binding((LinearLayout) rootView, ivImage, llTitle, tvAddress,
          tvDesc, tvDistance, tvNeedName, tvProjectName);
    }
    // Uses the resource name rather than the raw integer, so the exception shows which entry in
    // the layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

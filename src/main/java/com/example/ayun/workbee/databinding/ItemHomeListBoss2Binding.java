/*
 * Wraps the item_home_list_boss_2 layout, whose root is a RelativeLayout, and exposes two image
 * views and four text views as final fields. The inflate overloads create the tree and hand its
 * root to bind. bind finds each child in a fixed order and builds the binding only when all six
 * are present. Otherwise it throws, naming the first missing ID.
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

public final class ItemHomeListBoss2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private so that bind is the only way in, and bind calls this only after every child has passed
   * its null check.
   */
  private ItemHomeListBoss2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivType, @NonNull TextView tvDesc, @NonNull TextView tvDistance,
      @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivType = ivType;
    this.tvDesc = tvDesc;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeListBoss2Binding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached item with no parent from which to build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeListBoss2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the layout root while still letting parent, if
    // given, build its layout params.
    View root = inflater.inflate(R.layout.item_home_list_boss_2, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeListBoss2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Lookups run iv_head, iv_type, tv_desc, tv_distance, tv_name, tv_price. A break at, say,
    // tv_distance leaves id equal to R.id.tv_distance and skips the later lookups.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_type;
      // A view with this ID that is not an ImageView throws ClassCastException here.
      ImageView ivType = (ImageView) rootView.findViewById(id);
      if (ivType == null) {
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

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a RelativeLayout. Inflating another layout and
      // passing its root here fails even if all the IDs match.
      return new ItemHomeListBoss2Binding((RelativeLayout) rootView, ivHead, ivType, tvDesc,
          tvDistance, tvName, tvPrice);
    }
    // The resource name of the first missing ID becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

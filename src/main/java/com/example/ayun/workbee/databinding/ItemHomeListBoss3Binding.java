/*
 * Binds the item_home_list_boss_3 layout, a LinearLayout root holding one image view and five text
 * views, to final fields. inflate creates the tree and delegates to bind. bind checks each child
 * in turn and returns a binding only when every lookup succeeds. A missing child ends in a
 * NullPointerException that names its resource.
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
 * Every field is set once by the private constructor, and only bind calls that constructor, after
 * all lookups succeed.
 */
public final class ItemHomeListBoss3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  private ItemHomeListBoss3Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull TextView tvAddress, @NonNull TextView tvDesc, @NonNull TextView tvDistance,
      @NonNull TextView tvPrice, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvAddress = tvAddress;
    this.tvDesc = tvDesc;
    this.tvDistance = tvDistance;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeListBoss3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent-built layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeListBoss3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root is returned and bind gets it; the parent is
    // used only for layout params.
    View root = inflater.inflate(R.layout.item_home_list_boss_3, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent is not supported.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeListBoss3Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // The block exits by break only when a lookup returns null. For example, if tv_address and
    // tv_price are both missing, the break happens at tv_address and that ID is the one reported.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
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

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      // The cast throws ClassCastException if this ID belongs to a view that is not a TextView.
      TextView tvProductName = (TextView) rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      // This is reached only with all six children found. It needs rootView to be a LinearLayout.
      return new ItemHomeListBoss3Binding((LinearLayout) rootView, ivHead, tvAddress, tvDesc,
          tvDistance, tvPrice, tvProductName);
    }
    // Resolves the integer ID left by the failed lookup into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_material_detail layout in typed fields. inflate turns the layout into a view
 * tree and hands its root to bind. bind looks up thirteen child views by id and passes them to the
 * private constructor, which stores them in final public fields next to the LinearLayout root that
 * getRoot returns. If any required id cannot be found, the lookup stops and a NullPointerException
 * names that id, so a returned instance never holds a null view.
 */
package com.example.ayun.workbee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ayun.workbee.R;
import com.youth.banner.Banner;

/**
 * Holds the views of one inflated copy of the layout; each field is set once in the constructor
 * and never reassigned.
 */
public final class ActivityMaterialDetailBinding implements ViewBinding {
  /**
   * Top of the view tree, returned by getRoot; bind casts the view it receives to LinearLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivStoreImage;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreDesc;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Private so that instances come only from bind, after every lookup has returned a view.
   */
  private ActivityMaterialDetailBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout clBanner, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ImageView ivCollection, @NonNull ImageView ivLike, @NonNull ImageView ivStoreImage,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvClassify, @NonNull TextView tvDesc,
      @NonNull TextView tvPrice, @NonNull TextView tvStoreAddress, @NonNull TextView tvStoreDesc,
      @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.banner = banner;
    this.clBanner = clBanner;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.ivCollection = ivCollection;
    this.ivLike = ivLike;
    this.ivStoreImage = ivStoreImage;
    this.rlTitle = rlTitle;
    this.tvClassify = tvClassify;
    this.tvDesc = tvDesc;
    this.tvPrice = tvPrice;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreDesc = tvStoreDesc;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no container layout params; the
   * caller must place getRoot() itself, for example as the activity's content view.
   */
  @NonNull
  public static ActivityMaterialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it to build layout params for the root even though
   * attaching is left to addView below; with attachToParent true, parent must be non-null because
   * parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityMaterialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because on attach it would return the parent
    // rather than the layout's root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_material_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is looked up in a fixed order with findViewById, which searches rootView and its
   * descendants. Before each lookup, id is set to the id being tried, so after a break it names
   * the first absent view. Example: if both tv_desc and tv_price are missing, the message names
   * tv_desc because it is checked first.
   */
  @NonNull
  public static ActivityMaterialDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_banner;
      ConstraintLayout clBanner = rootView.findViewById(id);
      if (clBanner == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.iv_collection;
      ImageView ivCollection = rootView.findViewById(id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_store_image;
      ImageView ivStoreImage = rootView.findViewById(id);
      if (ivStoreImage == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_classify;
      TextView tvClassify = rootView.findViewById(id);
      if (tvClassify == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_store_address;
      TextView tvStoreAddress = rootView.findViewById(id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_desc;
      TextView tvStoreDesc = rootView.findViewById(id);
      if (tvStoreDesc == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityMaterialDetailBinding((LinearLayout) rootView, banner, clBanner,
          collapsingToolbarLayout, ivCollection, ivLike, ivStoreImage, rlTitle, tvClassify, tvDesc,
          tvPrice, tvStoreAddress, tvStoreDesc, tvStoreName);
    }
    // Turns the numeric id into its full resource name, so the message says which layout entry is
    // missing instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

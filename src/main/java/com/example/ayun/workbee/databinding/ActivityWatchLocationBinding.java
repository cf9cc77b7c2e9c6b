/*
 * Binds the activity_watch_location layout: the LinearLayout root plus an ImageView and a
 * LinearLayout found by ID. inflate builds the layout and hands its root to bind. bind must find
 * both children before the private constructor runs; otherwise it throws and names the absent ID.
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

import com.example.ayun.workbee.R;

/**
 * A view binding class for the layout file activity_watch_location.xml.
 */
public final class ActivityWatchLocationBinding implements ViewBinding {
  /**
   * The root view of the generated binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llLocation;

  private ActivityWatchLocationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llLocation) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llLocation = llLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params, without attaching, makes inflate return the root itself
    // for bind. Adding the root to parent happens afterwards, only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_watch_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchLocationBinding bind(@NonNull View rootView) {
    int id;
    // iv_back is searched before ll_location, so if both are missing the message names iv_back,
    // and ll_location is never searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed; a root of another type throws
      // ClassCastException.
      return new ActivityWatchLocationBinding((LinearLayout) rootView, ivBack, llLocation);
    }
    // getResourceName turns the ID left in id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

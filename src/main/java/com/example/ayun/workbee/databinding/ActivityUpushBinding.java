/*
 * Wraps the activity_upush layout, whose RelativeLayout root is the only view it exposes. inflate
 * builds the layout and hands the root to bind, which checks it for null and casts it.
 */
package com.example.ayun.workbee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RelativeLayout;

import com.example.ayun.workbee.R;

/**
 * A view binding class for the layout file activity_upush.xml.
 */
public final class ActivityUpushBinding implements ViewBinding {
  /**
   * The root view of the generated binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  private ActivityUpushBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root its layout params and returns the
    // root itself, which bind requires.
    View root = inflater.inflate(R.layout.activity_upush, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpushBinding bind(@NonNull View rootView) {
    // There are no child lookups, so this check is the only guard; a null root fails with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new ActivityUpushBinding((RelativeLayout) rootView);
  }
}

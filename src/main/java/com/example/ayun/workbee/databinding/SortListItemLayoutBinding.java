/*
 * Binds a sort option row: a check image and a text view inside a RelativeLayout root. bind finds
 * the image first, then the text, and throws at the first one not found, so both fields are always
 * set.
 */
package com.example.ayun.workbee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ayun.workbee.R;

/**
 * Binding for R.layout.sort_list_item_layout. Every field is a required view.
 */
public final class SortListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found first by bind, so a row lacking both views reports iv_check.
   */
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvText;

  private SortListItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; attachment happens only in the addView
    // below.
    View root = inflater.inflate(R.layout.sort_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // Casts to RelativeLayout, matching getRoot's return type; any other root type throws
      // ClassCastException.
      return new SortListItemLayoutBinding((RelativeLayout) rootView, ivCheck, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view with a NullPointerException carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

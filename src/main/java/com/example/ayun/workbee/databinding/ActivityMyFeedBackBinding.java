/*
 * Wraps one inflated feedback-screen layout, whose root is a ConstraintLayout, and exposes its
 * empty-content panel, list and title as fields. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up each child by id and builds the wrapper only when all three
 * are found; otherwise it throws. getRoot() returns the view to display, and the public fields
 * give direct access to the children without further lookups.
 */
package com.example.ayun.workbee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ayun.workbee.R;

public final class ActivityMyFeedBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llNullContent;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTitle;

  private ActivityMyFeedBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llNullContent, @NonNull RecyclerView rv,TextView tvTitle) {
    this.rootView = rootView;
    this.llNullContent = llNullContent;
    this.rv = rv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root's layout
    // attributes. Attaching is always done by hand below, so bind receives the root view and not
    // the parent.
    View root = inflater.inflate(R.layout.activity_my_feed_back, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFeedBackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when both ll_null_content and rv are absent, the message
      // names ll_null_content. findViewById searches rootView and all its descendants.
      id = R.id.ll_null_content;
      LinearLayout llNullContent = rootView.findViewById(id);
      if (llNullContent == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A different root type fails here
      // with ClassCastException, even after every child was found.
      return new ActivityMyFeedBackBinding((ConstraintLayout) rootView, llNullContent, rv, tvTitle);
    }
    // getResourceName turns the int id into its full resource name, so the error names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_project_list layout, whose root is a RelativeLayout, to four required
 * children: a LinearLayout under the ID rl_title, a RecyclerView, a SmartRefreshLayout from the
 * scwang refresh library and a support Toolbar. inflate creates the tree and calls bind, which
 * finds each child by ID and throws NullPointerException naming the first one that is absent.
 */
package com.example.ayun.workbee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.ayun.workbee.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityProjectListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed LinearLayout here, while ActivityProjectManagerBinding maps the same rl_title ID to a
   * RelativeLayout. The class each binding checks depends only on its own layout.
   */
  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final Toolbar toolbar;

  private ActivityProjectListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout rlTitle, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srl,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.srl = srl;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so root is the inflated layout itself. A true
    // attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_project_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.rl_title;
      LinearLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout to match getRoot's return type; a different root class
      // throws ClassCastException here, after all four lookups have passed.
      return new ActivityProjectListBinding((RelativeLayout) rootView, rlTitle, rv, srl, toolbar);
    }
    // id is the ID left unresolved when the block was exited. With several children missing, only
    // the first in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

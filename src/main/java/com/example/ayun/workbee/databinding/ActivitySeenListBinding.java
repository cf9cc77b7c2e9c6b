/*
 * Gives typed access to the seen-list layout: inflate builds the tree, then bind looks up the
 * RecyclerView rv, the SmartRefreshLayout srl and the TabLayout tab and wraps them with the root.
 */
package com.example.ayun.workbee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.example.ayun.workbee.R;

/**
 * Binding for R.layout.activity_seen_list. Every field is a required view.
 */
public final class ActivitySeenListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TabLayout tab;

  private ActivitySeenListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout srl, @NonNull TabLayout tab) {
    this.rootView = rootView;
    this.rv = rv;
    this.srl = srl;
    this.tab = tab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeenListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach, so the returned root is detached and has no parent layout
    // params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_seen_list, parent, false);
    // Attaching happens after inflating, so bind sees the layout's own root. A true flag with a
    // null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeenListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go rv, srl, tab and stop at the first null, so only that one id reaches the
    // exception message, even if later views are absent too.
    missingId: {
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

      id = R.id.tab;
      TabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException if the layout's top
      // element has another type.
      return new ActivitySeenListBinding((LinearLayout) rootView, rv, srl, tab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

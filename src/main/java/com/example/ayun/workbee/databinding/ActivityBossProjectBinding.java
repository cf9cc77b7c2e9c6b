/*
 * Gives typed access to eleven child views of R.layout.activity_boss_project, including two
 * RecyclerViews and a TabLayout, under a LinearLayout root. inflate inflates the layout and passes
 * the result to bind, which searches the tree id by id in a fixed order. The first missing id
 * stops the search and becomes the text of a NullPointerException. When every view is found, the
 * references are stored in final fields and are not looked up again.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ayun.workbee.R;

/**
 * A view binding class for the layout R.layout.activity_boss_project.
 */
public final class ActivityBossProjectBinding implements ViewBinding {
  /**
   * Stays private and is reached only through getRoot; bind's cast means the layout's top view has
   * to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContract;

  @NonNull
  public final LinearLayout llOtherNeed;

  @NonNull
  public final RelativeLayout rlMap;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * rv2 and rvContract are both RecyclerView, so only the order of arguments in bind keeps each
   * field tied to the right view.
   */
  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final RecyclerView rvContract;

  /**
   * Typed as the design library's TabLayout, so a view with id tab that is some other class fails
   * with ClassCastException during bind, not later.
   */
  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOtherNeed;

  private ActivityBossProjectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContract, @NonNull LinearLayout llOtherNeed,
      @NonNull RelativeLayout rlMap, @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rv2,
      @NonNull RecyclerView rvContract, @NonNull TabLayout tab, @NonNull TextView tvDesc,
      @NonNull TextView tvManager, @NonNull TextView tvName, @NonNull TextView tvOtherNeed) {
    this.rootView = rootView;
    this.llContract = llContract;
    this.llOtherNeed = llOtherNeed;
    this.rlMap = rlMap;
    this.rlTitle = rlTitle;
    this.rv2 = rv2;
    this.rvContract = rvContract;
    this.tab = tab;
    this.tvDesc = tvDesc;
    this.tvManager = tvManager;
    this.tvName = tvName;
    this.tvOtherNeed = tvOtherNeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBossProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBossProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root while parent still supplies its layout
    // parameters. The optional addView below does the attaching, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_boss_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBossProjectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order and each one sets id first. If ll_contract and
      // ll_other_need exist but rl_map does not, the break leaves id = R.id.rl_map and the later
      // views are never searched.
      id = R.id.ll_contract;
      LinearLayout llContract = rootView.findViewById(id);
      if (llContract == null) {
        break missingId;
      }

      id = R.id.ll_other_need;
      LinearLayout llOtherNeed = rootView.findViewById(id);
      if (llOtherNeed == null) {
        break missingId;
      }

      id = R.id.rl_map;
      RelativeLayout rlMap = rootView.findViewById(id);
      if (rlMap == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_2;
      RecyclerView rv2 = rootView.findViewById(id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.rv_contract;
      RecyclerView rvContract = rootView.findViewById(id);
      if (rvContract == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      TextView tvManager = rootView.findViewById(id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_other_need;
      TextView tvOtherNeed = rootView.findViewById(id);
      if (tvOtherNeed == null) {
        break missingId;
      }

      // Several arguments share a type (two RelativeLayouts, two RecyclerViews, four TextViews),
      // so swapping two of them would still compile but bind the wrong views; keep this order
      // matched to the constructor.
      return new ActivityBossProjectBinding((LinearLayout) rootView, llContract, llOtherNeed,
          rlMap, rlTitle, rv2, rvContract, tab, tvDesc, tvManager, tvName, tvOtherNeed);
    }
    // Turns the failing int id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the need-worker detail layout: a LinearLayout root holding eighteen child views, namely
 * collection and like icons, five containers (header, map, title, collection and recommendation),
 * a recommendation list, nine text views and a divider. inflate builds the tree without attaching
 * it, attaches it to the parent only on request, and passes the root to bind. bind resolves the
 * eighteen ids one by one in a fixed order and stops at the first missing one, so the message
 * names only the earliest absent view in that order. Only a fully resolved set reaches the private
 * constructor, so every public field is non-null.
 */
package com.example.ayun.workbee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ayun.workbee.R;

public final class ActivityNeedWorkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llCollection;

  /**
   * Declared as RelativeLayout, so the layout's ll_head_content element must be a RelativeLayout
   * or a subclass of it. Otherwise the generic findViewById result fails with ClassCastException
   * at the assignment in bind.
   */
  @NonNull
  public final RelativeLayout llHeadContent;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final RelativeLayout rlMap;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNeedName;

  @NonNull
  public final TextView tvProjectDesc;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvRequirement;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as plain View, so any widget class with the id v_divider satisfies the lookup.
   */
  @NonNull
  public final View vDivider;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityNeedWorkerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCollection,
      @NonNull ImageView ivLike, @NonNull LinearLayout llCollection,
      @NonNull RelativeLayout llHeadContent, @NonNull LinearLayout llRecommend,
      @NonNull RelativeLayout rlMap, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvRecommend, @NonNull TextView tvAddress, @NonNull TextView tvDesc,
      @NonNull TextView tvDistance, @NonNull TextView tvMoney, @NonNull TextView tvNeedName,
      @NonNull TextView tvProjectDesc, @NonNull TextView tvProjectName,
      @NonNull TextView tvRequirement, @NonNull TextView tvTime, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivCollection = ivCollection;
    this.ivLike = ivLike;
    this.llCollection = llCollection;
    this.llHeadContent = llHeadContent;
    this.llRecommend = llRecommend;
    this.rlMap = rlMap;
    this.rlTitle = rlTitle;
    this.rvRecommend = rvRecommend;
    this.tvAddress = tvAddress;
    this.tvDesc = tvDesc;
    this.tvDistance = tvDistance;
    this.tvMoney = tvMoney;
    this.tvNeedName = tvNeedName;
    this.tvProjectDesc = tvProjectDesc;
    this.tvProjectName = tvProjectName;
    this.tvRequirement = tvRequirement;
    this.tvTime = tvTime;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNeedWorkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNeedWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told never to attach, so it returns the layout's root. A non-null parent still
    // provides layout params for that root.
    View root = inflater.inflate(R.layout.activity_need_worker, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNeedWorkerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order matters only for the error: with both iv_like and tv_time absent, the block
      // exits at iv_like and the message names it.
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

      id = R.id.ll_collection;
      LinearLayout llCollection = rootView.findViewById(id);
      if (llCollection == null) {
        break missingId;
      }

      id = R.id.ll_head_content;
      // The generic findViewById result is cast to RelativeLayout at this assignment. A mismatched
      // element type therefore throws ClassCastException instead of breaking out of the block.
      RelativeLayout llHeadContent = rootView.findViewById(id);
      if (llHeadContent == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout llRecommend = rootView.findViewById(id);
      if (llRecommend == null) {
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

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = rootView.findViewById(id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_need_name;
      TextView tvNeedName = rootView.findViewById(id);
      if (tvNeedName == null) {
        break missingId;
      }

      id = R.id.tv_project_desc;
      TextView tvProjectDesc = rootView.findViewById(id);
      if (tvProjectDesc == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_requirement;
      TextView tvRequirement = rootView.findViewById(id);
      if (tvRequirement == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // This is the last lookup, so a miss here means all seventeen earlier views were found.
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eighteen lookups. A root of another type
      // throws ClassCastException here.
      return new ActivityNeedWorkerBinding((LinearLayout) rootView, ivCollection, ivLike,
          llCollection, llHeadContent, llRecommend, rlMap, rlTitle, rvRecommend, tvAddress, tvDesc,
          tvDistance, tvMoney, tvNeedName, tvProjectDesc, tvProjectName, tvRequirement, tvTime,
          vDivider);
    }
    // id holds the id of the lookup that failed. getResourceName converts it to the resource's
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

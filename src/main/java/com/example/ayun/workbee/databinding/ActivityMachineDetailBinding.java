/*
 * Binds the activity_machine_detail layout to eighteen typed final fields plus the root: a scroll
 * container, two lists, a title bar, several image and text views, and a divider. Callers inflate
 * it through either overload or bind an existing tree, and both paths end in bind. bind looks up
 * the eighteen children in a fixed order and either builds the binding with all of them or throws,
 * naming the first absent id.
 */
package com.example.ayun.workbee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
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

public final class ActivityMachineDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMachineStatus;

  /**
   * Typed RelativeLayout, while llRecommend is a LinearLayout. findViewById takes its return type
   * from the declared variable, so a layout element of another class fails with ClassCastException
   * inside bind.
   */
  @NonNull
  public final RelativeLayout llInfo;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final NestedScrollView ns;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvList;

  @NonNull
  public final TextView tvNeedName;

  @NonNull
  public final TextView tvRequirement;

  /**
   * Typed as plain View, so bind accepts any element class for v_divider; of the eighteen lookups,
   * this is the only one that cannot fail on type.
   */
  @NonNull
  public final View vDivider;

  /**
   * The nineteen parameters are filled positionally by the call in bind, so reordering them here
   * means reordering that call as well.
   */
  private ActivityMachineDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCollection, @NonNull ImageView ivHead, @NonNull ImageView ivLike,
      @NonNull ImageView ivMachineStatus, @NonNull RelativeLayout llInfo,
      @NonNull LinearLayout llRecommend, @NonNull NestedScrollView ns,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvList,
      @NonNull RecyclerView rvRecommend, @NonNull TextView tvAddress, @NonNull TextView tvDesc,
      @NonNull TextView tvDistance, @NonNull TextView tvIdentity, @NonNull TextView tvList,
      @NonNull TextView tvNeedName, @NonNull TextView tvRequirement, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivCollection = ivCollection;
    this.ivHead = ivHead;
    this.ivLike = ivLike;
    this.ivMachineStatus = ivMachineStatus;
    this.llInfo = llInfo;
    this.llRecommend = llRecommend;
    this.ns = ns;
    this.rlTitle = rlTitle;
    this.rvList = rvList;
    this.rvRecommend = rvRecommend;
    this.tvAddress = tvAddress;
    this.tvDesc = tvDesc;
    this.tvDistance = tvDistance;
    this.tvIdentity = tvIdentity;
    this.tvList = tvList;
    this.tvNeedName = tvNeedName;
    this.tvRequirement = tvRequirement;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMachineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMachineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards only on request. Calling with
    // attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_machine_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMachineDetailBinding bind(@NonNull View rootView) {
    int id;
    // The eighteen lookups share one id variable, and the value held at a break is the one
    // reported. If tv_distance is missing, the first twelve were found, id holds R.id.tv_distance,
    // and the last five are skipped.
    missingId: {
      id = R.id.iv_collection;
      ImageView ivCollection = rootView.findViewById(id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_machine_status;
      ImageView ivMachineStatus = rootView.findViewById(id);
      if (ivMachineStatus == null) {
        break missingId;
      }

      id = R.id.ll_info;
      RelativeLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout llRecommend = rootView.findViewById(id);
      if (llRecommend == null) {
        break missingId;
      }

      // findViewById searches the whole subtree under rootView, so it does not matter how deeply
      // ns or any other child is nested.
      id = R.id.ns;
      NestedScrollView ns = rootView.findViewById(id);
      if (ns == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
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

      id = R.id.tv_identity;
      TextView tvIdentity = rootView.findViewById(id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.tv_list;
      TextView tvList = rootView.findViewById(id);
      if (tvList == null) {
        break missingId;
      }

      id = R.id.tv_need_name;
      TextView tvNeedName = rootView.findViewById(id);
      if (tvNeedName == null) {
        break missingId;
      }

      id = R.id.tv_requirement;
      TextView tvRequirement = rootView.findViewById(id);
      if (tvRequirement == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a root of another class throws here
      // after all eighteen lookups succeed.
      return new ActivityMachineDetailBinding((LinearLayout) rootView, ivCollection, ivHead, ivLike,
          ivMachineStatus, llInfo, llRecommend, ns, rlTitle, rvList, rvRecommend, tvAddress,
          tvDesc, tvDistance, tvIdentity, tvList, tvNeedName, tvRequirement, vDivider);
    }
    // Only a break reaches this point. The id's name goes into the exception text, and no binding
    // is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

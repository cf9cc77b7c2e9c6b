/*
 * Binds the activity_company_need layout to typed view references: inflate builds the view tree
 * and passes its root to bind, which looks up twenty-one views by id and stores them in public
 * final fields. The lookups run in the order the fields are declared, and a binding is created
 * only if every one of them succeeds. That means code holding an instance can use any field, such
 * as rvRecommend or tvMoney, without a null check. The root is a FrameLayout that callers get
 * through getRoot.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ayun.workbee.R;

public final class ActivityCompanyNeedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivCompanyIcon;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llAuth;

  @NonNull
  public final LinearLayout llCompanyInfo;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final LinearLayout llRecommend;

  /**
   * Typed as NestedScrollView, so the view with id ns must be that class or a subclass, otherwise
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NestedScrollView ns;

  @NonNull
  public final RelativeLayout rlMap;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCompanyDesc;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNeedName;

  @NonNull
  public final TextView tvRequirement;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared as a plain View, so any widget carrying the v_divider id satisfies the lookup.
   */
  @NonNull
  public final View vDivider;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter in
   * this same order.
   */
  private ActivityCompanyNeedBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCollection, @NonNull ImageView ivCompanyIcon, @NonNull ImageView ivLike,
      @NonNull LinearLayout llAuth, @NonNull LinearLayout llCompanyInfo,
      @NonNull LinearLayout llDesc, @NonNull LinearLayout llRecommend, @NonNull NestedScrollView ns,
      @NonNull RelativeLayout rlMap, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvRecommend, @NonNull TextView tvAddress,
      @NonNull TextView tvCompanyDesc, @NonNull TextView tvCompanyName, @NonNull TextView tvDesc,
      @NonNull TextView tvDistance, @NonNull TextView tvMoney, @NonNull TextView tvNeedName,
      @NonNull TextView tvRequirement, @NonNull TextView tvTime, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivCollection = ivCollection;
    this.ivCompanyIcon = ivCompanyIcon;
    this.ivLike = ivLike;
    this.llAuth = llAuth;
    this.llCompanyInfo = llCompanyInfo;
    this.llDesc = llDesc;
    this.llRecommend = llRecommend;
    this.ns = ns;
    this.rlMap = rlMap;
    this.rlTitle = rlTitle;
    this.rvRecommend = rvRecommend;
    this.tvAddress = tvAddress;
    this.tvCompanyDesc = tvCompanyDesc;
    this.tvCompanyName = tvCompanyName;
    this.tvDesc = tvDesc;
    this.tvDistance = tvDistance;
    this.tvMoney = tvMoney;
    this.tvNeedName = tvNeedName;
    this.tvRequirement = tvRequirement;
    this.tvTime = tvTime;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyNeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's own XML layout params are not applied until
    // some caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyNeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only to get matching layout params; attaching is left to the
    // explicit addView that follows, so it happens at most once.
    View root = inflater.inflate(R.layout.activity_company_need, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyNeedBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the constructor call and
    // falls through to the exception. With twenty-one lookups, only the first missing view is
    // reported even if several are absent.
    missingId: {
      id = R.id.iv_collection;
      // findViewById searches rootView and its descendants; the result is cast to the declared
      // local type at assignment, so a view of the wrong class throws ClassCastException rather
      // than breaking out.
      ImageView ivCollection = rootView.findViewById(id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_company_icon;
      ImageView ivCompanyIcon = rootView.findViewById(id);
      if (ivCompanyIcon == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_auth;
      LinearLayout llAuth = rootView.findViewById(id);
      if (llAuth == null) {
        break missingId;
      }

      id = R.id.ll_company_info;
      LinearLayout llCompanyInfo = rootView.findViewById(id);
      if (llCompanyInfo == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      LinearLayout llDesc = rootView.findViewById(id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout llRecommend = rootView.findViewById(id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.ns;
      NestedScrollView ns = rootView.findViewById(id);
      if (ns == null) {
        break missingId;
      }

      id = R.id.rl_map;
      RelativeLayout rlMap = rootView.findViewById(id);
      if (rlMap == null) {
        break missingId;
      }

      // The lookup is scoped to this rootView, so an rl_title in another layout, such as the
      // collection screen, does not affect it.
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

      id = R.id.tv_company_desc;
      TextView tvCompanyDesc = rootView.findViewById(id);
      if (tvCompanyDesc == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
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
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order; if two neighbouring views of the
      // same type are swapped, such as tvDesc and tvDistance, it still compiles but binds the
      // wrong fields.
      return new ActivityCompanyNeedBinding((FrameLayout) rootView, ivCollection, ivCompanyIcon,
          ivLike, llAuth, llCompanyInfo, llDesc, llRecommend, ns, rlMap, rlTitle, rvRecommend,
          tvAddress, tvCompanyDesc, tvCompanyName, tvDesc, tvDistance, tvMoney, tvNeedName,
          tvRequirement, tvTime, vDivider);
    }
    // id is the id of the lookup that failed, e.g. R.id.tv_money if only that view is missing;
    // getResourceName turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

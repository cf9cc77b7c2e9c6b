/*
 * Collects typed references to the root LinearLayout and thirty required child views of the
 * activity_project_detail layout. These include image views, four RecyclerViews, a
 * NestedScrollView and a support-library TabLayout. Both inflate overloads end in bind, which
 * resolves every child by ID in a fixed sequence and passes them all to the private constructor.
 * If any lookup returns null, construction is abandoned with a NullPointerException naming the
 * missing ID. An instance therefore only exists with every field set, and since the fields are
 * final they keep pointing at the same views for the binding's lifetime.
 */
package com.example.ayun.workbee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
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

public final class ActivityProjectDetailBinding implements ViewBinding {
  /**
   * Kept apart from the public child fields and returned through getRoot. It is typed LinearLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llCollection;

  @NonNull
  public final LinearLayout llCompanyInfo;

  @NonNull
  public final LinearLayout llContract;

  @NonNull
  public final LinearLayout llOtherNeed;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlMap;

  @NonNull
  public final RelativeLayout rlMatch;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * One of four RecyclerViews held here. The binding only supplies the views, so an adapter and a
   * layout manager still have to be attached by calling code before any rows appear.
   */
  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final RecyclerView rvContract;

  @NonNull
  public final RecyclerView rvMatch;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * TabLayout comes from the support design library, so that dependency must be on the compile
   * classpath for this class to build.
   */
  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNeed;

  @NonNull
  public final TextView tvNeedName;

  @NonNull
  public final TextView tvOtherNeed;

  @NonNull
  public final TextView tvRequirement;

  /**
   * Both divider fields are typed as plain View, so bind accepts any view class under their IDs.
   * The other fields need the found view to be of their declared class.
   */
  @NonNull
  public final View vCollectionDivider;

  @NonNull
  public final View vDivider;

  /**
   * Argument order must match the call at the end of bind exactly. Many parameters share a type,
   * so swapping two of the same type would still compile and bind the wrong views to those fields.
   */
  private ActivityProjectDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCollection, @NonNull ImageView ivImage, @NonNull ImageView ivLike,
      @NonNull LinearLayout llCollection, @NonNull LinearLayout llCompanyInfo,
      @NonNull LinearLayout llContract, @NonNull LinearLayout llOtherNeed,
      @NonNull LinearLayout llRecommend, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout rlMap, @NonNull RelativeLayout rlMatch, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rv2, @NonNull RecyclerView rvContract, @NonNull RecyclerView rvMatch,
      @NonNull RecyclerView rvRecommend, @NonNull NestedScrollView scrollView,
      @NonNull TabLayout tab, @NonNull TextView tvAddress, @NonNull TextView tvChat,
      @NonNull TextView tvCompanyName, @NonNull TextView tvDesc, @NonNull TextView tvDistance,
      @NonNull TextView tvName, @NonNull TextView tvNeed, @NonNull TextView tvNeedName,
      @NonNull TextView tvOtherNeed, @NonNull TextView tvRequirement,
      @NonNull View vCollectionDivider, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivCollection = ivCollection;
    this.ivImage = ivImage;
    this.ivLike = ivLike;
    this.llCollection = llCollection;
    this.llCompanyInfo = llCompanyInfo;
    this.llContract = llContract;
    this.llOtherNeed = llOtherNeed;
    this.llRecommend = llRecommend;
    this.llTitle = llTitle;
    this.rlMap = rlMap;
    this.rlMatch = rlMatch;
    this.rlTitle = rlTitle;
    this.rv2 = rv2;
    this.rvContract = rvContract;
    this.rvMatch = rvMatch;
    this.rvRecommend = rvRecommend;
    this.scrollView = scrollView;
    this.tab = tab;
    this.tvAddress = tvAddress;
    this.tvChat = tvChat;
    this.tvCompanyName = tvCompanyName;
    this.tvDesc = tvDesc;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvNeed = tvNeed;
    this.tvNeedName = tvNeedName;
    this.tvOtherNeed = tvOtherNeed;
    this.tvRequirement = tvRequirement;
    this.vCollectionDivider = vCollectionDivider;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater unable to build layout parameters for the root, so layout_
    // attributes on the root element are not applied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed unconditionally so that root is the inflated layout and not the parent; the
    // parent only shapes the root's layout parameters here.
    View root = inflater.inflate(R.layout.activity_project_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or addView throws NullPointerException
      // before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    // Every break leaves this block with id set to the ID that came back null, skipping the
    // constructor call and landing on the error path below.
    missingId: {
      id = R.id.iv_collection;
      // findViewById's result type is inferred from this variable. If the view under this ID is
      // not an ImageView, a ClassCastException is thrown at this assignment rather than the
      // missing-view error.
      ImageView ivCollection = rootView.findViewById(id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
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

      id = R.id.ll_company_info;
      LinearLayout llCompanyInfo = rootView.findViewById(id);
      if (llCompanyInfo == null) {
        break missingId;
      }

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

      id = R.id.ll_recommend;
      LinearLayout llRecommend = rootView.findViewById(id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_map;
      RelativeLayout rlMap = rootView.findViewById(id);
      if (rlMap == null) {
        break missingId;
      }

      id = R.id.rl_match;
      RelativeLayout rlMatch = rootView.findViewById(id);
      if (rlMatch == null) {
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

      id = R.id.rv_match;
      RecyclerView rvMatch = rootView.findViewById(id);
      if (rvMatch == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = rootView.findViewById(id);
      if (rvRecommend == null) {
        break missingId;
      }

      // Unlike the other IDs here, this one is not snake case, so the field and the ID share the
      // same name, scrollView.
      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = rootView.findViewById(id);
      if (tvChat == null) {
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

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_need;
      TextView tvNeed = rootView.findViewById(id);
      if (tvNeed == null) {
        break missingId;
      }

      id = R.id.tv_need_name;
      TextView tvNeedName = rootView.findViewById(id);
      if (tvNeedName == null) {
        break missingId;
      }

      id = R.id.tv_other_need;
      TextView tvOtherNeed = rootView.findViewById(id);
      if (tvOtherNeed == null) {
        break missingId;
      }

      id = R.id.tv_requirement;
      TextView tvRequirement = rootView.findViewById(id);
      if (tvRequirement == null) {
        break missingId;
      }

      // Typed as View, so this lookup only checks that some view carries the ID, whatever its
      // class.
      id = R.id.v_collection_divider;
      View vCollectionDivider = rootView.findViewById(id);
      if (vCollectionDivider == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed. The arguments follow the same order as the
      // lookups, and the root cast can still throw ClassCastException if the layout's root element
      // is not a LinearLayout.
      return new ActivityProjectDetailBinding((LinearLayout) rootView, ivCollection, ivImage, ivLike,
          llCollection, llCompanyInfo, llContract, llOtherNeed, llRecommend, llTitle, rlMap,
          rlMatch, rlTitle, rv2, rvContract, rvMatch, rvRecommend, scrollView, tab, tvAddress,
          tvChat, tvCompanyName, tvDesc, tvDistance, tvName, tvNeed, tvNeedName, tvOtherNeed,
          tvRequirement, vCollectionDivider, vDivider);
    }
    // For example, if ll_recommend and tv_chat were both missing, ll_recommend is looked up first
    // and only its name is reported. getResourceName returns it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

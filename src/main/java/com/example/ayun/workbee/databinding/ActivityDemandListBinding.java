/*
 * Binds the activity_demand_list layout to typed fields. It mixes platform widgets,
 * support-library ConstraintLayout and RecyclerView, and a SmartRefreshLayout from the scwang
 * library. Either inflate overload inflates the layout and passes its root to bind, which can also
 * be called directly on an existing root. bind resolves each required ID in order and returns a
 * complete instance only when every one is found. The root view must be a FrameLayout.
 */
package com.example.ayun.workbee.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ayun.workbee.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityDemandListBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as FrameLayout; the cast in bind guarantees that type.
   */
  private final FrameLayout rootView;

  public final ConstraintLayout clPostType;

  public final ConstraintLayout clProjectType;

  public final EditText etSearch;

  public final ImageView ivDown1;

  public final ImageView ivDown2;

  public final ImageView ivDown3;

  public final ImageView ivSortTips;

  public final LinearLayout llPost;

  public final RelativeLayout rlListView;

  public final RelativeLayout rlMap;

  public final RelativeLayout rlSort;

  /**
   * rv, rvSort, rvTag1 and rvTag2 are each found by their own ID and checked only against the
   * RecyclerView type. Swapping two of these IDs in the layout would therefore swap the fields
   * without any error.
   */
  public final RecyclerView rv;

  public final RecyclerView rvSort;

  public final RecyclerView rvTag1;

  public final RecyclerView rvTag2;

  /**
   * bind casts the view with this ID to SmartRefreshLayout, so the layout must use that class or a
   * subclass of it here.
   */
  public final SmartRefreshLayout srl;

  public final TextView tvCity;

  public final TextView tvPost;

  public final TextView tvProjectType;

  public final TextView tvSort;

  public final TextView tvTitle;

  /**
   * Called only from bind, and only once all twenty-one lookups have returned non-null views.
   */
  private ActivityDemandListBinding(FrameLayout rootView, ConstraintLayout clPostType,
      ConstraintLayout clProjectType, EditText etSearch, ImageView ivDown1, ImageView ivDown2,
      ImageView ivDown3, ImageView ivSortTips, LinearLayout llPost, RelativeLayout rlListView,
      RelativeLayout rlMap, RelativeLayout rlSort, RecyclerView rv, RecyclerView rvSort,
      RecyclerView rvTag1, RecyclerView rvTag2, SmartRefreshLayout srl, TextView tvCity,
      TextView tvPost, TextView tvProjectType, TextView tvSort, TextView tvTitle) {
    this.rootView = rootView;
    this.clPostType = clPostType;
    this.clProjectType = clProjectType;
    this.etSearch = etSearch;
    this.ivDown1 = ivDown1;
    this.ivDown2 = ivDown2;
    this.ivDown3 = ivDown3;
    this.ivSortTips = ivSortTips;
    this.llPost = llPost;
    this.rlListView = rlListView;
    this.rlMap = rlMap;
    this.rlSort = rlSort;
    this.rv = rv;
    this.rvSort = rvSort;
    this.rvTag1 = rvTag1;
    this.rvTag2 = rvTag2;
    this.srl = srl;
    this.tvCity = tvCity;
    this.tvPost = tvPost;
    this.tvProjectType = tvProjectType;
    this.tvSort = tvSort;
    this.tvTitle = tvTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root has no parent-derived layout params
   * until it is added somewhere.
   */
  public static ActivityDemandListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDemandListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root, while parent still
    // supplies its layout params. parent must be non-null whenever attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_demand_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDemandListBinding bind(View rootView) {
    int id;
    missingId: {
      // Each step records the ID before looking it up. A failed lookup breaks out with that ID
      // still set, and the code after the block reports it.
      id = R.id.cl_post_type;
      ConstraintLayout clPostType = rootView.findViewById(R.id.cl_post_type);
      if (clPostType == null) {
        break missingId;
      }

      id = R.id.cl_project_type;
      ConstraintLayout clProjectType = rootView.findViewById(R.id.cl_project_type);
      if (clProjectType == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(R.id.et_search);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_down1;
      ImageView ivDown1 = rootView.findViewById(R.id.iv_down1);
      if (ivDown1 == null) {
        break missingId;
      }

      id = R.id.iv_down2;
      ImageView ivDown2 = rootView.findViewById(R.id.iv_down2);
      if (ivDown2 == null) {
        break missingId;
      }

      id = R.id.iv_down3;
      ImageView ivDown3 = rootView.findViewById(R.id.iv_down3);
      if (ivDown3 == null) {
        break missingId;
      }

      id = R.id.iv_sort_tips;
      ImageView ivSortTips = rootView.findViewById(R.id.iv_sort_tips);
      if (ivSortTips == null) {
        break missingId;
      }

      id = R.id.ll_post;
      LinearLayout llPost = rootView.findViewById(R.id.ll_post);
      if (llPost == null) {
        break missingId;
      }

      id = R.id.rl_list_view;
      RelativeLayout rlListView = rootView.findViewById(R.id.rl_list_view);
      if (rlListView == null) {
        break missingId;
      }

      id = R.id.rl_map;
      RelativeLayout rlMap = rootView.findViewById(R.id.rl_map);
      if (rlMap == null) {
        break missingId;
      }

      id = R.id.rl_sort;
      RelativeLayout rlSort = rootView.findViewById(R.id.rl_sort);
      if (rlSort == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(R.id.rv);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_sort;
      RecyclerView rvSort = rootView.findViewById(R.id.rv_sort);
      if (rvSort == null) {
        break missingId;
      }

      id = R.id.rv_tag1;
      RecyclerView rvTag1 = rootView.findViewById(R.id.rv_tag1);
      if (rvTag1 == null) {
        break missingId;
      }

      id = R.id.rv_tag2;
      RecyclerView rvTag2 = rootView.findViewById(R.id.rv_tag2);
      if (rvTag2 == null) {
        break missingId;
      }

      // If srl is absent, id equals R.id.srl at the break and the error names srl. The views found
      // before it are dropped, because no instance is built.
      id = R.id.srl;
      SmartRefreshLayout srl = rootView.findViewById(R.id.srl);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(R.id.tv_city);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TextView tvPost = rootView.findViewById(R.id.tv_post);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tv_project_type;
      TextView tvProjectType = rootView.findViewById(R.id.tv_project_type);
      if (tvProjectType == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = rootView.findViewById(R.id.tv_sort);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all lookups succeed. A wrong root type surfaces as
      // ClassCastException rather than the missing-view message.
      return new ActivityDemandListBinding((FrameLayout) rootView, clPostType, clProjectType,
          etSearch, ivDown1, ivDown2, ivDown3, ivSortTips, llPost, rlListView, rlMap, rlSort, rv,
          rvSort, rvTag1, rvTag2, srl, tvCity, tvPost, tvProjectType, tvSort, tvTitle);
    }
    // getResourceName turns the integer ID into a name that includes package and type, for example
    // one ending in id/tv_title, which is then used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a fragment layout with a LinearLayout root to eighteen child views: two ConstraintLayouts,
 * four images, two LinearLayouts, three RecyclerViews, a SmartRefreshLayout and six text views.
 * Both inflate overloads inflate fragment_find_worker and pass the root to bind. bind resolves
 * every view in a fixed order and either returns the binding or throws for the first missing id.
 * The fields are final and set once in the private constructor, so a binding always refers to the
 * views of one inflated tree.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ayun.workbee.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentFindWorkerBinding implements ViewBinding {
  /**
   * rootView is kept private and reached through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCity;

  @NonNull
  public final ConstraintLayout clPost;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivDown1;

  @NonNull
  public final ImageView ivDown2;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final LinearLayout llPost;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvTag1;

  @NonNull
  public final RecyclerView rvTag2;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvPostCancel;

  @NonNull
  public final TextView tvPostConfirm;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so bind is the only way to build one. Its argument order must
   * match this parameter list exactly, because neighbours such as rvTag1 and rvTag2 share a type
   * and a swap would still compile.
   */
  private FragmentFindWorkerBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCity, @NonNull ConstraintLayout clPost,
      @NonNull ImageView ivCancel, @NonNull ImageView ivDown1, @NonNull ImageView ivDown2,
      @NonNull ImageView ivSort, @NonNull LinearLayout llPost, @NonNull LinearLayout llSort,
      @NonNull RecyclerView rv, @NonNull RecyclerView rvTag1, @NonNull RecyclerView rvTag2,
      @NonNull SmartRefreshLayout srl, @NonNull TextView tvCity, @NonNull TextView tvPost,
      @NonNull TextView tvPostCancel, @NonNull TextView tvPostConfirm, @NonNull TextView tvSort,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clCity = clCity;
    this.clPost = clPost;
    this.ivCancel = ivCancel;
    this.ivDown1 = ivDown1;
    this.ivDown2 = ivDown2;
    this.ivSort = ivSort;
    this.llPost = llPost;
    this.llSort = llSort;
    this.rv = rv;
    this.rvTag1 = rvTag1;
    this.rvTag2 = rvTag2;
    this.srl = srl;
    this.tvCity = tvCity;
    this.tvPost = tvPost;
    this.tvPostCancel = tvPostCancel;
    this.tvPostConfirm = tvPostConfirm;
    this.tvSort = tvSort;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindWorkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off and adding the view afterwards means the returned view is
    // always the layout's own root, which bind needs. Inflating attached would return parent
    // instead.
    View root = inflater.inflate(R.layout.fragment_find_worker, parent, false);
    // When this is true, parent must not be null; the one-argument overload never takes this
    // branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindWorkerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Each step stores its id before the lookup, so after a break id names exactly the view that
    // was not found. For example, if tv_sort is missing, the sixteen earlier lookups succeed and
    // the message names tv_sort.
    missingId: {
      id = R.id.cl_city;
      ConstraintLayout clCity = rootView.findViewById(id);
      if (clCity == null) {
        break missingId;
      }

      id = R.id.cl_post;
      ConstraintLayout clPost = rootView.findViewById(id);
      if (clPost == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_down1;
      ImageView ivDown1 = rootView.findViewById(id);
      if (ivDown1 == null) {
        break missingId;
      }

      id = R.id.iv_down2;
      ImageView ivDown2 = rootView.findViewById(id);
      if (ivDown2 == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = rootView.findViewById(id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.ll_post;
      LinearLayout llPost = rootView.findViewById(id);
      if (llPost == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = rootView.findViewById(id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_tag1;
      RecyclerView rvTag1 = rootView.findViewById(id);
      if (rvTag1 == null) {
        break missingId;
      }

      id = R.id.rv_tag2;
      RecyclerView rvTag2 = rootView.findViewById(id);
      if (rvTag2 == null) {
        break missingId;
      }

      id = R.id.srl;
      // The lookup result is assigned without a check, so the view with this id must be a
      // SmartRefreshLayout; a view of another class here fails with ClassCastException.
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TextView tvPost = rootView.findViewById(id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tv_post_cancel;
      TextView tvPostCancel = rootView.findViewById(id);
      if (tvPostCancel == null) {
        break missingId;
      }

      id = R.id.tv_post_confirm;
      TextView tvPostConfirm = rootView.findViewById(id);
      if (tvPostConfirm == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must remain a LinearLayout
      // for the binding to build.
      return new FragmentFindWorkerBinding((LinearLayout) rootView, clCity, clPost, ivCancel, ivDown1,
          ivDown2, ivSort, llPost, llSort, rv, rvTag1, rvTag2, srl, tvCity, tvPost, tvPostCancel,
          tvPostConfirm, tvSort, tvTitle);
    }
    // This is reached only after a break. getResourceName resolves the stored id to its resource
    // name, so the exception text names the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

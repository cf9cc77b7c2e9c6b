/*
 * Binds the activity_find_worker layout to twenty-seven typed fields: its app bar, toolbar,
 * coordinator, banner, refresh container, three RecyclerViews, the tvTab TextViews and the sort,
 * city and post views. inflate builds the tree and passes its root to bind. bind checks every id
 * in a fixed order and either returns a binding holding all of them or throws naming the first one
 * it could not find. Binding is all-or-nothing: a layout lacking any one of these ids cannot be
 * bound, even if a screen never touches that view.
 */
package com.example.ayun.workbee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ayun.workbee.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class ActivityFindWorkerBinding implements ViewBinding {
  /**
   * The root is a LinearLayout even though the tree also holds a CoordinatorLayout, so the
   * coordinator is a descendant reached through its own field, not through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field keeps the exact class its lookup in bind assigns it to. If the layout puts one of
   * these ids on a view of another class, bind fails with ClassCastException rather than with the
   * missing-view error.
   */
  @NonNull
  public final AppBarLayout appbar;

  /**
   * banner and srl use classes from the imported com.youth.banner and com.scwang.smartrefresh
   * libraries, so the views with those ids must be instances of those classes or their subclasses.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final ConstraintLayout clCity;

  @NonNull
  public final ConstraintLayout clPost;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView ivDown1;

  @NonNull
  public final ImageView ivDown2;

  @NonNull
  public final ImageView ivPostClose;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final LinearLayout llPick;

  @NonNull
  public final LinearLayout llPost;

  @NonNull
  public final LinearLayout llSort;

  /**
   * rv, rvTag1 and rvTag2 are three separate RecyclerViews; each needs its own adapter and layout
   * manager from the caller before it shows items.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvTag1;

  @NonNull
  public final RecyclerView rvTag2;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final Toolbar toolbar;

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
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order matches the order of lookups in bind and the arguments it passes here, so
   * adding a view means changing all three in step.
   */
  private ActivityFindWorkerBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull Banner banner, @NonNull ConstraintLayout clBanner, @NonNull ConstraintLayout clCity,
      @NonNull ConstraintLayout clPost, @NonNull CoordinatorLayout coordinator,
      @NonNull ImageView ivDown1, @NonNull ImageView ivDown2, @NonNull ImageView ivPostClose,
      @NonNull ImageView ivSort, @NonNull LinearLayout llPick, @NonNull LinearLayout llPost,
      @NonNull LinearLayout llSort, @NonNull RecyclerView rv, @NonNull RecyclerView rvTag1,
      @NonNull RecyclerView rvTag2, @NonNull SmartRefreshLayout srl, @NonNull Toolbar toolbar,
      @NonNull TextView tvCity, @NonNull TextView tvPost, @NonNull TextView tvPostCancel,
      @NonNull TextView tvPostConfirm, @NonNull TextView tvSort, @NonNull TextView tvTab1,
      @NonNull TextView tvTab2, @NonNull TextView tvTab3, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.banner = banner;
    this.clBanner = clBanner;
    this.clCity = clCity;
    this.clPost = clPost;
    this.coordinator = coordinator;
    this.ivDown1 = ivDown1;
    this.ivDown2 = ivDown2;
    this.ivPostClose = ivPostClose;
    this.ivSort = ivSort;
    this.llPick = llPick;
    this.llPost = llPost;
    this.llSort = llSort;
    this.rv = rv;
    this.rvTag1 = rvTag1;
    this.rvTag2 = rvTag2;
    this.srl = srl;
    this.toolbar = toolbar;
    this.tvCity = tvCity;
    this.tvPost = tvPost;
    this.tvPostCancel = tvPostCancel;
    this.tvPostConfirm = tvPostConfirm;
    this.tvSort = tvSort;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindWorkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for a screen's own content view: no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself. With true it would
    // return the parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_find_worker, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindWorkerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id names it in the error below.
    int id;
    // Each failed lookup jumps straight to the error path, with id still holding the id that
    // failed, so a single throw covers every view.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cl_banner;
      ConstraintLayout clBanner = rootView.findViewById(id);
      if (clBanner == null) {
        break missingId;
      }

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

      id = R.id.coordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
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

      id = R.id.iv_post_close;
      ImageView ivPostClose = rootView.findViewById(id);
      if (ivPostClose == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = rootView.findViewById(id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.ll_pick;
      LinearLayout llPick = rootView.findViewById(id);
      if (llPick == null) {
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

      // srl is looked up like any other view; no refresh listener is set here, which leaves that
      // to the caller.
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

      // The ids tv_tab_1 to tv_tab_3 have an underscore before the digit while iv_down1 and
      // iv_down2 do not, so a new lookup must spell its id exactly as the layout does.
      id = R.id.tv_tab_1;
      TextView tvTab1 = rootView.findViewById(id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab_2;
      TextView tvTab2 = rootView.findViewById(id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.tv_tab_3;
      TextView tvTab3 = rootView.findViewById(id);
      if (tvTab3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All twenty-seven lookups succeeded; the root cast assumes the layout's top element is a
      // LinearLayout.
      return new ActivityFindWorkerBinding((LinearLayout) rootView, appbar, banner, clBanner,
          clCity, clPost, coordinator, ivDown1, ivDown2, ivPostClose, ivSort, llPick, llPost,
          llSort, rv, rvTag1, rvTag2, srl, toolbar, tvCity, tvPost, tvPostCancel, tvPostConfirm,
          tvSort, tvTab1, tvTab2, tvTab3, tvTitle);
    }
    // Reached only through a break, so id is the first failing one in lookup order: with both
    // appbar and toolbar absent, the message names appbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

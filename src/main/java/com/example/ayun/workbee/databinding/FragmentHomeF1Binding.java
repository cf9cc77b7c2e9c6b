/*
 * Holds typed references to the views of the fragment_home_f1 layout, so callers read fields
 * instead of searching the view tree. Control runs from either inflate overload through bind into
 * the private constructor. inflate builds the view tree, bind looks up each required child by
 * resource ID in a fixed order, and the constructor only stores what bind found. Every field is
 * final and set once. If any lookup comes back empty, bind throws a NullPointerException naming
 * the first missing ID, so a partly filled binding is never returned.
 */
package com.example.ayun.workbee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.ayun.workbee.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

/**
 * Implements ViewBinding so getRoot can be used wherever that interface is expected. An instance
 * can only be obtained through inflate or bind, because the constructor is private.
 */
public final class FragmentHomeF1Binding implements ViewBinding {
  /**
   * The outermost view of the layout, kept private and handed out by getRoot. Its declared type is
   * LinearLayout because bind casts the view it is given to that type, so a layout whose root is
   * another view class fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is marked non-null, and that holds because bind calls the constructor
   * only after every lookup returned a view, so callers need no null checks. Fields are final, so
   * binding again means a new instance.
   */
  @NonNull
  public final ConstraintLayout clBoss1;

  @NonNull
  public final ConstraintLayout clBoss2;

  @NonNull
  public final ConstraintLayout clBoss3;

  @NonNull
  public final ConstraintLayout clBoss4;

  @NonNull
  public final ConstraintLayout clMaterial1;

  @NonNull
  public final ConstraintLayout clMaterial2;

  @NonNull
  public final ConstraintLayout clMechanical1;

  @NonNull
  public final ConstraintLayout clMechanical2;

  @NonNull
  public final ConstraintLayout clWorker1;

  @NonNull
  public final ConstraintLayout clWorker2;

  @NonNull
  public final ConstraintLayout clWorker3;

  @NonNull
  public final ConstraintLayout clWorker4;

  /**
   * Looked up under the ID homeBanner, written as it stands in the layout. Most other IDs here use
   * underscores, so bind must use this exact name.
   */
  @NonNull
  public final Banner homeBanner;

  @NonNull
  public final ImageView ivBoss1;

  @NonNull
  public final ImageView ivBoss2;

  @NonNull
  public final ImageView ivBoss3;

  @NonNull
  public final ImageView ivBoss4;

  @NonNull
  public final ImageView ivMaterial1;

  @NonNull
  public final ImageView ivMaterial2;

  @NonNull
  public final ImageView ivMechanical1;

  @NonNull
  public final ImageView ivMechanical2;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivRelease;

  @NonNull
  public final ImageView ivWorker1;

  @NonNull
  public final ImageView ivWorker2;

  @NonNull
  public final ImageView ivWorker3;

  @NonNull
  public final ImageView ivWorker4;

  @NonNull
  public final LinearLayout llBossModel;

  @NonNull
  public final LinearLayout llHomeList1;

  @NonNull
  public final LinearLayout llHomeList2;

  @NonNull
  public final LinearLayout llHomeList3;

  @NonNull
  public final LinearLayout llMaterialModel;

  @NonNull
  public final LinearLayout llMechanicalModel;

  /**
   * Typed RelativeLayout, unlike the LinearLayout fields around it, and bind assigns its lookup to
   * that type.
   */
  @NonNull
  public final RelativeLayout llMenuMain;

  @NonNull
  public final LinearLayout llMore1;

  @NonNull
  public final LinearLayout llMore2;

  @NonNull
  public final LinearLayout llMore3;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llWorkModel;

  /**
   * Uses the marquee view class from the imported library. Like the banner and refresh layout
   * fields, this class only locates it and never sets content or options on it.
   */
  @NonNull
  public final MarqueeView mqText;

  /**
   * rv1, rv2 and rv3 get no adapter or layout manager in this class. A RecyclerView without them
   * shows nothing, so both must be set by the code that holds the binding.
   */
  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final RecyclerView rv3;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Spinner spChangeIdentity;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvBoss1;

  @NonNull
  public final TextView tvBoss2;

  @NonNull
  public final TextView tvBoss3;

  @NonNull
  public final TextView tvBoss4;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvHomeListTitle1;

  @NonNull
  public final TextView tvHomeListTitle2;

  @NonNull
  public final TextView tvHomeListTitle3;

  @NonNull
  public final TextView tvMaterial1;

  @NonNull
  public final TextView tvMaterial2;

  @NonNull
  public final TextView tvMechanical1;

  @NonNull
  public final TextView tvMechanical2;

  @NonNull
  public final TextView tvMessageNum;

  @NonNull
  public final TextView tvMyIdentity;

  @NonNull
  public final TextView tvWorker1;

  @NonNull
  public final TextView tvWorker2;

  @NonNull
  public final TextView tvWorker3;

  @NonNull
  public final TextView tvWorker4;

  /**
   * Private so that bind is the only caller, which keeps the non-null promise on every field. The
   * parameter order must match the argument list in bind exactly. Many parameters share a type, so
   * swapping two of the same type still compiles and silently puts one view into the other's
   * field.
   */
  private FragmentHomeF1Binding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clBoss1,
      @NonNull ConstraintLayout clBoss2, @NonNull ConstraintLayout clBoss3,
      @NonNull ConstraintLayout clBoss4, @NonNull ConstraintLayout clMaterial1,
      @NonNull ConstraintLayout clMaterial2, @NonNull ConstraintLayout clMechanical1,
      @NonNull ConstraintLayout clMechanical2, @NonNull ConstraintLayout clWorker1,
      @NonNull ConstraintLayout clWorker2, @NonNull ConstraintLayout clWorker3,
      @NonNull ConstraintLayout clWorker4, @NonNull Banner homeBanner, @NonNull ImageView ivBoss1,
      @NonNull ImageView ivBoss2, @NonNull ImageView ivBoss3, @NonNull ImageView ivBoss4,
      @NonNull ImageView ivMaterial1, @NonNull ImageView ivMaterial2,
      @NonNull ImageView ivMechanical1, @NonNull ImageView ivMechanical2, @NonNull ImageView ivMessage,
      @NonNull ImageView ivRelease, @NonNull ImageView ivWorker1, @NonNull ImageView ivWorker2,
      @NonNull ImageView ivWorker3, @NonNull ImageView ivWorker4,
      @NonNull LinearLayout llBossModel, @NonNull LinearLayout llHomeList1,
      @NonNull LinearLayout llHomeList2, @NonNull LinearLayout llHomeList3,
      @NonNull LinearLayout llMaterialModel, @NonNull LinearLayout llMechanicalModel,
      @NonNull RelativeLayout llMenuMain, @NonNull LinearLayout llMore1,
      @NonNull LinearLayout llMore2, @NonNull LinearLayout llMore3, @NonNull LinearLayout llNotice,
      @NonNull LinearLayout llWorkModel, @NonNull MarqueeView mqText, @NonNull RecyclerView rv1,
      @NonNull RecyclerView rv2, @NonNull RecyclerView rv3, @NonNull NestedScrollView scrollView,
      @NonNull Spinner spChangeIdentity, @NonNull SmartRefreshLayout srl, @NonNull TextView tvBoss1,
      @NonNull TextView tvBoss2, @NonNull TextView tvBoss3, @NonNull TextView tvBoss4,
      @NonNull TextView tvCity, @NonNull TextView tvHomeListTitle1,
      @NonNull TextView tvHomeListTitle2, @NonNull TextView tvHomeListTitle3,
      @NonNull TextView tvMaterial1, @NonNull TextView tvMaterial2, @NonNull TextView tvMechanical1,
      @NonNull TextView tvMechanical2, @NonNull TextView tvMessageNum,
      @NonNull TextView tvMyIdentity, @NonNull TextView tvWorker1, @NonNull TextView tvWorker2,
      @NonNull TextView tvWorker3, @NonNull TextView tvWorker4) {
    // These assignments only store references; no view is measured, inflated or changed here.
    this.rootView = rootView;
    this.clBoss1 = clBoss1;
    this.clBoss2 = clBoss2;
    this.clBoss3 = clBoss3;
    this.clBoss4 = clBoss4;
    this.clMaterial1 = clMaterial1;
    this.clMaterial2 = clMaterial2;
    this.clMechanical1 = clMechanical1;
    this.clMechanical2 = clMechanical2;
    this.clWorker1 = clWorker1;
    this.clWorker2 = clWorker2;
    this.clWorker3 = clWorker3;
    this.clWorker4 = clWorker4;
    this.homeBanner = homeBanner;
    this.ivBoss1 = ivBoss1;
    this.ivBoss2 = ivBoss2;
    this.ivBoss3 = ivBoss3;
    this.ivBoss4 = ivBoss4;
    this.ivMaterial1 = ivMaterial1;
    this.ivMaterial2 = ivMaterial2;
    this.ivMechanical1 = ivMechanical1;
    this.ivMechanical2 = ivMechanical2;
    this.ivMessage = ivMessage;
    this.ivRelease = ivRelease;
    this.ivWorker1 = ivWorker1;
    this.ivWorker2 = ivWorker2;
    this.ivWorker3 = ivWorker3;
    this.ivWorker4 = ivWorker4;
    this.llBossModel = llBossModel;
    this.llHomeList1 = llHomeList1;
    this.llHomeList2 = llHomeList2;
    this.llHomeList3 = llHomeList3;
    this.llMaterialModel = llMaterialModel;
    this.llMechanicalModel = llMechanicalModel;
    this.llMenuMain = llMenuMain;
    this.llMore1 = llMore1;
    this.llMore2 = llMore2;
    this.llMore3 = llMore3;
    this.llNotice = llNotice;
    this.llWorkModel = llWorkModel;
    this.mqText = mqText;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.rv3 = rv3;
    this.scrollView = scrollView;
    this.spChangeIdentity = spChangeIdentity;
    this.srl = srl;
    this.tvBoss1 = tvBoss1;
    this.tvBoss2 = tvBoss2;
    this.tvBoss3 = tvBoss3;
    this.tvBoss4 = tvBoss4;
    this.tvCity = tvCity;
    this.tvHomeListTitle1 = tvHomeListTitle1;
    this.tvHomeListTitle2 = tvHomeListTitle2;
    this.tvHomeListTitle3 = tvHomeListTitle3;
    this.tvMaterial1 = tvMaterial1;
    this.tvMaterial2 = tvMaterial2;
    this.tvMechanical1 = tvMechanical1;
    this.tvMechanical2 = tvMechanical2;
    this.tvMessageNum = tvMessageNum;
    this.tvMyIdentity = tvMyIdentity;
    this.tvWorker1 = tvWorker1;
    this.tvWorker2 = tvWorker2;
    this.tvWorker3 = tvWorker3;
    this.tvWorker4 = tvWorker4;
  }

  /**
   * Returns the same view that was passed to bind, already cast to LinearLayout, so callers
   * needing LinearLayout methods skip another cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root element's layout_ attributes have no parent to be resolved
   * against until the caller adds the view somewhere.
   */
  @NonNull
  public static FragmentHomeF1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeF1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. With true,
    // LayoutInflater returns the parent instead of the inflated root, and bind needs the root.
    // Passing the parent still lets layout parameters for the root be generated from the parent's
    // type.
    View root = inflater.inflate(R.layout.fragment_home_f1, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    // With a null parent this throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so the lookups are the same whether or not the view was
    // added to a parent.
    return bind(root);
  }

  /**
   * Accepts a view tree that already exists, such as one inflated elsewhere, and is the single
   * place where views are located. findViewById searches the given view and its descendants; if an
   * ID occurs more than once, the view bound is whichever one findViewById returns.
   */
  @NonNull
  public static FragmentHomeF1Binding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The labelled block is the error path. Any break jumps past the return to the lines after the
    // block, where id still holds the ID that failed. For example, if cl_boss_1 and cl_boss_2 are
    // found but cl_boss_3 is not, id equals R.id.cl_boss_3 at the break and the exception names
    // it. None of the later views are looked up.
    missingId: {
      id = R.id.cl_boss_1;
      // findViewById returns null rather than throwing when nothing in the tree has the ID, which
      // is why each result is tested before the next lookup.
      ConstraintLayout clBoss1 = rootView.findViewById(id);
      if (clBoss1 == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields, and only the first missing view is reported.
      // If several are absent, supplying one reveals the next on the following call.
      id = R.id.cl_boss_2;
      ConstraintLayout clBoss2 = rootView.findViewById(id);
      if (clBoss2 == null) {
        break missingId;
      }

      id = R.id.cl_boss_3;
      ConstraintLayout clBoss3 = rootView.findViewById(id);
      if (clBoss3 == null) {
        break missingId;
      }

      id = R.id.cl_boss_4;
      ConstraintLayout clBoss4 = rootView.findViewById(id);
      if (clBoss4 == null) {
        break missingId;
      }

      id = R.id.cl_material_1;
      ConstraintLayout clMaterial1 = rootView.findViewById(id);
      if (clMaterial1 == null) {
        break missingId;
      }

      id = R.id.cl_material_2;
      ConstraintLayout clMaterial2 = rootView.findViewById(id);
      if (clMaterial2 == null) {
        break missingId;
      }

      id = R.id.cl_mechanical_1;
      ConstraintLayout clMechanical1 = rootView.findViewById(id);
      if (clMechanical1 == null) {
        break missingId;
      }

      id = R.id.cl_mechanical_2;
      ConstraintLayout clMechanical2 = rootView.findViewById(id);
      if (clMechanical2 == null) {
        break missingId;
      }

      id = R.id.cl_worker_1;
      ConstraintLayout clWorker1 = rootView.findViewById(id);
      if (clWorker1 == null) {
        break missingId;
      }

      id = R.id.cl_worker_2;
      ConstraintLayout clWorker2 = rootView.findViewById(id);
      if (clWorker2 == null) {
        break missingId;
      }

      id = R.id.cl_worker_3;
      ConstraintLayout clWorker3 = rootView.findViewById(id);
      if (clWorker3 == null) {
        break missingId;
      }

      id = R.id.cl_worker_4;
      ConstraintLayout clWorker4 = rootView.findViewById(id);
      if (clWorker4 == null) {
        break missingId;
      }

      id = R.id.homeBanner;
      Banner homeBanner = rootView.findViewById(id);
      if (homeBanner == null) {
        break missingId;
      }

      id = R.id.iv_boss_1;
      ImageView ivBoss1 = rootView.findViewById(id);
      if (ivBoss1 == null) {
        break missingId;
      }

      id = R.id.iv_boss_2;
      ImageView ivBoss2 = rootView.findViewById(id);
      if (ivBoss2 == null) {
        break missingId;
      }

      id = R.id.iv_boss_3;
      ImageView ivBoss3 = rootView.findViewById(id);
      if (ivBoss3 == null) {
        break missingId;
      }

      id = R.id.iv_boss_4;
      ImageView ivBoss4 = rootView.findViewById(id);
      if (ivBoss4 == null) {
        break missingId;
      }

      id = R.id.iv_material_1;
      ImageView ivMaterial1 = rootView.findViewById(id);
      if (ivMaterial1 == null) {
        break missingId;
      }

      id = R.id.iv_material_2;
      ImageView ivMaterial2 = rootView.findViewById(id);
      if (ivMaterial2 == null) {
        break missingId;
      }

      id = R.id.iv_mechanical_1;
      ImageView ivMechanical1 = rootView.findViewById(id);
      if (ivMechanical1 == null) {
        break missingId;
      }

      id = R.id.iv_mechanical_2;
      ImageView ivMechanical2 = rootView.findViewById(id);
      if (ivMechanical2 == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_release;
      ImageView ivRelease = rootView.findViewById(id);
      if (ivRelease == null) {
        break missingId;
      }

      id = R.id.iv_worker_1;
      ImageView ivWorker1 = rootView.findViewById(id);
      if (ivWorker1 == null) {
        break missingId;
      }

      id = R.id.iv_worker_2;
      ImageView ivWorker2 = rootView.findViewById(id);
      if (ivWorker2 == null) {
        break missingId;
      }

      id = R.id.iv_worker_3;
      ImageView ivWorker3 = rootView.findViewById(id);
      if (ivWorker3 == null) {
        break missingId;
      }

      id = R.id.iv_worker_4;
      ImageView ivWorker4 = rootView.findViewById(id);
      if (ivWorker4 == null) {
        break missingId;
      }

      id = R.id.ll_boss_model;
      LinearLayout llBossModel = rootView.findViewById(id);
      if (llBossModel == null) {
        break missingId;
      }

      id = R.id.ll_home_list_1;
      LinearLayout llHomeList1 = rootView.findViewById(id);
      if (llHomeList1 == null) {
        break missingId;
      }

      id = R.id.ll_home_list_2;
      LinearLayout llHomeList2 = rootView.findViewById(id);
      if (llHomeList2 == null) {
        break missingId;
      }

      id = R.id.ll_home_list_3;
      LinearLayout llHomeList3 = rootView.findViewById(id);
      if (llHomeList3 == null) {
        break missingId;
      }

      id = R.id.ll_material_model;
      LinearLayout llMaterialModel = rootView.findViewById(id);
      if (llMaterialModel == null) {
        break missingId;
      }

      id = R.id.ll_mechanical_model;
      LinearLayout llMechanicalModel = rootView.findViewById(id);
      if (llMechanicalModel == null) {
        break missingId;
      }

      // Assigning to a RelativeLayout variable makes the runtime type check happen here. A view of
      // another class with this ID throws ClassCastException instead of taking the missing-view
      // path.
      id = R.id.ll_menu_main;
      RelativeLayout llMenuMain = rootView.findViewById(id);
      if (llMenuMain == null) {
        break missingId;
      }

      id = R.id.ll_more_1;
      LinearLayout llMore1 = rootView.findViewById(id);
      if (llMore1 == null) {
        break missingId;
      }

      id = R.id.ll_more_2;
      LinearLayout llMore2 = rootView.findViewById(id);
      if (llMore2 == null) {
        break missingId;
      }

      id = R.id.ll_more_3;
      LinearLayout llMore3 = rootView.findViewById(id);
      if (llMore3 == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = rootView.findViewById(id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.ll_work_model;
      LinearLayout llWorkModel = rootView.findViewById(id);
      if (llWorkModel == null) {
        break missingId;
      }

      id = R.id.mq_text;
      MarqueeView mqText = rootView.findViewById(id);
      if (mqText == null) {
        break missingId;
      }

      // rv_1 to rv_3 are required like every other view, so a layout lacking any one of them
      // cannot be bound by this class.
      id = R.id.rv_1;
      RecyclerView rv1 = rootView.findViewById(id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.rv_2;
      RecyclerView rv2 = rootView.findViewById(id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.rv_3;
      RecyclerView rv3 = rootView.findViewById(id);
      if (rv3 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sp_change_identity;
      Spinner spChangeIdentity = rootView.findViewById(id);
      if (spChangeIdentity == null) {
        break missingId;
      }

      // Only the refresh layout's presence and type are checked; nothing about its state is read.
      id = R.id.srl;
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_boss_1;
      TextView tvBoss1 = rootView.findViewById(id);
      if (tvBoss1 == null) {
        break missingId;
      }

      id = R.id.tv_boss_2;
      TextView tvBoss2 = rootView.findViewById(id);
      if (tvBoss2 == null) {
        break missingId;
      }

      id = R.id.tv_boss_3;
      TextView tvBoss3 = rootView.findViewById(id);
      if (tvBoss3 == null) {
        break missingId;
      }

      id = R.id.tv_boss_4;
      TextView tvBoss4 = rootView.findViewById(id);
      if (tvBoss4 == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_home_list_title_1;
      TextView tvHomeListTitle1 = rootView.findViewById(id);
      if (tvHomeListTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_home_list_title_2;
      TextView tvHomeListTitle2 = rootView.findViewById(id);
      if (tvHomeListTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_home_list_title_3;
      TextView tvHomeListTitle3 = rootView.findViewById(id);
      if (tvHomeListTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_material_1;
      TextView tvMaterial1 = rootView.findViewById(id);
      if (tvMaterial1 == null) {
        break missingId;
      }

      id = R.id.tv_material_2;
      TextView tvMaterial2 = rootView.findViewById(id);
      if (tvMaterial2 == null) {
        break missingId;
      }

      id = R.id.tv_mechanical_1;
      TextView tvMechanical1 = rootView.findViewById(id);
      if (tvMechanical1 == null) {
        break missingId;
      }

      id = R.id.tv_mechanical_2;
      TextView tvMechanical2 = rootView.findViewById(id);
      if (tvMechanical2 == null) {
        break missingId;
      }

      // Looked up as a plain TextView; nothing here reads or formats its text.
      id = R.id.tv_message_num;
      TextView tvMessageNum = rootView.findViewById(id);
      if (tvMessageNum == null) {
        break missingId;
      }

      id = R.id.tv_my_identity;
      TextView tvMyIdentity = rootView.findViewById(id);
      if (tvMyIdentity == null) {
        break missingId;
      }

      id = R.id.tv_worker_1;
      TextView tvWorker1 = rootView.findViewById(id);
      if (tvWorker1 == null) {
        break missingId;
      }

      id = R.id.tv_worker_2;
      TextView tvWorker2 = rootView.findViewById(id);
      if (tvWorker2 == null) {
        break missingId;
      }

      id = R.id.tv_worker_3;
      TextView tvWorker3 = rootView.findViewById(id);
      if (tvWorker3 == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every view argument is non-null.
      id = R.id.tv_worker_4;
      TextView tvWorker4 = rootView.findViewById(id);
      if (tvWorker4 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed, so a missing child is
      // reported before a wrong root type. A root of another class throws ClassCastException here.
      // The arguments follow the constructor's parameter order one to one.
      return new FragmentHomeF1Binding((LinearLayout) rootView, clBoss1, clBoss2, clBoss3, clBoss4,
          clMaterial1, clMaterial2, clMechanical1, clMechanical2, clWorker1, clWorker2, clWorker3,
          clWorker4, homeBanner, ivBoss1, ivBoss2, ivBoss3, ivBoss4, ivMaterial1, ivMaterial2,
          ivMechanical1, ivMechanical2, ivMessage, ivRelease, ivWorker1, ivWorker2, ivWorker3,
          ivWorker4, llBossModel, llHomeList1, llHomeList2, llHomeList3, llMaterialModel,
          llMechanicalModel, llMenuMain, llMore1, llMore2, llMore3, llNotice, llWorkModel, mqText,
          rv1, rv2, rv3, scrollView, spChangeIdentity, srl, tvBoss1, tvBoss2, tvBoss3, tvBoss4,
          tvCity, tvHomeListTitle1, tvHomeListTitle2, tvHomeListTitle3, tvMaterial1, tvMaterial2,
          tvMechanical1, tvMechanical2, tvMessageNum, tvMyIdentity, tvWorker1, tvWorker2, tvWorker3,
          tvWorker4);
    }
    // Reached only after a break. getResourceName turns the stored integer ID into its
    // package:type/entry form, so the message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so every caller of bind or inflate either gets a complete
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_user_resume layout, giving typed access to 24 child views: seven ImageViews,
 * five RecyclerViews, six LinearLayouts, two RelativeLayouts, one NestedScrollView and three
 * TextViews. inflate builds the layout and passes its root to bind. bind resolves every child by
 * ID before calling the private constructor, so a binding exists only if all 24 views were found.
 * Several suffixes (certificate, education, project, work) each appear on an edit ImageView, a
 * LinearLayout and a RecyclerView.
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

/**
 * A view binding class for the layout file activity_user_resume.xml.
 */
public final class ActivityUserResumeBinding implements ViewBinding {
  /**
   * The root view of the generated binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCertificateEdit;

  @NonNull
  public final ImageView ivDescEdit;

  @NonNull
  public final ImageView ivEducationEdit;

  @NonNull
  public final ImageView ivFindWorkEdit;

  /**
   * Named after the layout ID iv_heand exactly as spelled, and bind looks it up under that ID, so
   * the layout must keep that spelling.
   */
  @NonNull
  public final ImageView ivHeand;

  @NonNull
  public final ImageView ivProjectEdit;

  @NonNull
  public final ImageView ivWorkEdit;

  @NonNull
  public final LinearLayout llCertificate;

  @NonNull
  public final LinearLayout llEducation;

  @NonNull
  public final LinearLayout llExpect;

  /**
   * Typed as RelativeLayout despite the ll prefix, so the layout element under ll_head_content
   * must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llHeadContent;

  @NonNull
  public final LinearLayout llHeadItem;

  @NonNull
  public final LinearLayout llProject;

  @NonNull
  public final LinearLayout llWork;

  @NonNull
  public final NestedScrollView ns;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * rvCertificate through rvWork are bound from their own rv_ IDs. bind requires all five, so a
   * layout without any one of them makes every inflate of this screen throw.
   */
  @NonNull
  public final RecyclerView rvCertificate;

  @NonNull
  public final RecyclerView rvEducation;

  @NonNull
  public final RecyclerView rvExpect;

  @NonNull
  public final RecyclerView rvProject;

  @NonNull
  public final RecyclerView rvWork;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  /**
   * Arguments are positional and many share a type. A reordering here that the call at the end of
   * bind does not mirror would still compile, but would put views into the wrong fields.
   */
  private ActivityUserResumeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCertificateEdit, @NonNull ImageView ivDescEdit,
      @NonNull ImageView ivEducationEdit, @NonNull ImageView ivFindWorkEdit,
      @NonNull ImageView ivHeand, @NonNull ImageView ivProjectEdit,
      @NonNull ImageView ivWorkEdit, @NonNull LinearLayout llCertificate,
      @NonNull LinearLayout llEducation, @NonNull LinearLayout llExpect,
      @NonNull RelativeLayout llHeadContent, @NonNull LinearLayout llHeadItem,
      @NonNull LinearLayout llProject, @NonNull LinearLayout llWork, @NonNull NestedScrollView ns,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvCertificate,
      @NonNull RecyclerView rvEducation, @NonNull RecyclerView rvExpect,
      @NonNull RecyclerView rvProject, @NonNull RecyclerView rvWork, @NonNull TextView tvDesc,
      @NonNull TextView tvInfo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCertificateEdit = ivCertificateEdit;
    this.ivDescEdit = ivDescEdit;
    this.ivEducationEdit = ivEducationEdit;
    this.ivFindWorkEdit = ivFindWorkEdit;
    this.ivHeand = ivHeand;
    this.ivProjectEdit = ivProjectEdit;
    this.ivWorkEdit = ivWorkEdit;
    this.llCertificate = llCertificate;
    this.llEducation = llEducation;
    this.llExpect = llExpect;
    this.llHeadContent = llHeadContent;
    this.llHeadItem = llHeadItem;
    this.llProject = llProject;
    this.llWork = llWork;
    this.ns = ns;
    this.rlTitle = rlTitle;
    this.rvCertificate = rvCertificate;
    this.rvEducation = rvEducation;
    this.rvExpect = rvExpect;
    this.rvProject = rvProject;
    this.rvWork = rvWork;
    this.tvDesc = tvDesc;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params from parent and returns the
    // root itself, which bind needs. Attaching is done separately, only when asked.
    View root = inflater.inflate(R.layout.activity_user_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserResumeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order shown, and each one first records its ID in id. If ll_expect is
    // missing, for example, the break leaves id as R.id.ll_expect, and ll_head_content through
    // tv_name are never searched.
    missingId: {
      id = R.id.iv_certificate_edit;
      ImageView ivCertificateEdit = rootView.findViewById(id);
      if (ivCertificateEdit == null) {
        break missingId;
      }

      id = R.id.iv_desc_edit;
      ImageView ivDescEdit = rootView.findViewById(id);
      if (ivDescEdit == null) {
        break missingId;
      }

      id = R.id.iv_education_edit;
      ImageView ivEducationEdit = rootView.findViewById(id);
      if (ivEducationEdit == null) {
        break missingId;
      }

      id = R.id.iv_find_work_edit;
      ImageView ivFindWorkEdit = rootView.findViewById(id);
      if (ivFindWorkEdit == null) {
        break missingId;
      }

      id = R.id.iv_heand;
      ImageView ivHeand = rootView.findViewById(id);
      if (ivHeand == null) {
        break missingId;
      }

      id = R.id.iv_project_edit;
      ImageView ivProjectEdit = rootView.findViewById(id);
      if (ivProjectEdit == null) {
        break missingId;
      }

      id = R.id.iv_work_edit;
      ImageView ivWorkEdit = rootView.findViewById(id);
      if (ivWorkEdit == null) {
        break missingId;
      }

      id = R.id.ll_certificate;
      LinearLayout llCertificate = rootView.findViewById(id);
      if (llCertificate == null) {
        break missingId;
      }

      id = R.id.ll_education;
      LinearLayout llEducation = rootView.findViewById(id);
      if (llEducation == null) {
        break missingId;
      }

      id = R.id.ll_expect;
      LinearLayout llExpect = rootView.findViewById(id);
      if (llExpect == null) {
        break missingId;
      }

      id = R.id.ll_head_content;
      // Assigning to RelativeLayout inserts a cast. If the element under this ID is some other
      // view type, bind throws ClassCastException here instead of taking the missing-view path.
      RelativeLayout llHeadContent = rootView.findViewById(id);
      if (llHeadContent == null) {
        break missingId;
      }

      id = R.id.ll_head_item;
      LinearLayout llHeadItem = rootView.findViewById(id);
      if (llHeadItem == null) {
        break missingId;
      }

      id = R.id.ll_project;
      LinearLayout llProject = rootView.findViewById(id);
      if (llProject == null) {
        break missingId;
      }

      id = R.id.ll_work;
      LinearLayout llWork = rootView.findViewById(id);
      if (llWork == null) {
        break missingId;
      }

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

      id = R.id.rv_certificate;
      RecyclerView rvCertificate = rootView.findViewById(id);
      if (rvCertificate == null) {
        break missingId;
      }

      id = R.id.rv_education;
      RecyclerView rvEducation = rootView.findViewById(id);
      if (rvEducation == null) {
        break missingId;
      }

      id = R.id.rv_expect;
      RecyclerView rvExpect = rootView.findViewById(id);
      if (rvExpect == null) {
        break missingId;
      }

      id = R.id.rv_project;
      RecyclerView rvProject = rootView.findViewById(id);
      if (rvProject == null) {
        break missingId;
      }

      id = R.id.rv_work;
      RecyclerView rvWork = rootView.findViewById(id);
      if (rvWork == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only after all 24 lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityUserResumeBinding((LinearLayout) rootView, ivCertificateEdit, ivDescEdit,
          ivEducationEdit, ivFindWorkEdit, ivHeand, ivProjectEdit, ivWorkEdit, llCertificate,
          llEducation, llExpect, llHeadContent, llHeadItem, llProject, llWork, ns, rlTitle,
          rvCertificate, rvEducation, rvExpect, rvProject, rvWork, tvDesc, tvInfo, tvName);
    }
    // Reached only through a break, so id is the first missing view's ID; getResourceName gives
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

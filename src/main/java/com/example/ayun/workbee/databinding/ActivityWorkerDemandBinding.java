/*
 * Ties the activity_worker_demand layout to typed references. inflate builds the view tree from
 * the layout resource, and bind then looks up twenty-six child views by id and passes them with
 * the root to the private constructor. Each field is set once at construction and never looked up
 * again, so callers read the fields directly after either static factory returns. bind needs a
 * LinearLayout root that holds every listed id; otherwise it throws before any binding object
 * exists, so a half-filled binding is never returned.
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

public final class ActivityWorkerDemandBinding implements ViewBinding {
  /**
   * The inflated layout root. getRoot hands it back typed as LinearLayout, which matches the cast
   * that bind applies.
   */
  private final LinearLayout rootView;

  public final ImageView ivCollection;

  public final ImageView ivHeand;

  public final ImageView ivLike;

  public final ImageView ivWorkerStatus;

  public final LinearLayout llCertificate;

  public final LinearLayout llEducation;

  public final LinearLayout llExpect;

  /**
   * Holds a RelativeLayout even though the other ll fields are LinearLayouts; bind reads it with
   * the R.id.ll_head_content id.
   */
  public final RelativeLayout llHeadContent;

  public final LinearLayout llHeadItem;

  public final LinearLayout llProject;

  public final LinearLayout llRecommend;

  public final LinearLayout llWork;

  public final NestedScrollView ns;

  public final RelativeLayout rlTitle;

  public final RecyclerView rvCertificate;

  public final RecyclerView rvEducation;

  public final RecyclerView rvExpect;

  public final RecyclerView rvProject;

  public final RecyclerView rvRecommend;

  public final RecyclerView rvWork;

  public final TextView tvAddress;

  public final TextView tvDesc;

  public final TextView tvDistance;

  public final TextView tvInfo;

  public final TextView tvName;

  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has succeeded; each final field is therefore non-null for the object's lifetime.
   */
  private ActivityWorkerDemandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCollection, @NonNull ImageView ivHeand, @NonNull ImageView ivLike,
      @NonNull ImageView ivWorkerStatus, @NonNull LinearLayout llCertificate,
      @NonNull LinearLayout llEducation, @NonNull LinearLayout llExpect,
      @NonNull RelativeLayout llHeadContent, @NonNull LinearLayout llHeadItem,
      @NonNull LinearLayout llProject, @NonNull LinearLayout llRecommend,
      @NonNull LinearLayout llWork, @NonNull NestedScrollView ns, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvCertificate, @NonNull RecyclerView rvEducation,
      @NonNull RecyclerView rvExpect, @NonNull RecyclerView rvProject,
      @NonNull RecyclerView rvRecommend, @NonNull RecyclerView rvWork, @NonNull TextView tvAddress,
      @NonNull TextView tvDesc, @NonNull TextView tvDistance, @NonNull TextView tvInfo,
      @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCollection = ivCollection;
    this.ivHeand = ivHeand;
    this.ivLike = ivLike;
    this.ivWorkerStatus = ivWorkerStatus;
    this.llCertificate = llCertificate;
    this.llEducation = llEducation;
    this.llExpect = llExpect;
    this.llHeadContent = llHeadContent;
    this.llHeadItem = llHeadItem;
    this.llProject = llProject;
    this.llRecommend = llRecommend;
    this.llWork = llWork;
    this.ns = ns;
    this.rlTitle = rlTitle;
    this.rvCertificate = rvCertificate;
    this.rvEducation = rvEducation;
    this.rvExpect = rvExpect;
    this.rvProject = rvProject;
    this.rvRecommend = rvRecommend;
    this.rvWork = rvWork;
    this.tvAddress = tvAddress;
    this.tvDesc = tvDesc;
    this.tvDistance = tvDistance;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding's getRoot from View to LinearLayout, so callers get the layout root
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout parameters are generated for the root and nothing is
   * attached; the caller must add getRoot() to a container or window itself.
   */
  @NonNull
  public static ActivityWorkerDemandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, is used only to build layout parameters for the root during inflation.
   * Attachment happens separately through addView, which needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static ActivityWorkerDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, and bind needs that root as its starting view.
    View root = inflater.inflate(R.layout.activity_worker_demand, parent, false);
    if (attachToParent) {
      // Attaches only after inflation. If the flag is true and parent is null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated tree. findViewById searches rootView and all its descendants, so
   * the ids may sit at any depth beneath it.
   */
  @NonNull
  public static ActivityWorkerDemandBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    // The label and the String missingId below share a name without clashing, because Java keeps
    // labels apart from variables. When a lookup breaks out, id still holds that lookup's id,
    // because each assignment comes before its findViewById.
    missingId: {
      id = R.id.iv_collection;
      ImageView ivCollection = rootView.findViewById(id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_heand;
      ImageView ivHeand = rootView.findViewById(id);
      if (ivHeand == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_worker_status;
      ImageView ivWorkerStatus = rootView.findViewById(id);
      if (ivWorkerStatus == null) {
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

      // ll_head_content must resolve to a RelativeLayout. If the layout gives that id another
      // type, the assignment from the generic findViewById fails with ClassCastException before
      // the null check is reached.
      id = R.id.ll_head_content;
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

      id = R.id.ll_recommend;
      LinearLayout llRecommend = rootView.findViewById(id);
      if (llRecommend == null) {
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

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = rootView.findViewById(id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.rv_work;
      RecyclerView rvWork = rootView.findViewById(id);
      if (rvWork == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups found a view. A root of any type other than
      // LinearLayout fails this cast with ClassCastException.
      return new ActivityWorkerDemandBinding((LinearLayout) rootView, ivCollection, ivHeand, ivLike,
          ivWorkerStatus, llCertificate, llEducation, llExpect, llHeadContent, llHeadItem,
          llProject, llRecommend, llWork, ns, rlTitle, rvCertificate, rvEducation, rvExpect,
          rvProject, rvRecommend, rvWork, tvAddress, tvDesc, tvDistance, tvInfo, tvName, tvTitle);
    }
    // Turns the failing id into its full resource name of the form package:id/entry, for example
    // ending in id/tv_title when that view is absent, so the message names the view rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported. If iv_like and tv_name are both
    // absent, iv_like is named, because its check comes earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

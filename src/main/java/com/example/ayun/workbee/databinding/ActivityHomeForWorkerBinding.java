/*
 * Binds the views of the activity_home_for_worker layout to typed fields, so callers reach them
 * without doing their own lookups. A caller either inflates the layout through one of the inflate
 * overloads, which end in bind, or passes an already inflated root straight to bind. bind looks up
 * twenty-four child views by id in a fixed order and stops at the first one it cannot find,
 * throwing with that id's resource name. Only when every view is present does it build the holder,
 * and the root must be a LinearLayout because bind casts it.
 */
package com.example.ayun.workbee.databinding;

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
 * Every field is final and set once in the private constructor, so a binding keeps pointing at the
 * views found when bind ran; a fresh inflation needs a fresh binding.
 */
public final class ActivityHomeForWorkerBinding implements ViewBinding {
  /**
   * Private and handed out through getRoot, typed as the layout's root class rather than a plain
   * View.
   */
  private final LinearLayout rootView;

  public final ImageView ivHeand;

  public final LinearLayout llCer;

  public final LinearLayout llCollection;

  public final LinearLayout llEducation;

  public final LinearLayout llExpect;

  public final LinearLayout llFoot;

  /**
   * Declared as RelativeLayout even though its name starts like the LinearLayout fields; bind
   * assigns the lookup to that type, so the view with this id must be a RelativeLayout or the
   * assignment throws ClassCastException.
   */
  public final RelativeLayout llHeadContent;

  public final LinearLayout llHeadItem;

  public final LinearLayout llNav2;

  public final LinearLayout llProject;

  public final LinearLayout llWork;

  public final NestedScrollView ns;

  public final RelativeLayout rlTitle;

  public final RecyclerView rvCer;

  public final RecyclerView rvEducation;

  public final RecyclerView rvExpect;

  public final RecyclerView rvProject;

  public final RecyclerView rvWork;

  public final TextView tvCollectionNumber;

  public final TextView tvDesc;

  public final TextView tvExpectNumber;

  public final TextView tvFootNumber;

  public final TextView tvInfo;

  public final TextView tvName;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityHomeForWorkerBinding(LinearLayout rootView, ImageView ivHeand, LinearLayout llCer,
      LinearLayout llCollection, LinearLayout llEducation, LinearLayout llExpect,
      LinearLayout llFoot, RelativeLayout llHeadContent, LinearLayout llHeadItem,
      LinearLayout llNav2, LinearLayout llProject, LinearLayout llWork, NestedScrollView ns,
      RelativeLayout rlTitle, RecyclerView rvCer, RecyclerView rvEducation, RecyclerView rvExpect,
      RecyclerView rvProject, RecyclerView rvWork, TextView tvCollectionNumber, TextView tvDesc,
      TextView tvExpectNumber, TextView tvFootNumber, TextView tvInfo, TextView tvName) {
    this.rootView = rootView;
    this.ivHeand = ivHeand;
    this.llCer = llCer;
    this.llCollection = llCollection;
    this.llEducation = llEducation;
    this.llExpect = llExpect;
    this.llFoot = llFoot;
    this.llHeadContent = llHeadContent;
    this.llHeadItem = llHeadItem;
    this.llNav2 = llNav2;
    this.llProject = llProject;
    this.llWork = llWork;
    this.ns = ns;
    this.rlTitle = rlTitle;
    this.rvCer = rvCer;
    this.rvEducation = rvEducation;
    this.rvExpect = rvExpect;
    this.rvProject = rvProject;
    this.rvWork = rvWork;
    this.tvCollectionNumber = tvCollectionNumber;
    this.tvDesc = tvDesc;
    this.tvExpectNumber = tvExpectNumber;
    this.tvFootNumber = tvFootNumber;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root is inflated detached, and the inflater has no container to
   * derive the root's layout params from.
   */
  public static ActivityHomeForWorkerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityHomeForWorkerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passes parent but never attaches here, so the inflater can build layout params from parent
    // while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.activity_home_for_worker, parent, false);
    // A true attachToParent with a null parent throws here, so that combination needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing view throws even though the root may
    // already sit in parent.
    return bind(root);
  }

  /**
   * Accepts any inflated view whose subtree holds all the ids; findViewById searches the root and
   * its descendants.
   */
  public static ActivityHomeForWorkerBinding bind(View rootView) {
    // Look up each required view; a missing one breaks out to report its id.
    int id;
    // The labeled block lets each failed check jump past the constructor call to the shared throw
    // below, with id still holding the failing lookup's value.
    missingId: {
      // Checks run in this order; for example, if both ll_cer and rv_work were absent, the error
      // names ll_cer because it is checked first.
      id = R.id.iv_heand;
      ImageView ivHeand = rootView.findViewById(id);
      if (ivHeand == null) {
        break missingId;
      }

      id = R.id.ll_cer;
      LinearLayout llCer = rootView.findViewById(id);
      if (llCer == null) {
        break missingId;
      }

      id = R.id.ll_collection;
      LinearLayout llCollection = rootView.findViewById(id);
      if (llCollection == null) {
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

      id = R.id.ll_foot;
      LinearLayout llFoot = rootView.findViewById(id);
      if (llFoot == null) {
        break missingId;
      }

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

      id = R.id.ll_nav_2;
      LinearLayout llNav2 = rootView.findViewById(id);
      if (llNav2 == null) {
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

      id = R.id.rv_cer;
      RecyclerView rvCer = rootView.findViewById(id);
      if (rvCer == null) {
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

      id = R.id.tv_collection_number;
      TextView tvCollectionNumber = rootView.findViewById(id);
      if (tvCollectionNumber == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_expect_number;
      TextView tvExpectNumber = rootView.findViewById(id);
      if (tvExpectNumber == null) {
        break missingId;
      }

      id = R.id.tv_foot_number;
      TextView tvFootNumber = rootView.findViewById(id);
      if (tvFootNumber == null) {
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

      // The LinearLayout cast is only attempted after all twenty-four lookups succeed, and fails
      // with ClassCastException for any other root class.
      return new ActivityHomeForWorkerBinding((LinearLayout) rootView, ivHeand, llCer,
          llCollection, llEducation, llExpect, llFoot, llHeadContent, llHeadItem, llNav2,
          llProject, llWork, ns, rlTitle, rvCer, rvEducation, rvExpect, rvProject, rvWork,
          tvCollectionNumber, tvDesc, tvExpectNumber, tvFootNumber, tvInfo, tvName);
    }
    // getResourceName turns the numeric id into a readable name for the message; this line is
    // reached only through a break, so id is the missing view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

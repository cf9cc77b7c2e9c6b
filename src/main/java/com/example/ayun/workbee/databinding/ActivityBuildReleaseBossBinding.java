/*
 * Gives typed access to the 37 child views of the activity_build_release_boss layout: seven
 * LinearLayouts, three NumberPickers, four RelativeLayouts, twenty-one TextViews and two plain
 * Views. Both inflate overloads build the layout and hand its root to bind. bind finds each view
 * by ID and builds the binding through the private constructor only when none is missing. When a
 * view is missing, the first absent ID is reported by name in a NullPointerException, and no
 * partially filled binding is ever returned. getRoot exposes the RelativeLayout that the layout
 * inflates to.
 */
package com.example.ayun.workbee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ayun.workbee.R;

public final class ActivityBuildReleaseBossBinding implements ViewBinding {
  /**
   * Holds the layout root, which bind casts to RelativeLayout. A layout with another top-level
   * class fails at that cast rather than at any field lookup.
   */
  private final RelativeLayout rootView;

  public final LinearLayout llChangeType;

  public final LinearLayout llDesc;

  public final LinearLayout llEducation;

  public final LinearLayout llExp;

  public final LinearLayout llMoney;

  public final LinearLayout llPost;

  public final LinearLayout llProject;

  /**
   * These three pickers are only referenced here. This class sets no range, value or listener on
   * them, so callers must configure them before use.
   */
  public final NumberPicker picker1;

  public final NumberPicker picker2;

  public final NumberPicker picker3;

  public final RelativeLayout rlContent1;

  public final RelativeLayout rlContent2;

  public final RelativeLayout rlContent3;

  public final RelativeLayout rlNumberPickerArea;

  public final TextView tvDesc;

  public final TextView tvDescHint;

  public final TextView tvEducationText;

  public final TextView tvExpHint;

  public final TextView tvExpText;

  public final TextView tvMoneyHint;

  public final TextView tvMoneyText;

  public final TextView tvPickerConfirm;

  public final TextView tvPickerHint;

  public final TextView tvPickerText1;

  public final TextView tvPickerText1Title;

  public final TextView tvPickerText2;

  public final TextView tvPickerText2Title;

  public final TextView tvPickerText3;

  public final TextView tvPickerText3Title;

  public final TextView tvPostHint;

  public final TextView tvPostName;

  public final TextView tvProjectHint;

  public final TextView tvProjectName;

  public final TextView tvTitle;

  public final TextView tvTypeName;

  /**
   * Both divider fields are typed as plain View, and bind does not cast them, so a view of any
   * class carrying these IDs is accepted.
   */
  public final View vPickDivider1;

  public final View vPickDivider2;

  /**
   * Reached only from bind, after every argument has been checked for null. The order of arguments
   * in that call must match this parameter list exactly. Twenty-one parameters are TextViews, so a
   * transposed pair would compile and silently bind views to the wrong fields.
   */
  private ActivityBuildReleaseBossBinding(RelativeLayout rootView,
      LinearLayout llChangeType, LinearLayout llDesc,
      LinearLayout llEducation, LinearLayout llExp, LinearLayout llMoney,
      LinearLayout llPost, LinearLayout llProject, NumberPicker picker1,
      NumberPicker picker2, NumberPicker picker3,
      RelativeLayout rlContent1, RelativeLayout rlContent2,
      RelativeLayout rlContent3, RelativeLayout rlNumberPickerArea,
      TextView tvDesc, TextView tvDescHint, TextView tvEducationText,
      TextView tvExpHint, TextView tvExpText, TextView tvMoneyHint,
      TextView tvMoneyText, TextView tvPickerConfirm,
      TextView tvPickerHint, TextView tvPickerText1,
      TextView tvPickerText1Title, TextView tvPickerText2,
      TextView tvPickerText2Title, TextView tvPickerText3,
      TextView tvPickerText3Title, TextView tvPostHint,
      TextView tvPostName, TextView tvProjectHint,
      TextView tvProjectName, TextView tvTitle, TextView tvTypeName,
      View vPickDivider1, View vPickDivider2) {
    this.rootView = rootView;
    this.llChangeType = llChangeType;
    this.llDesc = llDesc;
    this.llEducation = llEducation;
    this.llExp = llExp;
    this.llMoney = llMoney;
    this.llPost = llPost;
    this.llProject = llProject;
    this.picker1 = picker1;
    this.picker2 = picker2;
    this.picker3 = picker3;
    this.rlContent1 = rlContent1;
    this.rlContent2 = rlContent2;
    this.rlContent3 = rlContent3;
    this.rlNumberPickerArea = rlNumberPickerArea;
    this.tvDesc = tvDesc;
    this.tvDescHint = tvDescHint;
    this.tvEducationText = tvEducationText;
    this.tvExpHint = tvExpHint;
    this.tvExpText = tvExpText;
    this.tvMoneyHint = tvMoneyHint;
    this.tvMoneyText = tvMoneyText;
    this.tvPickerConfirm = tvPickerConfirm;
    this.tvPickerHint = tvPickerHint;
    this.tvPickerText1 = tvPickerText1;
    this.tvPickerText1Title = tvPickerText1Title;
    this.tvPickerText2 = tvPickerText2;
    this.tvPickerText2Title = tvPickerText2Title;
    this.tvPickerText3 = tvPickerText3;
    this.tvPickerText3Title = tvPickerText3Title;
    this.tvPostHint = tvPostHint;
    this.tvPostName = tvPostName;
    this.tvProjectHint = tvProjectHint;
    this.tvProjectName = tvProjectName;
    this.tvTitle = tvTitle;
    this.tvTypeName = tvTypeName;
    this.vPickDivider1 = vPickDivider1;
    this.vPickDivider2 = vPickDivider2;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root receives no container layout params and stays detached.
   */
  public static ActivityBuildReleaseBossBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBuildReleaseBossBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because passing true would make inflate return
    // the parent instead of the layout root that bind needs. The parent still provides layout
    // params. A true attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_build_release_boss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants and returns the first match. If an ID
   * appears twice, the first view found is the one bound. IDs are checked in alphabetical order,
   * which decides which one is reported when several are missing: with both ll_desc and tv_title
   * absent, ll_desc is named.
   */
  public static ActivityBuildReleaseBossBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // A break jumps past the constructor call to the error code, leaving id set to the failed ID.
    // For example, without rl_content_2 the first eleven lookups succeed, id is set to
    // rl_content_2's ID, and its null result skips the remaining 25 lookups.
    missingId: {
      id = R.id.ll_change_type;
      LinearLayout llChangeType = (LinearLayout) rootView.findViewById(id);
      if (llChangeType == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      LinearLayout llDesc = (LinearLayout) rootView.findViewById(id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.ll_education;
      LinearLayout llEducation = (LinearLayout) rootView.findViewById(id);
      if (llEducation == null) {
        break missingId;
      }

      id = R.id.ll_exp;
      LinearLayout llExp = (LinearLayout) rootView.findViewById(id);
      if (llExp == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = (LinearLayout) rootView.findViewById(id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.ll_post;
      LinearLayout llPost = (LinearLayout) rootView.findViewById(id);
      if (llPost == null) {
        break missingId;
      }

      id = R.id.ll_project;
      LinearLayout llProject = (LinearLayout) rootView.findViewById(id);
      if (llProject == null) {
        break missingId;
      }

      id = R.id.picker_1;
      // The cast throws ClassCastException if the view carrying picker_1 is not a NumberPicker.
      // That mismatch is a different failure from the missing-view case and is not turned into the
      // NullPointerException below.
      NumberPicker picker1 = (NumberPicker) rootView.findViewById(id);
      if (picker1 == null) {
        break missingId;
      }

      id = R.id.picker_2;
      NumberPicker picker2 = (NumberPicker) rootView.findViewById(id);
      if (picker2 == null) {
        break missingId;
      }

      id = R.id.picker_3;
      NumberPicker picker3 = (NumberPicker) rootView.findViewById(id);
      if (picker3 == null) {
        break missingId;
      }

      id = R.id.rl_content_1;
      RelativeLayout rlContent1 = (RelativeLayout) rootView.findViewById(id);
      if (rlContent1 == null) {
        break missingId;
      }

      id = R.id.rl_content_2;
      RelativeLayout rlContent2 = (RelativeLayout) rootView.findViewById(id);
      if (rlContent2 == null) {
        break missingId;
      }

      id = R.id.rl_content_3;
      RelativeLayout rlContent3 = (RelativeLayout) rootView.findViewById(id);
      if (rlContent3 == null) {
        break missingId;
      }

      id = R.id.rl_number_picker_area;
      RelativeLayout rlNumberPickerArea = (RelativeLayout) rootView.findViewById(id);
      if (rlNumberPickerArea == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_hint;
      TextView tvDescHint = (TextView) rootView.findViewById(id);
      if (tvDescHint == null) {
        break missingId;
      }

      id = R.id.tv_education_text;
      TextView tvEducationText = (TextView) rootView.findViewById(id);
      if (tvEducationText == null) {
        break missingId;
      }

      id = R.id.tv_exp_hint;
      TextView tvExpHint = (TextView) rootView.findViewById(id);
      if (tvExpHint == null) {
        break missingId;
      }

      id = R.id.tv_exp_text;
      TextView tvExpText = (TextView) rootView.findViewById(id);
      if (tvExpText == null) {
        break missingId;
      }

      id = R.id.tv_money_hint;
      TextView tvMoneyHint = (TextView) rootView.findViewById(id);
      if (tvMoneyHint == null) {
        break missingId;
      }

      id = R.id.tv_money_text;
      TextView tvMoneyText = (TextView) rootView.findViewById(id);
      if (tvMoneyText == null) {
        break missingId;
      }

      id = R.id.tv_picker_confirm;
      TextView tvPickerConfirm = (TextView) rootView.findViewById(id);
      if (tvPickerConfirm == null) {
        break missingId;
      }

      id = R.id.tv_picker_hint;
      TextView tvPickerHint = (TextView) rootView.findViewById(id);
      if (tvPickerHint == null) {
        break missingId;
      }

      id = R.id.tv_picker_text1;
      TextView tvPickerText1 = (TextView) rootView.findViewById(id);
      if (tvPickerText1 == null) {
        break missingId;
      }

      id = R.id.tv_picker_text1_title;
      TextView tvPickerText1Title = (TextView) rootView.findViewById(id);
      if (tvPickerText1Title == null) {
        break missingId;
      }

      id = R.id.tv_picker_text2;
      TextView tvPickerText2 = (TextView) rootView.findViewById(id);
      if (tvPickerText2 == null) {
        break missingId;
      }

      id = R.id.tv_picker_text2_title;
      TextView tvPickerText2Title = (TextView) rootView.findViewById(id);
      if (tvPickerText2Title == null) {
        break missingId;
      }

      id = R.id.tv_picker_text3;
      TextView tvPickerText3 = (TextView) rootView.findViewById(id);
      if (tvPickerText3 == null) {
        break missingId;
      }

      id = R.id.tv_picker_text3_title;
      TextView tvPickerText3Title = (TextView) rootView.findViewById(id);
      if (tvPickerText3Title == null) {
        break missingId;
      }

      id = R.id.tv_post_hint;
      TextView tvPostHint = (TextView) rootView.findViewById(id);
      if (tvPostHint == null) {
        break missingId;
      }

      id = R.id.tv_post_name;
      TextView tvPostName = (TextView) rootView.findViewById(id);
      if (tvPostName == null) {
        break missingId;
      }

      id = R.id.tv_project_hint;
      TextView tvProjectHint = (TextView) rootView.findViewById(id);
      if (tvProjectHint == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = (TextView) rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = (TextView) rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.v_pick_divider_1;
      View vPickDivider1 = rootView.findViewById(id);
      if (vPickDivider1 == null) {
        break missingId;
      }

      id = R.id.v_pick_divider_2;
      View vPickDivider2 = rootView.findViewById(id);
      if (vPickDivider2 == null) {
        break missingId;
      }

      // This line is reached only when all 37 lookups returned non-null.
      return new ActivityBuildReleaseBossBinding((RelativeLayout) rootView, llChangeType, llDesc,
          llEducation, llExp, llMoney, llPost, llProject, picker1, picker2, picker3, rlContent1,
          rlContent2, rlContent3, rlNumberPickerArea, tvDesc, tvDescHint, tvEducationText, tvExpHint,
          tvExpText, tvMoneyHint, tvMoneyText, tvPickerConfirm, tvPickerHint, tvPickerText1,
          tvPickerText1Title, tvPickerText2, tvPickerText2Title, tvPickerText3, tvPickerText3Title,
          tvPostHint, tvPostName, tvProjectHint, tvProjectName, tvTitle, tvTypeName, vPickDivider1,
          vPickDivider2);
    }
    // getResourceName converts the int ID into package:type/name form, so the message names the
    // view, for example ending in id/rl_content_2. The message never names an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

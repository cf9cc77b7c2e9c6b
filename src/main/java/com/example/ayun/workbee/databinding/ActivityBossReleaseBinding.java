/*
 * Gives typed access to thirty-seven child views of R.layout.activity_boss_release, whose root is
 * a RelativeLayout rather than a LinearLayout. The views include three NumberPickers, a Spinner,
 * several LinearLayout and RelativeLayout containers, many TextViews and two views typed only as
 * View. Callers get an instance from an inflate overload, which inflates and then binds, or by
 * calling bind on an existing tree. bind looks up every view in one pass and builds the object
 * only if all of them exist. Otherwise it throws with the first id it could not find. The fields
 * are final public references, so callers read them directly and there is nothing to refresh.
 */
package com.example.ayun.workbee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.ayun.workbee.R;

/**
 * A view binding class for the layout R.layout.activity_boss_release.
 */
public final class ActivityBossReleaseBinding implements ViewBinding {
  /**
   * Typed RelativeLayout to match the cast in bind; getRoot returns it with the same type, so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llChange;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final LinearLayout llEducation;

  @NonNull
  public final LinearLayout llExp;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LinearLayout llPost;

  @NonNull
  public final LinearLayout llProject;

  /**
   * Declared as RelativeLayout, not LinearLayout, so the view with id ll_release_change in the
   * layout must be a RelativeLayout or a subclass; the name does not decide the type.
   */
  @NonNull
  public final RelativeLayout llReleaseChange;

  /**
   * The three NumberPicker fields are looked up one after another in bind; each lookup fails with
   * ClassCastException, not NullPointerException, if a view with that id exists but is not a
   * NumberPicker.
   */
  @NonNull
  public final NumberPicker picker1;

  @NonNull
  public final NumberPicker picker2;

  @NonNull
  public final NumberPicker picker3;

  @NonNull
  public final RelativeLayout rlContent1;

  @NonNull
  public final RelativeLayout rlContent2;

  @NonNull
  public final RelativeLayout rlContent3;

  @NonNull
  public final RelativeLayout rlNumberPickerArea;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescHint;

  @NonNull
  public final TextView tvEducationText;

  @NonNull
  public final TextView tvExpHint;

  @NonNull
  public final TextView tvExpText;

  @NonNull
  public final TextView tvMoneyHint;

  @NonNull
  public final TextView tvMoneyText;

  @NonNull
  public final TextView tvPickerConfirm;

  @NonNull
  public final TextView tvPickerHint;

  @NonNull
  public final TextView tvPickerText1;

  @NonNull
  public final TextView tvPickerText1Title;

  @NonNull
  public final TextView tvPickerText2;

  @NonNull
  public final TextView tvPickerText2Title;

  @NonNull
  public final TextView tvPickerText3;

  @NonNull
  public final TextView tvPickerText3Title;

  @NonNull
  public final TextView tvPostHint;

  @NonNull
  public final TextView tvPostName;

  @NonNull
  public final TextView tvProjectHint;

  @NonNull
  public final TextView tvProjectName;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup; only its absence
   * makes bind throw.
   */
  @NonNull
  public final View vPickDivider1;

  @NonNull
  public final View vPickDivider2;

  private ActivityBossReleaseBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llChange, @NonNull LinearLayout llDesc, @NonNull LinearLayout llEducation,
      @NonNull LinearLayout llExp, @NonNull LinearLayout llMoney, @NonNull LinearLayout llPost,
      @NonNull LinearLayout llProject, @NonNull RelativeLayout llReleaseChange,
      @NonNull NumberPicker picker1, @NonNull NumberPicker picker2, @NonNull NumberPicker picker3,
      @NonNull RelativeLayout rlContent1, @NonNull RelativeLayout rlContent2,
      @NonNull RelativeLayout rlContent3, @NonNull RelativeLayout rlNumberPickerArea,
      @NonNull Spinner spinner, @NonNull TextView tvDesc, @NonNull TextView tvDescHint,
      @NonNull TextView tvEducationText, @NonNull TextView tvExpHint, @NonNull TextView tvExpText,
      @NonNull TextView tvMoneyHint, @NonNull TextView tvMoneyText,
      @NonNull TextView tvPickerConfirm, @NonNull TextView tvPickerHint,
      @NonNull TextView tvPickerText1, @NonNull TextView tvPickerText1Title,
      @NonNull TextView tvPickerText2, @NonNull TextView tvPickerText2Title,
      @NonNull TextView tvPickerText3, @NonNull TextView tvPickerText3Title,
      @NonNull TextView tvPostHint, @NonNull TextView tvPostName, @NonNull TextView tvProjectHint,
      @NonNull TextView tvProjectName, @NonNull View vPickDivider1, @NonNull View vPickDivider2) {
    this.rootView = rootView;
    this.llChange = llChange;
    this.llDesc = llDesc;
    this.llEducation = llEducation;
    this.llExp = llExp;
    this.llMoney = llMoney;
    this.llPost = llPost;
    this.llProject = llProject;
    this.llReleaseChange = llReleaseChange;
    this.picker1 = picker1;
    this.picker2 = picker2;
    this.picker3 = picker3;
    this.rlContent1 = rlContent1;
    this.rlContent2 = rlContent2;
    this.rlContent3 = rlContent3;
    this.rlNumberPickerArea = rlNumberPickerArea;
    this.spinner = spinner;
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
    this.vPickDivider1 = vPickDivider1;
    this.vPickDivider2 = vPickDivider2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBossReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBossReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the root, but it still receives parent so the root's
    // layout attributes become parameters for that container. The attach, if requested, is done by
    // addView below, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_boss_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBossReleaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before calling findViewById, so when a check breaks out of the
      // block, id names exactly that view. For example, if the first seven containers exist but
      // ll_release_change is absent, id becomes R.id.ll_release_change and nothing after it is
      // searched.
      id = R.id.ll_change;
      // findViewById searches rootView and its descendants, so this works on a freshly inflated
      // tree or on one already attached to a window.
      LinearLayout llChange = rootView.findViewById(id);
      if (llChange == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      LinearLayout llDesc = rootView.findViewById(id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.ll_education;
      LinearLayout llEducation = rootView.findViewById(id);
      if (llEducation == null) {
        break missingId;
      }

      id = R.id.ll_exp;
      LinearLayout llExp = rootView.findViewById(id);
      if (llExp == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = rootView.findViewById(id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.ll_post;
      LinearLayout llPost = rootView.findViewById(id);
      if (llPost == null) {
        break missingId;
      }

      id = R.id.ll_project;
      LinearLayout llProject = rootView.findViewById(id);
      if (llProject == null) {
        break missingId;
      }

      id = R.id.ll_release_change;
      RelativeLayout llReleaseChange = rootView.findViewById(id);
      if (llReleaseChange == null) {
        break missingId;
      }

      // The picker ids are searched before the content and text views, so a layout that lacks both
      // a picker and a later TextView reports the picker.
      id = R.id.picker_1;
      NumberPicker picker1 = rootView.findViewById(id);
      if (picker1 == null) {
        break missingId;
      }

      id = R.id.picker_2;
      NumberPicker picker2 = rootView.findViewById(id);
      if (picker2 == null) {
        break missingId;
      }

      id = R.id.picker_3;
      NumberPicker picker3 = rootView.findViewById(id);
      if (picker3 == null) {
        break missingId;
      }

      id = R.id.rl_content_1;
      RelativeLayout rlContent1 = rootView.findViewById(id);
      if (rlContent1 == null) {
        break missingId;
      }

      id = R.id.rl_content_2;
      RelativeLayout rlContent2 = rootView.findViewById(id);
      if (rlContent2 == null) {
        break missingId;
      }

      id = R.id.rl_content_3;
      RelativeLayout rlContent3 = rootView.findViewById(id);
      if (rlContent3 == null) {
        break missingId;
      }

      id = R.id.rl_number_picker_area;
      RelativeLayout rlNumberPickerArea = rootView.findViewById(id);
      if (rlNumberPickerArea == null) {
        break missingId;
      }

      // Spinner is the only field of its type here; if the layout had a different widget with this
      // id, the assignment would throw ClassCastException inside bind.
      id = R.id.spinner;
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      // The TextView lookups follow the field order. A view that is present but invisible or gone
      // is still found, because findViewById does not check visibility.
      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_hint;
      TextView tvDescHint = rootView.findViewById(id);
      if (tvDescHint == null) {
        break missingId;
      }

      id = R.id.tv_education_text;
      TextView tvEducationText = rootView.findViewById(id);
      if (tvEducationText == null) {
        break missingId;
      }

      id = R.id.tv_exp_hint;
      TextView tvExpHint = rootView.findViewById(id);
      if (tvExpHint == null) {
        break missingId;
      }

      id = R.id.tv_exp_text;
      TextView tvExpText = rootView.findViewById(id);
      if (tvExpText == null) {
        break missingId;
      }

      id = R.id.tv_money_hint;
      TextView tvMoneyHint = rootView.findViewById(id);
      if (tvMoneyHint == null) {
        break missingId;
      }

      id = R.id.tv_money_text;
      TextView tvMoneyText = rootView.findViewById(id);
      if (tvMoneyText == null) {
        break missingId;
      }

      id = R.id.tv_picker_confirm;
      TextView tvPickerConfirm = rootView.findViewById(id);
      if (tvPickerConfirm == null) {
        break missingId;
      }

      id = R.id.tv_picker_hint;
      TextView tvPickerHint = rootView.findViewById(id);
      if (tvPickerHint == null) {
        break missingId;
      }

      id = R.id.tv_picker_text1;
      TextView tvPickerText1 = rootView.findViewById(id);
      if (tvPickerText1 == null) {
        break missingId;
      }

      id = R.id.tv_picker_text1_title;
      TextView tvPickerText1Title = rootView.findViewById(id);
      if (tvPickerText1Title == null) {
        break missingId;
      }

      id = R.id.tv_picker_text2;
      TextView tvPickerText2 = rootView.findViewById(id);
      if (tvPickerText2 == null) {
        break missingId;
      }

      id = R.id.tv_picker_text2_title;
      TextView tvPickerText2Title = rootView.findViewById(id);
      if (tvPickerText2Title == null) {
        break missingId;
      }

      id = R.id.tv_picker_text3;
      TextView tvPickerText3 = rootView.findViewById(id);
      if (tvPickerText3 == null) {
        break missingId;
      }

      id = R.id.tv_picker_text3_title;
      TextView tvPickerText3Title = rootView.findViewById(id);
      if (tvPickerText3Title == null) {
        break missingId;
      }

      id = R.id.tv_post_hint;
      TextView tvPostHint = rootView.findViewById(id);
      if (tvPostHint == null) {
        break missingId;
      }

      id = R.id.tv_post_name;
      TextView tvPostName = rootView.findViewById(id);
      if (tvPostName == null) {
        break missingId;
      }

      id = R.id.tv_project_hint;
      TextView tvProjectHint = rootView.findViewById(id);
      if (tvProjectHint == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      // The last two lookups use plain View, so only a missing id, never the view's class, can
      // stop the bind at these steps.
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

      // Reached only after every lookup succeeded. The RelativeLayout cast is the last check, and
      // it throws ClassCastException if the inflated top view has another type.
      return new ActivityBossReleaseBinding((RelativeLayout) rootView, llChange, llDesc,
          llEducation, llExp, llMoney, llPost, llProject, llReleaseChange, picker1, picker2,
          picker3, rlContent1, rlContent2, rlContent3, rlNumberPickerArea, spinner, tvDesc,
          tvDescHint, tvEducationText, tvExpHint, tvExpText, tvMoneyHint, tvMoneyText,
          tvPickerConfirm, tvPickerHint, tvPickerText1, tvPickerText1Title, tvPickerText2,
          tvPickerText2Title, tvPickerText3, tvPickerText3Title, tvPostHint, tvPostName,
          tvProjectHint, tvProjectName, vPickDivider1, vPickDivider2);
    }
    // getResourceName gives the package:type/entry form of the id, so the exception text names the
    // layout id that was missing, not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

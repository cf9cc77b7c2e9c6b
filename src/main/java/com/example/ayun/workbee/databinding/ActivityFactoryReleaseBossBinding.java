/*
 * Exposes thirty-three views of the activity_factory_release_boss layout, whose root is a
 * RelativeLayout, as typed final fields. The inflate overloads inflate that layout and pass its
 * root to bind. bind looks up every required ID in sequence and throws on the first one that is
 * absent; otherwise it hands all found views plus the cast root to the private constructor.
 * Besides the LinearLayout and TextView fields, the binding carries three NumberPicker views, four
 * RelativeLayout containers and two views kept only as plain View.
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
import android.widget.TextView;

import com.example.ayun.workbee.R;

public final class ActivityFactoryReleaseBossBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, matching the cast in bind; getRoot returns this same reference.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * Three separate NumberPicker fields; bind requires each of picker_1, picker_2 and picker_3 to
   * be present.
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
  public final TextView tvDelete;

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
  public final TextView tvTitle;

  /**
   * Declared as plain View, so the lookup for v_pick_divider_1 accepts a view of any class and
   * checks only that it is present.
   */
  @NonNull
  public final View vPickDivider1;

  @NonNull
  public final View vPickDivider2;

  /**
   * The long positional parameter list mirrors the field order. Many arguments share the TextView
   * type, so the compiler cannot catch two of them being swapped, and bind's call must keep the
   * same order.
   */
  private ActivityFactoryReleaseBossBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llDesc, @NonNull LinearLayout llEducation, @NonNull LinearLayout llExp,
      @NonNull LinearLayout llMoney, @NonNull LinearLayout llPost, @NonNull NumberPicker picker1,
      @NonNull NumberPicker picker2, @NonNull NumberPicker picker3,
      @NonNull RelativeLayout rlContent1, @NonNull RelativeLayout rlContent2,
      @NonNull RelativeLayout rlContent3, @NonNull RelativeLayout rlNumberPickerArea,
      @NonNull TextView tvDelete, @NonNull TextView tvDesc, @NonNull TextView tvDescHint,
      @NonNull TextView tvEducationText, @NonNull TextView tvExpHint, @NonNull TextView tvExpText,
      @NonNull TextView tvMoneyHint, @NonNull TextView tvMoneyText,
      @NonNull TextView tvPickerConfirm, @NonNull TextView tvPickerHint,
      @NonNull TextView tvPickerText1, @NonNull TextView tvPickerText1Title,
      @NonNull TextView tvPickerText2, @NonNull TextView tvPickerText2Title,
      @NonNull TextView tvPickerText3, @NonNull TextView tvPickerText3Title,
      @NonNull TextView tvPostHint, @NonNull TextView tvPostName, @NonNull TextView tvTitle,
      @NonNull View vPickDivider1, @NonNull View vPickDivider2) {
    // These assignments only copy references, so the views stay part of the inflated tree. A
    // binding kept alive beyond that tree keeps those views reachable.
    this.rootView = rootView;
    this.llDesc = llDesc;
    this.llEducation = llEducation;
    this.llExp = llExp;
    this.llMoney = llMoney;
    this.llPost = llPost;
    this.picker1 = picker1;
    this.picker2 = picker2;
    this.picker3 = picker3;
    this.rlContent1 = rlContent1;
    this.rlContent2 = rlContent2;
    this.rlContent3 = rlContent3;
    this.rlNumberPickerArea = rlNumberPickerArea;
    this.tvDelete = tvDelete;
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
    this.tvTitle = tvTitle;
    this.vPickDivider1 = vPickDivider1;
    this.vPickDivider2 = vPickDivider2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored reference, so repeated calls give the same RelativeLayout instance.
    return rootView;
  }

  @NonNull
  public static ActivityFactoryReleaseBossBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root's layout attributes are not turned into LayoutParams
    // here, and the caller is left to place getRoot() in the view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFactoryReleaseBossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater would return the parent
    // rather than the layout root that bind must receive. Attaching happens on the next lines and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_factory_release_boss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so the inflated layout is checked the same way as a tree
    // passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static ActivityFactoryReleaseBossBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // In this labelled block, each failed check breaks straight to the lines after it, with id
    // naming the view that was not found. Full success returns from inside the block, so the code
    // after it runs only on failure.
    missingId: {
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

      id = R.id.picker_1;
      // findViewById is generic, so this assignment casts the result to NumberPicker. A view found
      // under picker_1 that is not a NumberPicker fails with a ClassCastException instead of
      // reaching the missing-view message.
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

      // The three rl_content lookups and rl_number_picker_area follow the same pattern. The order
      // of the checks decides which ID is reported when several are missing: with rl_content_2 and
      // tv_title both absent, the message names rl_content_2.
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

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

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

      // The picker TextViews from tv_picker_confirm through tv_picker_text3_title are all
      // required, so a layout without any one of them cannot be bound by this class.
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The two divider lookups come last, so a missing divider is reported only after every
      // earlier ID was found.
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

      // The root cast runs only after all thirty-three lookups succeed. A root that is not a
      // RelativeLayout throws a ClassCastException here even though every child view was found.
      return new ActivityFactoryReleaseBossBinding((RelativeLayout) rootView, llDesc, llEducation,
          llExp, llMoney, llPost, picker1, picker2, picker3, rlContent1, rlContent2, rlContent3,
          rlNumberPickerArea, tvDelete, tvDesc, tvDescHint, tvEducationText, tvExpHint, tvExpText,
          tvMoneyHint, tvMoneyText, tvPickerConfirm, tvPickerHint, tvPickerText1,
          tvPickerText1Title, tvPickerText2, tvPickerText2Title, tvPickerText3, tvPickerText3Title,
          tvPostHint, tvPostName, tvTitle, vPickDivider1, vPickDivider2);
    }
    // Reached only through a break. getResourceName yields a package:type/entry name, so a missing
    // tv_picker_hint produces a message ending in id/tv_picker_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_edit_project_job1 layout, whose root is a RelativeLayout, to typed fields.
 * inflate builds the tree and hands its root to bind, which resolves thirty-one views by ID and
 * passes them to the private constructor. Besides LinearLayouts and TextViews, the set includes
 * three NumberPickers, four RelativeLayouts and two views held only as plain View. bind stops at
 * the first ID that is not found and throws a NullPointerException naming it, so every field of a
 * returned binding is non-null. Because the constructor takes each view separately, adding or
 * removing one means changing the field, the parameter list, the lookup and the return call
 * together.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.ayun.workbee.R;

public final class ActivityEditProjectJob1Binding implements ViewBinding {
  /**
   * The view passed to bind, held as RelativeLayout, which is the type getRoot exposes. The cast
   * in bind requires the layout's root to be of exactly this kind or a subclass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final LinearLayout llExp;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LinearLayout llPost;

  /**
   * This binding only stores the reference. It sets no minimum, maximum or displayed values, so
   * those come from the layout or from whoever uses the field.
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
  public final TextView tvReleaseType;

  /**
   * Typed as plain View, so bind accepts any view class found under v_pick_divider_1. Only the
   * other fields require a particular subclass.
   */
  @NonNull
  public final View vPickDivider1;

  @NonNull
  public final View vPickDivider2;

  /**
   * Only bind calls this, after all thirty-one lookups have returned non-null. With this many
   * positional parameters of the same types, the order must match bind's return call exactly, or
   * views would be stored in the wrong fields without any error.
   */
  private ActivityEditProjectJob1Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llDesc, @NonNull LinearLayout llExp, @NonNull LinearLayout llMoney,
      @NonNull LinearLayout llPost, @NonNull NumberPicker picker1, @NonNull NumberPicker picker2,
      @NonNull NumberPicker picker3, @NonNull RelativeLayout rlContent1,
      @NonNull RelativeLayout rlContent2, @NonNull RelativeLayout rlContent3,
      @NonNull RelativeLayout rlNumberPickerArea, @NonNull TextView tvDelete,
      @NonNull TextView tvDesc, @NonNull TextView tvDescHint, @NonNull TextView tvExpHint,
      @NonNull TextView tvExpText, @NonNull TextView tvMoneyHint, @NonNull TextView tvMoneyText,
      @NonNull TextView tvPickerConfirm, @NonNull TextView tvPickerHint,
      @NonNull TextView tvPickerText1, @NonNull TextView tvPickerText1Title,
      @NonNull TextView tvPickerText2, @NonNull TextView tvPickerText2Title,
      @NonNull TextView tvPickerText3, @NonNull TextView tvPickerText3Title,
      @NonNull TextView tvPostHint, @NonNull TextView tvPostName, @NonNull TextView tvReleaseType,
      @NonNull View vPickDivider1, @NonNull View vPickDivider2) {
    this.rootView = rootView;
    this.llDesc = llDesc;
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
    this.tvReleaseType = tvReleaseType;
    this.vPickDivider1 = vPickDivider1;
    this.vPickDivider2 = vPickDivider2;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use layout-specific
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProjectJob1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container and the returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProjectJob1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout parameters that fit parent but keeps
    // the add under this method's control. A true attachToParent with a null parent fails at the
    // addView call below.
    View root = inflater.inflate(R.layout.activity_edit_project_job1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProjectJob1Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and every
    // later lookup. Only the first absent view is reported, even when several are missing.
    missingId: {
      id = R.id.ll_desc;
      LinearLayout llDesc = rootView.findViewById(id);
      if (llDesc == null) {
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
      // findViewById infers NumberPicker from this assignment. A view of another class registered
      // under picker_1 would fail with ClassCastException here rather than take the missing-view
      // path.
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
      // findViewById searches rootView and then its descendants, returning the first match. A
      // repeated ID binds whichever view with that ID is reached first in the tree.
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

      id = R.id.tv_release_type;
      TextView tvReleaseType = rootView.findViewById(id);
      if (tvReleaseType == null) {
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

      // Runs only when every lookup above succeeded. The cast to RelativeLayout throws
      // ClassCastException if the root is a different type, which bypasses the missing-view
      // message.
      return new ActivityEditProjectJob1Binding((RelativeLayout) rootView, llDesc, llExp, llMoney,
          llPost, picker1, picker2, picker3, rlContent1, rlContent2, rlContent3, rlNumberPickerArea,
          tvDelete, tvDesc, tvDescHint, tvExpHint, tvExpText, tvMoneyHint, tvMoneyText,
          tvPickerConfirm, tvPickerHint, tvPickerText1, tvPickerText1Title, tvPickerText2,
          tvPickerText2Title, tvPickerText3, tvPickerText3Title, tvPostHint, tvPostName,
          tvReleaseType, vPickDivider1, vPickDivider2);
    }
    // id still holds the ID of the lookup that broke out. For example, if tv_picker_hint is
    // absent, everything before it has been found, and the exception names something of the form
    // package:id/tv_picker_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_company_release_boss layout. Either inflate
 * overload inflates the layout and hands its root to bind; bind can also be called on a root that
 * was inflated elsewhere. bind looks up every required ID in a fixed order. It returns an instance
 * only when all of them are found, and otherwise throws an exception naming the first ID that is
 * missing. Once built, an instance holds only final references, so there is nothing to initialise
 * or reset afterwards.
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

public final class ActivityCompanyReleaseBossBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as RelativeLayout. The constructor call in bind
   * casts the root to that type, so the type is enforced there.
   */
  private final RelativeLayout rootView;

  public final LinearLayout llDesc;

  public final LinearLayout llEducation;

  public final LinearLayout llExp;

  public final LinearLayout llMoney;

  public final LinearLayout llPost;

  /**
   * The three pickers are looked up independently, as are the title and text views that go with
   * them. A layout lacking any one of them fails the whole binding instead of leaving a null
   * field.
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

  public final TextView tvTitle;

  public final View vPickDivider1;

  public final View vPickDivider2;

  /**
   * Private, so bind is the only way to get an instance. bind calls this only after every lookup
   * has returned non-null, so every public field is non-null.
   */
  private ActivityCompanyReleaseBossBinding(RelativeLayout rootView, LinearLayout llDesc,
      LinearLayout llEducation, LinearLayout llExp, LinearLayout llMoney, LinearLayout llPost,
      NumberPicker picker1, NumberPicker picker2, NumberPicker picker3, RelativeLayout rlContent1,
      RelativeLayout rlContent2, RelativeLayout rlContent3, RelativeLayout rlNumberPickerArea,
      TextView tvDesc, TextView tvDescHint, TextView tvEducationText, TextView tvExpHint,
      TextView tvExpText, TextView tvMoneyHint, TextView tvMoneyText, TextView tvPickerConfirm,
      TextView tvPickerHint, TextView tvPickerText1, TextView tvPickerText1Title,
      TextView tvPickerText2, TextView tvPickerText2Title, TextView tvPickerText3,
      TextView tvPickerText3Title, TextView tvPostHint, TextView tvPostName, TextView tvTitle,
      View vPickDivider1, View vPickDivider2) {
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater creates no layout params for the root. The root's layout_
   * attributes take effect only once something adds it to a parent.
   */
  public static ActivityCompanyReleaseBossBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCompanyReleaseBossBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself rather than
    // parent. parent is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.activity_company_release_boss, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException. The view is added before bind runs, so it is already in parent if bind
    // then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCompanyReleaseBossBinding bind(View rootView) {
    // Assigned just before each lookup. When a lookup fails and control breaks out of the labeled
    // block, this still holds the ID that was not found.
    int id;
    // Every failed lookup breaks to the error path after this block and skips the constructor
    // call. The only normal exit from the block is the return.
    missingId: {
      id = R.id.ll_desc;
      // findViewById searches rootView and its descendants, and the match is cast to the declared
      // type on assignment. A view with this ID but a different class throws ClassCastException
      // here instead of reaching the missing-view error.
      LinearLayout llDesc = rootView.findViewById(R.id.ll_desc);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.ll_education;
      LinearLayout llEducation = rootView.findViewById(R.id.ll_education);
      if (llEducation == null) {
        break missingId;
      }

      id = R.id.ll_exp;
      LinearLayout llExp = rootView.findViewById(R.id.ll_exp);
      if (llExp == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = rootView.findViewById(R.id.ll_money);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.ll_post;
      LinearLayout llPost = rootView.findViewById(R.id.ll_post);
      if (llPost == null) {
        break missingId;
      }

      // Lookups run in declaration order, so only the first missing ID is reported. For example,
      // if picker_1 and picker_3 were both absent, the message would name picker_1.
      id = R.id.picker_1;
      NumberPicker picker1 = rootView.findViewById(R.id.picker_1);
      if (picker1 == null) {
        break missingId;
      }

      id = R.id.picker_2;
      NumberPicker picker2 = rootView.findViewById(R.id.picker_2);
      if (picker2 == null) {
        break missingId;
      }

      id = R.id.picker_3;
      NumberPicker picker3 = rootView.findViewById(R.id.picker_3);
      if (picker3 == null) {
        break missingId;
      }

      id = R.id.rl_content_1;
      RelativeLayout rlContent1 = rootView.findViewById(R.id.rl_content_1);
      if (rlContent1 == null) {
        break missingId;
      }

      id = R.id.rl_content_2;
      RelativeLayout rlContent2 = rootView.findViewById(R.id.rl_content_2);
      if (rlContent2 == null) {
        break missingId;
      }

      id = R.id.rl_content_3;
      RelativeLayout rlContent3 = rootView.findViewById(R.id.rl_content_3);
      if (rlContent3 == null) {
        break missingId;
      }

      id = R.id.rl_number_picker_area;
      RelativeLayout rlNumberPickerArea = rootView.findViewById(R.id.rl_number_picker_area);
      if (rlNumberPickerArea == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_hint;
      TextView tvDescHint = rootView.findViewById(R.id.tv_desc_hint);
      if (tvDescHint == null) {
        break missingId;
      }

      id = R.id.tv_education_text;
      TextView tvEducationText = rootView.findViewById(R.id.tv_education_text);
      if (tvEducationText == null) {
        break missingId;
      }

      id = R.id.tv_exp_hint;
      TextView tvExpHint = rootView.findViewById(R.id.tv_exp_hint);
      if (tvExpHint == null) {
        break missingId;
      }

      id = R.id.tv_exp_text;
      TextView tvExpText = rootView.findViewById(R.id.tv_exp_text);
      if (tvExpText == null) {
        break missingId;
      }

      id = R.id.tv_money_hint;
      TextView tvMoneyHint = rootView.findViewById(R.id.tv_money_hint);
      if (tvMoneyHint == null) {
        break missingId;
      }

      id = R.id.tv_money_text;
      TextView tvMoneyText = rootView.findViewById(R.id.tv_money_text);
      if (tvMoneyText == null) {
        break missingId;
      }

      id = R.id.tv_picker_confirm;
      TextView tvPickerConfirm = rootView.findViewById(R.id.tv_picker_confirm);
      if (tvPickerConfirm == null) {
        break missingId;
      }

      id = R.id.tv_picker_hint;
      TextView tvPickerHint = rootView.findViewById(R.id.tv_picker_hint);
      if (tvPickerHint == null) {
        break missingId;
      }

      id = R.id.tv_picker_text1;
      TextView tvPickerText1 = rootView.findViewById(R.id.tv_picker_text1);
      if (tvPickerText1 == null) {
        break missingId;
      }

      id = R.id.tv_picker_text1_title;
      TextView tvPickerText1Title = rootView.findViewById(R.id.tv_picker_text1_title);
      if (tvPickerText1Title == null) {
        break missingId;
      }

      id = R.id.tv_picker_text2;
      TextView tvPickerText2 = rootView.findViewById(R.id.tv_picker_text2);
      if (tvPickerText2 == null) {
        break missingId;
      }

      id = R.id.tv_picker_text2_title;
      TextView tvPickerText2Title = rootView.findViewById(R.id.tv_picker_text2_title);
      if (tvPickerText2Title == null) {
        break missingId;
      }

      id = R.id.tv_picker_text3;
      TextView tvPickerText3 = rootView.findViewById(R.id.tv_picker_text3);
      if (tvPickerText3 == null) {
        break missingId;
      }

      id = R.id.tv_picker_text3_title;
      TextView tvPickerText3Title = rootView.findViewById(R.id.tv_picker_text3_title);
      if (tvPickerText3Title == null) {
        break missingId;
      }

      id = R.id.tv_post_hint;
      TextView tvPostHint = rootView.findViewById(R.id.tv_post_hint);
      if (tvPostHint == null) {
        break missingId;
      }

      id = R.id.tv_post_name;
      TextView tvPostName = rootView.findViewById(R.id.tv_post_name);
      if (tvPostName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_pick_divider_1;
      View vPickDivider1 = rootView.findViewById(R.id.v_pick_divider_1);
      if (vPickDivider1 == null) {
        break missingId;
      }

      id = R.id.v_pick_divider_2;
      View vPickDivider2 = rootView.findViewById(R.id.v_pick_divider_2);
      if (vPickDivider2 == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all lookups have passed. A root of another
      // class throws ClassCastException, not the missing-view error.
      return new ActivityCompanyReleaseBossBinding((RelativeLayout) rootView, llDesc, llEducation,
          llExp, llMoney, llPost, picker1, picker2, picker3, rlContent1, rlContent2, rlContent3,
          rlNumberPickerArea, tvDesc, tvDescHint, tvEducationText, tvExpHint, tvExpText, tvMoneyHint,
          tvMoneyText, tvPickerConfirm, tvPickerHint, tvPickerText1, tvPickerText1Title,
          tvPickerText2, tvPickerText2Title, tvPickerText3, tvPickerText3Title, tvPostHint,
          tvPostName, tvTitle, vPickDivider1, vPickDivider2);
    }
    // Reached only through a break. getResourceName turns the integer ID into its full resource
    // name. For example, a missing ll_education yields a name ending in id/ll_education, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A partial instance is never returned. A caller that wants to survive a layout lacking any of
    // these IDs has to catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

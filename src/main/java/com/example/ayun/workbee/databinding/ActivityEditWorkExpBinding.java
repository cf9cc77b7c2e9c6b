/*
 * Binds the activity_edit_work_exp layout, whose root is a LinearLayout, to sixteen typed view
 * fields. Both inflate overloads inflate that layout and always finish in bind. bind searches the
 * root for each required ID in a fixed sequence and either builds the binding or throws for the
 * first ID it cannot find. Callers read the views through the public final fields and the root
 * through getRoot.
 */
package com.example.ayun.workbee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ayun.workbee.R;

public final class ActivityEditWorkExpBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it already typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChange;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LinearLayout llPost;

  @NonNull
  public final TextView tvCompanyText;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDescHint;

  @NonNull
  public final TextView tvDescText;

  @NonNull
  public final TextView tvMoneyHint;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvPostText;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters arrive in the same order in which bind looks the views up. Swapping two arguments
   * of the same type here would still compile but would wire the wrong view to a field.
   */
  private ActivityEditWorkExpBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChange, @NonNull LinearLayout llCompany, @NonNull LinearLayout llDesc,
      @NonNull LinearLayout llMoney, @NonNull LinearLayout llPost,
      @NonNull TextView tvCompanyText, @NonNull TextView tvConfirm, @NonNull TextView tvDelete,
      @NonNull TextView tvDescHint, @NonNull TextView tvDescText, @NonNull TextView tvMoneyHint,
      @NonNull TextView tvNameTitle, @NonNull TextView tvPostText, @NonNull TextView tvTime1,
      @NonNull TextView tvTime2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llChange = llChange;
    this.llCompany = llCompany;
    this.llDesc = llDesc;
    this.llMoney = llMoney;
    this.llPost = llPost;
    this.tvCompanyText = tvCompanyText;
    this.tvConfirm = tvConfirm;
    this.tvDelete = tvDelete;
    this.tvDescHint = tvDescHint;
    this.tvDescText = tvDescText;
    this.tvMoneyHint = tvMoneyHint;
    this.tvNameTitle = tvNameTitle;
    this.tvPostText = tvPostText;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditWorkExpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must place getRoot() in the view
    // hierarchy itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditWorkExpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the inflater returns the layout's own root rather
    // than the parent, which is what bind needs. Attaching, when requested, is done afterwards
    // with addView.
    View root = inflater.inflate(R.layout.activity_edit_work_exp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditWorkExpBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each lookup writes id before calling findViewById, so breaking out of this block leaves id
    // equal to the first ID not found. Because ll_change is checked first, if both ll_change and
    // tv_title are absent, only ll_change is reported.
    missingId: {
      id = R.id.ll_change;
      LinearLayout llChange = rootView.findViewById(id);
      if (llChange == null) {
        break missingId;
      }

      id = R.id.ll_company;
      LinearLayout llCompany = rootView.findViewById(id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      LinearLayout llDesc = rootView.findViewById(id);
      if (llDesc == null) {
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

      id = R.id.tv_company_text;
      TextView tvCompanyText = rootView.findViewById(id);
      if (tvCompanyText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_desc_hint;
      TextView tvDescHint = rootView.findViewById(id);
      if (tvDescHint == null) {
        break missingId;
      }

      id = R.id.tv_desc_text;
      TextView tvDescText = rootView.findViewById(id);
      if (tvDescText == null) {
        break missingId;
      }

      id = R.id.tv_money_hint;
      TextView tvMoneyHint = rootView.findViewById(id);
      if (tvMoneyHint == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = rootView.findViewById(id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_post_text;
      TextView tvPostText = rootView.findViewById(id);
      if (tvPostText == null) {
        break missingId;
      }

      id = R.id.tv_time_1;
      TextView tvTime1 = rootView.findViewById(id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_time_2;
      TextView tvTime2 = rootView.findViewById(id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast succeeds only if the passed view is a LinearLayout. It runs after all sixteen
      // lookups, so a wrong root type with every view present ends in a ClassCastException rather
      // than the missing-view exception.
      return new ActivityEditWorkExpBinding((LinearLayout) rootView, llChange, llCompany, llDesc,
          llMoney, llPost, tvCompanyText, tvConfirm, tvDelete, tvDescHint, tvDescText, tvMoneyHint,
          tvNameTitle, tvPostText, tvTime1, tvTime2, tvTitle);
    }
    // Reached only by a break. getResourceName reports the ID as package:type/entry, so a missing
    // tv_money_hint yields a message ending in id/tv_money_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

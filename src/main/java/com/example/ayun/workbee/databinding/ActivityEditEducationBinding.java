/*
 * Binds the activity_edit_education layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind looks up five LinearLayouts and twelve TextViews by ID and passes them to
 * the private constructor. It checks the IDs one after another and throws a NullPointerException
 * naming the first absent one, so a returned binding has a non-null reference in every field. The
 * root must itself be a LinearLayout, because bind casts it before construction.
 */
package com.example.ayun.workbee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.ayun.workbee.R;

public final class ActivityEditEducationBinding implements ViewBinding {
  /**
   * The view that bind received, kept as its LinearLayout type. getRoot returns it, and every
   * other field was found inside its tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final LinearLayout llDiscipline;

  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LinearLayout llSchool;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDescHint;

  @NonNull
  public final TextView tvDescText;

  @NonNull
  public final TextView tvDisciplineText;

  @NonNull
  public final TextView tvLevelText;

  @NonNull
  public final TextView tvMoneyHint;

  @NonNull
  public final TextView tvSchoolHint;

  @NonNull
  public final TextView tvSchoolText;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is known to
   * be non-null. The parameter order must match the argument order in bind's return statement.
   */
  private ActivityEditEducationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDesc,
      @NonNull LinearLayout llDiscipline, @NonNull LinearLayout llLevel,
      @NonNull LinearLayout llMoney, @NonNull LinearLayout llSchool, @NonNull TextView tvConfirm,
      @NonNull TextView tvDelete, @NonNull TextView tvDescHint, @NonNull TextView tvDescText,
      @NonNull TextView tvDisciplineText, @NonNull TextView tvLevelText,
      @NonNull TextView tvMoneyHint, @NonNull TextView tvSchoolHint, @NonNull TextView tvSchoolText,
      @NonNull TextView tvTime1, @NonNull TextView tvTime2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llDesc = llDesc;
    this.llDiscipline = llDiscipline;
    this.llLevel = llLevel;
    this.llMoney = llMoney;
    this.llSchool = llSchool;
    this.tvConfirm = tvConfirm;
    this.tvDelete = tvDelete;
    this.tvDescHint = tvDescHint;
    this.tvDescText = tvDescText;
    this.tvDisciplineText = tvDisciplineText;
    this.tvLevelText = tvLevelText;
    this.tvMoneyHint = tvMoneyHint;
    this.tvSchoolHint = tvSchoolHint;
    this.tvSchoolText = tvSchoolText;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the layout file have no container to be
   * resolved against, and the view is left detached.
   */
  @NonNull
  public static ActivityEditEducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly to
   * add the view.
   */
  @NonNull
  public static ActivityEditEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters that suit
    // parent without adding the view. The add happens below only when asked, so the view is never
    // added twice.
    View root = inflater.inflate(R.layout.activity_edit_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditEducationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path.
    // Later IDs are left unchecked, so only the first missing view is reported even if several are
    // absent.
    missingId: {
      id = R.id.ll_desc;
      LinearLayout llDesc = rootView.findViewById(id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.ll_discipline;
      LinearLayout llDiscipline = rootView.findViewById(id);
      if (llDiscipline == null) {
        break missingId;
      }

      id = R.id.ll_level;
      LinearLayout llLevel = rootView.findViewById(id);
      if (llLevel == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = rootView.findViewById(id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.ll_school;
      LinearLayout llSchool = rootView.findViewById(id);
      if (llSchool == null) {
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

      id = R.id.tv_discipline_text;
      TextView tvDisciplineText = rootView.findViewById(id);
      if (tvDisciplineText == null) {
        break missingId;
      }

      id = R.id.tv_level_text;
      TextView tvLevelText = rootView.findViewById(id);
      if (tvLevelText == null) {
        break missingId;
      }

      id = R.id.tv_money_hint;
      TextView tvMoneyHint = rootView.findViewById(id);
      if (tvMoneyHint == null) {
        break missingId;
      }

      id = R.id.tv_school_hint;
      TextView tvSchoolHint = rootView.findViewById(id);
      if (tvSchoolHint == null) {
        break missingId;
      }

      id = R.id.tv_school_text;
      TextView tvSchoolText = rootView.findViewById(id);
      if (tvSchoolText == null) {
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

      // The cast assumes the root passed in is a LinearLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityEditEducationBinding((LinearLayout) rootView, llDesc, llDiscipline,
          llLevel, llMoney, llSchool, tvConfirm, tvDelete, tvDescHint, tvDescText, tvDisciplineText,
          tvLevelText, tvMoneyHint, tvSchoolHint, tvSchoolText, tvTime1, tvTime2, tvTitle);
    }
    // Reached only by a break, while id still holds the ID whose lookup returned null. For
    // example, if ll_discipline is absent, id is R.id.ll_discipline and the message ends with a
    // name of the form package:id/ll_discipline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

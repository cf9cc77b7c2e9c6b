/*
 * Binds the activity_user_real layout, exposing two ImageViews, a RelativeLayout, two TextViews
 * and two EditTexts as public final fields. inflate builds the layout and delegates to bind, which
 * looks up each child by ID in a fixed order. Only after every lookup succeeds does it call the
 * private constructor, so a binding either holds every view or is never created. The root must be
 * a LinearLayout.
 */
package com.example.ayun.workbee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ayun.workbee.R;

/**
 * A view binding class for the layout file activity_user_real.xml.
 */
public final class ActivityUserRealBinding implements ViewBinding {
  /**
   * The root view of the generated binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFront;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  /**
   * Typed as EditText, as is tvName, so both accept input despite their tv prefix; the layout
   * elements under those IDs must be EditTexts.
   */
  @NonNull
  public final EditText tvIdNumber;

  @NonNull
  public final EditText tvName;

  private ActivityUserRealBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivFront, @NonNull RelativeLayout rlTitle, @NonNull TextView tvHint1,
      @NonNull TextView tvHint2, @NonNull EditText tvIdNumber, @NonNull EditText tvName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFront = ivFront;
    this.rlTitle = rlTitle;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvIdNumber = tvIdNumber;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserRealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserRealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent without attaching gives the root layout params from parent and returns the
    // root itself for bind. Attaching is done afterwards, only when asked.
    View root = inflater.inflate(R.layout.activity_user_real, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserRealBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds that view's ID. For example, if iv_back and iv_front exist but rl_title is missing, id
    // is R.id.rl_title and no later view is searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_front;
      ImageView ivFront = rootView.findViewById(id);
      if (ivFront == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_hint1;
      TextView tvHint1 = rootView.findViewById(id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_hint2;
      TextView tvHint2 = rootView.findViewById(id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tv_id_number;
      EditText tvIdNumber = rootView.findViewById(id);
      if (tvIdNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EditText tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast comes only after all child lookups succeed; a root that is not a
      // LinearLayout then throws ClassCastException.
      return new ActivityUserRealBinding((LinearLayout) rootView, ivBack, ivFront, rlTitle,
          tvHint1, tvHint2, tvIdNumber, tvName);
    }
    // id here is the first missing view's ID, turned by getResourceName into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

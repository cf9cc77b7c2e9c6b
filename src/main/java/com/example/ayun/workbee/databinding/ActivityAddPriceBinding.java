/*
 * Gives typed access to the root LinearLayout, two EditText inputs and two text views of the
 * activity_add_price layout. inflate produces the view tree and passes it to bind. bind finds each
 * required id, builds the binding when all are present and throws an exception naming the first
 * missing one otherwise.
 */
package com.example.ayun.workbee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ayun.workbee.R;

public final class ActivityAddPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * etText and etUnit are both EditText; the layout must use that widget type for et_text and
   * et_unit, or the casts in bind fail.
   */
  @NonNull
  public final EditText etText;

  @NonNull
  public final EditText etUnit;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  private ActivityAddPriceBinding(@NonNull LinearLayout rootView, @NonNull EditText etText,
      @NonNull EditText etUnit, @NonNull TextView tvHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etText = etText;
    this.etUnit = etUnit;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView, so attachToParent true needs a non-null parent, while the
    // single-argument inflate passes null and false.
    View root = inflater.inflate(R.layout.activity_add_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPriceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id and then looks it up; a null breaks out of the block with id still
    // naming that view. For example, when et_unit is absent, the loop stops there, and tv_hint and
    // tv_title are never searched.
    missingId: {
      id = R.id.et_text;
      EditText etText = (EditText) rootView.findViewById(id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.et_unit;
      EditText etUnit = (EditText) rootView.findViewById(id);
      if (etUnit == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = (TextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new ActivityAddPriceBinding((LinearLayout) rootView, etText, etUnit, tvHint, tvTitle);
    }
    // Builds the message from the resource name of the failing id and throws NullPointerException,
    // not a checked exception, so callers need no catch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

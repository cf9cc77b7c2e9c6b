/*
 * Binds the activity_company_real layout to typed view references: inflate builds the view tree
 * and hands its root to bind, which looks up an ImageView, one EditText and four TextViews by id.
 * An instance exists only when all six are found and the root is a LinearLayout, so the public
 * fields are never null.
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
import android.widget.TextView;

import com.example.ayun.workbee.R;

public final class ActivityCompanyRealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLicense;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCorAddress;

  @NonNull
  public final TextView tvCorDesc;

  /**
   * Declared as EditText, so the view with id tv_cor_detail_address must be an EditText or a
   * subclass, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText tvCorDetailAddress;

  @NonNull
  public final TextView tvCorName;

  private ActivityCompanyRealBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLicense,
      @NonNull TextView tvConfirm, @NonNull TextView tvCorAddress, @NonNull TextView tvCorDesc,
      @NonNull EditText tvCorDetailAddress, @NonNull TextView tvCorName) {
    this.rootView = rootView;
    this.ivLicense = ivLicense;
    this.tvConfirm = tvConfirm;
    this.tvCorAddress = tvCorAddress;
    this.tvCorDesc = tvCorDesc;
    this.tvCorDetailAddress = tvCorDetailAddress;
    this.tvCorName = tvCorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyRealBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent, the same as calling the three-argument form with
    // null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyRealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent is always false here, so attaching
    // happens only through the addView below.
    View root = inflater.inflate(R.layout.activity_company_real, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here, since addView is called on
      // parent directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyRealBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its resource name.
    int id;
    // Six lookups run in the order the fields are declared; the first null one breaks out of the
    // block, skipping the constructor and reaching the throw.
    missingId: {
      id = R.id.iv_license;
      ImageView ivLicense = rootView.findViewById(id);
      if (ivLicense == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_cor_address;
      TextView tvCorAddress = rootView.findViewById(id);
      if (tvCorAddress == null) {
        break missingId;
      }

      id = R.id.tv_cor_desc;
      TextView tvCorDesc = rootView.findViewById(id);
      if (tvCorDesc == null) {
        break missingId;
      }

      id = R.id.tv_cor_detail_address;
      EditText tvCorDetailAddress = rootView.findViewById(id);
      if (tvCorDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_cor_name;
      TextView tvCorName = rootView.findViewById(id);
      if (tvCorName == null) {
        break missingId;
      }

      // The cast makes a non-LinearLayout root fail with ClassCastException, even after all six
      // lookups succeed.
      return new ActivityCompanyRealBinding((LinearLayout) rootView, ivLicense, tvConfirm,
          tvCorAddress, tvCorDesc, tvCorDetailAddress, tvCorName);
    }
    // id was last set by the failed lookup, e.g. R.id.tv_cor_desc if that view is absent, so the
    // message names exactly that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

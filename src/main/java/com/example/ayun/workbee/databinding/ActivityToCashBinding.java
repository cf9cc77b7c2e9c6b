/*
 * Binds the views of the activity_to_cash layout to typed final fields, so callers avoid repeated
 * lookups. Either inflate overload builds the layout and passes its root to bind. A view hierarchy
 * that already exists can go straight to bind. bind finds each required child by ID and only then
 * calls the private constructor. The root must be a LinearLayout, and every listed child must be
 * present, or bind throws and no binding is made.
 */
package com.example.ayun.workbee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.ayun.workbee.R;

/**
 * A view binding class for the layout file activity_to_cash.xml.
 */
public final class ActivityToCashBinding implements ViewBinding {
  /**
   * The root view of the generated binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rv;

  /**
   * Private, so an instance can come only from bind, after every view has passed its null check.
   */
  private ActivityToCashBinding(@NonNull LinearLayout rootView, @NonNull EditText etAccount,
      @NonNull EditText etName, @NonNull EditText etNumber, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etName = etName;
    this.etNumber = etNumber;
    this.rlTitle = rlTitle;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from it. With attach set to
    // false, inflate returns the layout root itself rather than parent, which is the view bind
    // needs. Attaching, when requested, is done separately afterwards.
    View root = inflater.inflate(R.layout.activity_to_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToCashBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. When a view is missing, the break leaves id
    // holding that first absent view's ID, and later views are never searched.
    missingId: {
      id = R.id.et_account;
      EditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = rootView.findViewById(id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      return new ActivityToCashBinding((LinearLayout) rootView, etAccount, etName, etNumber,
          rlTitle, rv);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so a missing et_name gives a message ending in id/et_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

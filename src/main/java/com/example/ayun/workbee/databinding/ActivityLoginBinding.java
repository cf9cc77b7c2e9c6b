/*
 * Binds the activity_login layout, exposing its checkbox, two text inputs and three text views as
 * final fields. Instances come only from bind, called directly or through either inflate overload,
 * and bind returns one only after all six children are found under the given root.
 */
package com.example.ayun.workbee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ayun.workbee.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvMsgCode;

  @NonNull
  public final TextView tvSecLogin;

  /**
   * Private, so bind's lookups are the only source of the field values; nothing here checks them
   * for null again.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cb,
      @NonNull EditText etCode, @NonNull EditText etPhoneNumber, @NonNull TextView tvLogin,
      @NonNull TextView tvMsgCode, @NonNull TextView tvSecLogin) {
    this.rootView = rootView;
    this.cb = cb;
    this.etCode = etCode;
    this.etPhoneNumber = etPhoneNumber;
    this.tvLogin = tvLogin;
    this.tvMsgCode = tvMsgCode;
    this.tvSecLogin = tvSecLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the explicit addView, so root here is the inflated layout and not the parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. If et_code is missing, only cb has
    // been searched, and id still holds R.id.et_code for the error below.
    missingId: {
      id = R.id.cb;
      CheckBox cb = rootView.findViewById(id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_msg_code;
      TextView tvMsgCode = rootView.findViewById(id);
      if (tvMsgCode == null) {
        break missingId;
      }

      id = R.id.tv_sec_login;
      TextView tvSecLogin = rootView.findViewById(id);
      if (tvSecLogin == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, cb, etCode, etPhoneNumber, tvLogin,
          tvMsgCode, tvSecLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

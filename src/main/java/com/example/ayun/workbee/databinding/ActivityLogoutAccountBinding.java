/*
 * Binds the activity_logout_account layout to its two action text views and a content text view.
 * inflate creates the view tree and, when asked, adds it to a parent before passing it to bind.
 * bind requires all three children and a LinearLayout root.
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

public final class ActivityLogoutAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirmLogout;

  @NonNull
  public final TextView btnGiveUp;

  @NonNull
  public final TextView tvContent;

  private ActivityLogoutAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirmLogout, @NonNull TextView btnGiveUp,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnConfirmLogout = btnConfirmLogout;
    this.btnGiveUp = btnGiveUp;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the returned root the
    // layout itself, which bind needs for its cast.
    View root = inflater.inflate(R.layout.activity_logout_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutAccountBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left either by the return or by a break, and a break carries the id of
    // the missing view out to the error path.
    missingId: {
      id = R.id.btn_confirm_logout;
      TextView btnConfirmLogout = rootView.findViewById(id);
      if (btnConfirmLogout == null) {
        break missingId;
      }

      id = R.id.btn_give_up;
      TextView btnGiveUp = rootView.findViewById(id);
      if (btnGiveUp == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ActivityLogoutAccountBinding((LinearLayout) rootView, btnConfirmLogout, btnGiveUp,
          tvContent);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

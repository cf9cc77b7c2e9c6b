/*
 * Gives typed access to the root LinearLayout, the etDesc input and three text views of the
 * activity_add_desc layout. inflate builds the view tree and then calls bind. bind looks up the
 * four ids in order and stops at the first missing one. The binding holds direct references to
 * these views and keeps no other state.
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

public final class ActivityAddDescBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText; bind casts the et_desc view to it, so a different widget type in the layout
   * throws ClassCastException there.
   */
  @NonNull
  public final EditText etDesc;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private ActivityAddDescBinding(@NonNull LinearLayout rootView, @NonNull EditText etDesc,
      @NonNull TextView tvNumber, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etDesc = etDesc;
    this.tvNumber = tvNumber;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attach set to false whatever the caller asks, and addView
    // applies the caller's choice. This keeps bind's input the inflated root itself, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_add_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDescBinding bind(@NonNull View rootView) {
    int id;
    // The order et_desc, tv_number, tv_tip, tv_title decides which id is reported when several are
    // missing; id always names the lookup that just failed.
    missingId: {
      id = R.id.et_desc;
      EditText etDesc = (EditText) rootView.findViewById(id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = (TextView) rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout requires the layout's top element to be a
      // LinearLayout.
      return new ActivityAddDescBinding((LinearLayout) rootView, etDesc, tvNumber, tvTip, tvTitle);
    }
    // Converts the failing id to its resource name so the message names the view, for example one
    // ending in id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the root RelativeLayout and the four text views of the
 * activity_bind_account layout. inflate builds the view tree and calls bind. bind looks up each
 * required id and builds the binding, or throws an exception naming the first id it could not
 * find. The root type differs from the LinearLayout roots of the other screens, which changes the
 * return type of getRoot and the cast in bind.
 */
package com.example.ayun.workbee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ayun.workbee.R;

public final class ActivityBindAccountBinding implements ViewBinding {
  /**
   * RelativeLayout because this layout's top element is one; getRoot returns this narrower type
   * instead of a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final TextView tvTypeOption;

  @NonNull
  public final TextView tvTypeStatus;

  private ActivityBindAccountBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvTypeName, @NonNull TextView tvTypeOption, @NonNull TextView tvTypeStatus) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvTypeName = tvTypeName;
    this.tvTypeOption = tvTypeOption;
    this.tvTypeStatus = tvTypeStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call and is done by addView when asked. This keeps root
    // as the inflated layout so that bind receives it, not the parent.
    View root = inflater.inflate(R.layout.activity_bind_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindAccountBinding bind(@NonNull View rootView) {
    int id;
    // The order is tv_title, tv_type_name, tv_type_option, tv_type_status; the first id that
    // returns null is the one reported, and later ids are not searched.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = (TextView) rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.tv_type_option;
      TextView tvTypeOption = (TextView) rootView.findViewById(id);
      if (tvTypeOption == null) {
        break missingId;
      }

      id = R.id.tv_type_status;
      TextView tvTypeStatus = (TextView) rootView.findViewById(id);
      if (tvTypeStatus == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the layout root is changed to
      // another type without the binding being updated to match.
      return new ActivityBindAccountBinding((RelativeLayout) rootView, tvTitle, tvTypeName,
          tvTypeOption, tvTypeStatus);
    }
    // id still holds the failed lookup, and getResourceName turns it into a name such as one
    // ending in id/tv_type_option for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

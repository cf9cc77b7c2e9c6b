/*
 * Binds the two views of the system setting screen, a switch and a version text, to final fields.
 * inflate builds the layout and calls bind, which finds both by id and throws on the first one
 * that is absent.
 */
package com.example.ayun.workbee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ayun.workbee.R;

/**
 * Binding for R.layout.activity_system_setting. Every field is a required view.
 */
public final class ActivitySystemSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat sw;

  @NonNull
  public final TextView tvVersion;

  /**
   * Only bind calls this, after both lookups have returned non-null.
   */
  private ActivitySystemSettingBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat sw,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.sw = sw;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the addView below attaches only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_system_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemSettingBinding bind(@NonNull View rootView) {
    int id;
    // Either failed lookup breaks here; id then names sw if the first lookup failed, or tv_version
    // if only the second did.
    missingId: {
      id = R.id.sw;
      SwitchCompat sw = rootView.findViewById(id);
      if (sw == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActivitySystemSettingBinding((LinearLayout) rootView, sw, tvVersion);
    }
    // getResourceName turns the int id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Collects the views of the store real layout, including one editable field, as final typed
 * references. inflate builds the tree and delegates to bind, which looks up six views in order and
 * stops at the first missing one with an exception naming it. Only a complete set reaches the
 * private constructor.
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

/**
 * Views of activity_store_real.xml; bind finds all of them, so no field is null.
 */
public final class ActivityStoreRealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLicense;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreDesc;

  /**
   * Typed EditText, unlike the other text fields, so this is the field that takes input; a view of
   * another type at this id makes bind throw ClassCastException.
   */
  @NonNull
  public final EditText tvStoreDetailAddress;

  @NonNull
  public final TextView tvStoreName;

  private ActivityStoreRealBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLicense,
      @NonNull TextView tvConfirm,
      @NonNull TextView tvStoreAddress,
      @NonNull TextView tvStoreDesc,
      @NonNull EditText tvStoreDetailAddress,
      @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.ivLicense = ivLicense;
    this.tvConfirm = tvConfirm;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreDesc = tvStoreDesc;
    this.tvStoreDetailAddress = tvStoreDetailAddress;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreRealBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreRealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. Attachment happens
    // solely through the addView below, so a non-null parent is needed whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_store_real, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreRealBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup exits this block, and the id variable keeps the last attempted id for the
    // error below.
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

      id = R.id.tv_store_address;
      TextView tvStoreAddress = rootView.findViewById(id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_desc;
      TextView tvStoreDesc = rootView.findViewById(id);
      if (tvStoreDesc == null) {
        break missingId;
      }

      id = R.id.tv_store_detail_address;
      EditText tvStoreDetailAddress = rootView.findViewById(id);
      if (tvStoreDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a LinearLayout for the cast
      // to pass.
      return new ActivityStoreRealBinding((LinearLayout) rootView,
          ivLicense, tvConfirm, tvStoreAddress, tvStoreDesc, tvStoreDetailAddress, tvStoreName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces to callers as a NullPointerException with the resource name
    // appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

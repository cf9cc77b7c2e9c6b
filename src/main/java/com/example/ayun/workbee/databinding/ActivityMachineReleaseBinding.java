/*
 * Binds the activity_machine_release layout: a list and ten text views become final fields on an
 * instance whose root is a LinearLayout. inflate builds the tree and can add it to a parent, then
 * hands the root to bind. bind finds the eleven children in declaration order and returns a
 * binding only when all of them are present; otherwise it throws with the resource name of the
 * first missing one.
 */
package com.example.ayun.workbee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ayun.workbee.R;

public final class ActivityMachineReleaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout id name rv is also used by ActivityLikeBinding. The lookup is limited to this root,
   * so the two do not clash.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvChangeType;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescTitle;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Private, so instances exist only through bind, and every argument has already passed its null
   * check there.
   */
  private ActivityMachineReleaseBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull TextView tvChangeType, @NonNull TextView tvDelete, @NonNull TextView tvDesc,
      @NonNull TextView tvDescTitle, @NonNull TextView tvDetail, @NonNull TextView tvLocation,
      @NonNull TextView tvName, @NonNull TextView tvPost, @NonNull TextView tvPrice,
      @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvChangeType = tvChangeType;
    this.tvDelete = tvDelete;
    this.tvDesc = tvDesc;
    this.tvDescTitle = tvDescTitle;
    this.tvDetail = tvDetail;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvPost = tvPost;
    this.tvPrice = tvPrice;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMachineReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMachineReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; an attachToParent of true leads to a separate addView, which keeps the
    // returned root this layout rather than the parent.
    View root = inflater.inflate(R.layout.activity_machine_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMachineReleaseBinding bind(@NonNull View rootView) {
    int id;
    // Search order matches field order. If tv_price is absent, nine lookups have passed, id holds
    // R.id.tv_price, and tv_type_name is never searched.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_change_type;
      TextView tvChangeType = rootView.findViewById(id);
      if (tvChangeType == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_title;
      TextView tvDescTitle = rootView.findViewById(id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TextView tvPost = rootView.findViewById(id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      return new ActivityMachineReleaseBinding((LinearLayout) rootView, rv, tvChangeType, tvDelete,
          tvDesc, tvDescTitle, tvDetail, tvLocation, tvName, tvPost, tvPrice, tvTypeName);
    }
    // The exception text is the fixed prefix plus the entry's resource name, which lets a layout
    // mismatch be traced to one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

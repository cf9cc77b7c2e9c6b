/*
 * Connects the activity_worker_release layout to eleven typed view references. The inflate
 * overloads build the tree from that layout resource and pass its root to bind, which resolves
 * each id and creates the binding through the private constructor. Every field is set once, at
 * construction. bind throws NullPointerException naming the first id it cannot find, so a returned
 * binding always holds all eleven views.
 */
package com.example.ayun.workbee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ayun.workbee.R;

public final class ActivityWorkerReleaseBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind requires it to be a LinearLayout.
   */
  private final LinearLayout rootView;

  public final ImageView icDown;

  public final LinearLayout llAddress;

  public final LinearLayout llChangeType;

  public final TextView tvAddress;

  public final TextView tvAddressText;

  public final TextView tvDelete;

  public final TextView tvDesc;

  public final TextView tvPostName;

  public final TextView tvPrice;

  public final TextView tvTitle;

  public final TextView tvTypeName;

  private ActivityWorkerReleaseBinding(@NonNull LinearLayout rootView, @NonNull ImageView icDown,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llChangeType,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressText, @NonNull TextView tvDelete,
      @NonNull TextView tvDesc, @NonNull TextView tvPostName, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.icDown = icDown;
    this.llAddress = llAddress;
    this.llChangeType = llChangeType;
    this.tvAddress = tvAddress;
    this.tvAddressText = tvAddressText;
    this.tvDelete = tvDelete;
    this.tvDesc = tvDesc;
    this.tvPostName = tvPostName;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkerReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only for layout parameters and never lets the inflater attach.
   * Attaching happens through addView, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityWorkerReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout's root, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_worker_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkerReleaseBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its id.
    int id;
    // On a failed lookup, id keeps the id just tried, because each assignment comes before its
    // findViewById; the failure path below relies on that.
    missingId: {
      id = R.id.ic_down;
      ImageView icDown = rootView.findViewById(id);
      if (icDown == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_change_type;
      LinearLayout llChangeType = rootView.findViewById(id);
      if (llChangeType == null) {
        break missingId;
      }

      // tv_address and tv_address_text are separate ids, each checked on its own, so both must
      // exist in the layout.
      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_text;
      TextView tvAddressText = rootView.findViewById(id);
      if (tvAddressText == null) {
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

      id = R.id.tv_post_name;
      TextView tvPostName = rootView.findViewById(id);
      if (tvPostName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. A root that is not a LinearLayout fails
      // this cast with ClassCastException.
      return new ActivityWorkerReleaseBinding((LinearLayout) rootView, icDown, llAddress,
          llChangeType, tvAddress, tvAddressText, tvDelete, tvDesc, tvPostName, tvPrice, tvTitle,
          tvTypeName);
    }
    // getResourceName yields a name of the form package:id/entry, for example ending in
    // id/tv_price if that view is missing, which keeps the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the identity picker layout: a LinearLayout root with two tag lists and a title. Both
 * inflate overloads end in bind, which looks up rv_tag1, rv_tag2 and tv_title in that order. It
 * builds the wrapper only if all three exist; otherwise it throws NullPointerException with the
 * resource name of the first missing id.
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

public final class ActivityPickIdentityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTag1;

  @NonNull
  public final RecyclerView rvTag2;

  @NonNull
  public final TextView tvTitle;

  private ActivityPickIdentityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTag1, @NonNull RecyclerView rvTag2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvTag1 = rvTag1;
    this.rvTag2 = rvTag2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned root is the layout itself; the parent only lends layout
    // params.
    View root = inflater.inflate(R.layout.activity_pick_identity, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickIdentityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first null, so for a layout lacking both rv_tag1 and tv_title, only
      // rv_tag1 is reported.
      id = R.id.rv_tag1;
      RecyclerView rvTag1 = rootView.findViewById(id);
      if (rvTag1 == null) {
        break missingId;
      }

      id = R.id.rv_tag2;
      RecyclerView rvTag2 = rootView.findViewById(id);
      if (rvTag2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityPickIdentityBinding((LinearLayout) rootView, rvTag1, rvTag2, tvTitle);
    }
    // getResourceName turns the failed id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

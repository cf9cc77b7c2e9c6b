/*
 * Binds four tag TextViews and a ViewPager from the activity_identity layout, whose root is cast
 * to ConstraintLayout. The inflate overloads produce the tree and defer to bind. bind looks up
 * tv_tag1 through tv_tag4 and then vp, and stops at the first absent view with a
 * NullPointerException naming it.
 */
package com.example.ayun.workbee.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.TextView;

import com.example.ayun.workbee.R;

public final class ActivityIdentityBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot hands callers that class without a cast.
   */
  private final ConstraintLayout rootView;

  public final TextView tvTag1;

  public final TextView tvTag2;

  public final TextView tvTag3;

  public final TextView tvTag4;

  public final ViewPager vp;

  private ActivityIdentityBinding(ConstraintLayout rootView, TextView tvTag1, TextView tvTag2,
      TextView tvTag3, TextView tvTag4, ViewPager vp) {
    this.rootView = rootView;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.tvTag4 = tvTag4;
    this.vp = vp;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityIdentityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because parent.addView is called without a
   * check.
   */
  public static ActivityIdentityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityIdentityBinding bind(View rootView) {
    // Look up each required view; a missing one breaks out to report its id.
    int id;
    // Tags are checked before the pager; for example, a layout lacking both tv_tag3 and vp reports
    // tv_tag3.
    missingId: {
      id = R.id.tv_tag1;
      TextView tvTag1 = rootView.findViewById(id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag2;
      TextView tvTag2 = rootView.findViewById(id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tv_tag3;
      TextView tvTag3 = rootView.findViewById(id);
      if (tvTag3 == null) {
        break missingId;
      }

      id = R.id.tv_tag4;
      TextView tvTag4 = rootView.findViewById(id);
      if (tvTag4 == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // Reached only once all five lookups returned non-null; the ConstraintLayout cast fails if
      // the root has another class.
      return new ActivityIdentityBinding((ConstraintLayout) rootView, tvTag1, tvTag2, tvTag3,
          tvTag4, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the title bar and the single RecyclerView of the activity_job_identity layout under a
 * LinearLayout root. Inflation goes through bind, which resolves rl_title and then rv, and throws
 * for the first id it cannot find, naming it by resource name.
 */
package com.example.ayun.workbee.databinding;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.ayun.workbee.R;

public final class ActivityJobIdentityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RelativeLayout rlTitle;

  public final RecyclerView rv;

  private ActivityJobIdentityBinding(LinearLayout rootView, RelativeLayout rlTitle,
      RecyclerView rv) {
    this.rootView = rootView;
    this.rlTitle = rlTitle;
    this.rv = rv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityJobIdentityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it without a check.
   */
  public static ActivityJobIdentityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_job_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityJobIdentityBinding bind(View rootView) {
    // Look up each required view; a missing one breaks out to report its id.
    int id;
    // If both views are absent, rl_title is reported because it is looked up first.
    missingId: {
      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      return new ActivityJobIdentityBinding((LinearLayout) rootView, rlTitle, rv);
    }
    // getResourceName resolves the int id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

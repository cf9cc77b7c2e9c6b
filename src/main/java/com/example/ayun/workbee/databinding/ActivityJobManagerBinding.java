/*
 * Binds five views of the activity_job_manager layout, among them a RecyclerView and a TabLayout,
 * under a LinearLayout root. Either inflate overload builds the tree and calls bind. bind resolves
 * ll_null_content, rl_title, rv, tab and tv_title in that order and throws a NullPointerException
 * naming the first one absent, so a returned binding has no null fields.
 */
package com.example.ayun.workbee.databinding;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ayun.workbee.R;

public final class ActivityJobManagerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llNullContent;

  public final RelativeLayout rlTitle;

  public final RecyclerView rv;

  /**
   * Typed as the design-library TabLayout, so the view with id tab must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  public final TabLayout tab;

  public final TextView tvTitle;

  private ActivityJobManagerBinding(LinearLayout rootView, LinearLayout llNullContent,
      RelativeLayout rlTitle, RecyclerView rv, TabLayout tab, TextView tvTitle) {
    this.rootView = rootView;
    this.llNullContent = llNullContent;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.tab = tab;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityJobManagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityJobManagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is never requested here; the root joins parent only through the addView below.
    View root = inflater.inflate(R.layout.activity_job_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityJobManagerBinding bind(View rootView) {
    // Look up each required view; a missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.ll_null_content;
      LinearLayout llNullContent = rootView.findViewById(id);
      if (llNullContent == null) {
        break missingId;
      }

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

      id = R.id.tab;
      TabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root of any class other than LinearLayout
      // fails at this cast.
      return new ActivityJobManagerBinding((LinearLayout) rootView, llNullContent, rlTitle, rv, tab,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with the resource name; for example, it ends in
    // id/tv_title when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

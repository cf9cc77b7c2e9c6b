/*
 * Binds the points screen's layout, rooted at a LinearLayout, to typed fields for its title bar,
 * list and three text views. The one-argument inflate delegates with no parent. The three-argument
 * one inflates, optionally attaches, then calls bind, so every path to an instance runs the same
 * five id lookups. bind returns a wrapper only when all five views exist; otherwise it throws
 * NullPointerException naming the first id it could not find.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ayun.workbee.R;

public final class ActivityMyPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvNow;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvYesterday;

  private ActivityMyPointBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rv, @NonNull TextView tvNow,
      @NonNull TextView tvTotal, @NonNull TextView tvYesterday) {
    this.rootView = rootView;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.tvNow = tvNow;
    this.tvTotal = tvTotal;
    this.tvYesterday = tvYesterday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root. Passing parent
    // still lets its layout params apply to that root.
    View root = inflater.inflate(R.layout.activity_my_point, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPointBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first: if rl_title and tv_now are both absent, the message names rl_title, because
      // the block exits at the first miss.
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

      id = R.id.tv_now;
      TextView tvNow = rootView.findViewById(id);
      if (tvNow == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_yesterday;
      TextView tvYesterday = rootView.findViewById(id);
      if (tvYesterday == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Binding a view of another type throws
      // ClassCastException.
      return new ActivityMyPointBinding((LinearLayout) rootView, rlTitle, rv, tvNow, tvTotal,
          tvYesterday);
    }
    // id still holds the id of the failed lookup, e.g. R.id.tv_total when only that view is
    // missing. getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

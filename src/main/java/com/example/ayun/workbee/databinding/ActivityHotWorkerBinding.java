/*
 * Binds the activity_hot_worker layout's title bar, list and SmartRefreshLayout to typed fields
 * under a LinearLayout root. The inflate overloads build the view tree and pass it to bind, which
 * resolves the three children by id in order. It throws for the first one absent, so a returned
 * binding holds no null fields.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityHotWorkerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RelativeLayout rlTitle;

  public final RecyclerView rv;

  /**
   * Typed as the third-party SmartRefreshLayout, so the view with id srl must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  public final SmartRefreshLayout srl;

  private ActivityHotWorkerBinding(LinearLayout rootView, RelativeLayout rlTitle, RecyclerView rv,
      SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.srl = srl;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityHotWorkerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityHotWorkerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is used here only for layout params; attaching happens below, and only when
    // requested.
    View root = inflater.inflate(R.layout.activity_hot_worker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityHotWorkerBinding bind(View rootView) {
    // Look up each required view; a missing one breaks out to report its id.
    int id;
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

      id = R.id.srl;
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityHotWorkerBinding((LinearLayout) rootView, rlTitle, rv, srl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the four children of the activity_chat_list layout, including a
 * design-library TabLayout and a SmartRefreshLayout. The inflate overloads build the layout and
 * pass its root to bind. bind returns a binding only when every ID is found, and otherwise throws
 * a NullPointerException naming the first missing one.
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

import com.example.ayun.workbee.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityChatListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RelativeLayout rlTitle;

  public final RecyclerView rv;

  public final SmartRefreshLayout srl;

  public final TabLayout tab;

  private ActivityChatListBinding(LinearLayout rootView, RelativeLayout rlTitle,
      RecyclerView rv, SmartRefreshLayout srl, TabLayout tab) {
    this.rootView = rootView;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.srl = srl;
    this.tab = tab;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityChatListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityChatListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root for bind. When attachToParent
    // is true, the root is added to parent by hand, and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityChatListBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      // If the view with this ID is not a SmartRefreshLayout, the cast throws ClassCastException
      // rather than the missing-view error below.
      SmartRefreshLayout srl = (SmartRefreshLayout) rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = (TabLayout) rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      return new ActivityChatListBinding((LinearLayout) rootView, rlTitle, rv, srl, tab);
    }
    // Because lookups run in the order rl_title, rv, srl, tab, the earliest missing ID in that
    // order is the one named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

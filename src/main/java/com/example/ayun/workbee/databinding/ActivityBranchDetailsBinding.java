/*
 * Gives typed access to the views of the activity_branch_details layout so callers do not repeat
 * findViewById lookups. Both inflate overloads build the layout and pass its root to bind. bind
 * looks up each required child by ID and calls the private constructor only after every lookup has
 * succeeded, so each public field of a built instance is non-null. The first ID that cannot be
 * found ends the lookup and is reported by its resource name in a NullPointerException.
 */
package com.example.ayun.workbee.databinding;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ayun.workbee.R;

public final class ActivityBranchDetailsBinding implements ViewBinding {
  /**
   * bind casts the layout root to LinearLayout, so a layout whose top element is another class
   * fails there with a ClassCastException instead of producing a binding.
   */
  private final LinearLayout rootView;

  public final NestedScrollView ns;

  public final RelativeLayout rlTitle;

  public final RecyclerView rvList;

  public final TextView tvAddress;

  public final TextView tvDesc;

  public final TextView tvDistance;

  public final TextView tvIdentity;

  public final TextView tvList;

  public final TextView tvNeedName;

  public final View vDivider;

  /**
   * Only bind calls this, and only with views it has already checked for null. Its call must keep
   * this parameter order, because six parameters share the TextView type and swapping two would
   * still compile.
   */
  private ActivityBranchDetailsBinding(LinearLayout rootView, NestedScrollView ns,
      RelativeLayout rlTitle, RecyclerView rvList, TextView tvAddress,
      TextView tvDesc, TextView tvDistance, TextView tvIdentity,
      TextView tvList, TextView tvNeedName, View vDivider) {
    this.rootView = rootView;
    this.ns = ns;
    this.rlTitle = rlTitle;
    this.rvList = rvList;
    this.tvAddress = tvAddress;
    this.tvDesc = tvDesc;
    this.tvDistance = tvDistance;
    this.tvIdentity = tvIdentity;
    this.tvList = tvList;
    this.tvNeedName = tvNeedName;
    this.vDivider = vDivider;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityBranchDetailsBinding inflate(LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  public static ActivityBranchDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because passing true would make inflate return
    // the parent rather than the layout root that bind needs. The parent still supplies layout
    // params. When attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_branch_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBranchDetailsBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Lookups run in alphabetical order of ID. Any break leaves this block with id set to the
    // failed ID and skips the constructor call, so only a pass through all ten checks reaches the
    // return.
    missingId: {
      id = R.id.ns;
      NestedScrollView ns = (NestedScrollView) rootView.findViewById(id);
      if (ns == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = (TextView) rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_identity;
      TextView tvIdentity = (TextView) rootView.findViewById(id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.tv_list;
      TextView tvList = (TextView) rootView.findViewById(id);
      if (tvList == null) {
        break missingId;
      }

      id = R.id.tv_need_name;
      TextView tvNeedName = (TextView) rootView.findViewById(id);
      if (tvNeedName == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      return new ActivityBranchDetailsBinding((LinearLayout) rootView, ns, rlTitle, rvList,
          tvAddress, tvDesc, tvDistance, tvIdentity, tvList, tvNeedName, vDivider);
    }
    // getResourceName turns the int ID into its package:type/name form. For example, if tv_desc
    // were absent, the first four lookups would succeed and the message would end with id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

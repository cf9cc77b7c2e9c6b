/*
 * Binds the activity_message_list layout. inflate turns it into views, and bind finds five views
 * by id: the title RelativeLayout, a RecyclerView, a SmartRefreshLayout, a TabLayout and a
 * TextView. A new instance keeps them in final fields next to the LinearLayout root. A missing id
 * ends the lookup with a NullPointerException that names that id, so no partly filled binding is
 * returned.
 */
package com.example.ayun.workbee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rv;

  /**
   * Found by id in bind like the platform views; the assignment relies on findViewById's generic
   * return type, so a view of another class at that id throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView tvOneKeyRead;

  private ActivityMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srl,
      @NonNull TabLayout tab, @NonNull TextView tvOneKeyRead) {
    this.rootView = rootView;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.srl = srl;
    this.tab = tab;
    this.tvOneKeyRead = tvOneKeyRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only if attachToParent is true;
   * parent must be non-null in that case.
   */
  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Five lookups in the order rl_title, rv, srl, tab, tv_one_key_read. For example, a layout
    // lacking both tab and srl reports srl.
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

      id = R.id.tab;
      TabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tv_one_key_read;
      TextView tvOneKeyRead = rootView.findViewById(id);
      if (tvOneKeyRead == null) {
        break missingId;
      }

      // Only reached when every lookup returned a view; the root must be a LinearLayout for the
      // cast to succeed.
      return new ActivityMessageListBinding((LinearLayout) rootView, rlTitle, rv, srl, tab,
          tvOneKeyRead);
    }
    // Reached only through a break; at that point id holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_help layout, a LinearLayout root holding an ExpandableListView and two
 * TextViews, to typed fields. inflate builds the tree and passes its root to bind, which checks
 * el, tv_feed_back and tv_my_feed_back in that order and throws naming the first that is absent.
 */
package com.example.ayun.workbee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ayun.workbee.R;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ExpandableListView, so the caller must give it an ExpandableListAdapter before it
   * shows any groups.
   */
  @NonNull
  public final ExpandableListView el;

  @NonNull
  public final TextView tvFeedBack;

  @NonNull
  public final TextView tvMyFeedBack;

  private ActivityHelpBinding(@NonNull LinearLayout rootView, @NonNull ExpandableListView el,
      @NonNull TextView tvFeedBack, @NonNull TextView tvMyFeedBack) {
    this.rootView = rootView;
    this.el = el;
    this.tvFeedBack = tvFeedBack;
    this.tvMyFeedBack = tvMyFeedBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the same root whether or not it was attached, so the returned binding does not
    // depend on attachToParent.
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id names it in the error below.
    int id;
    missingId: {
      id = R.id.el;
      ExpandableListView el = rootView.findViewById(id);
      if (el == null) {
        break missingId;
      }

      id = R.id.tv_feed_back;
      TextView tvFeedBack = rootView.findViewById(id);
      if (tvFeedBack == null) {
        break missingId;
      }

      id = R.id.tv_my_feed_back;
      TextView tvMyFeedBack = rootView.findViewById(id);
      if (tvMyFeedBack == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; with all three views found, the binding
      // is complete.
      return new ActivityHelpBinding((LinearLayout) rootView, el, tvFeedBack, tvMyFeedBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

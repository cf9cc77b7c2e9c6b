/*
 * Binds the activity_project_manager layout: a LinearLayout root holding a LinearLayout under
 * ll_null_content, a RelativeLayout title bar, a RecyclerView and a SmartRefreshLayout. inflate
 * builds the tree and passes its root to bind. bind resolves the four children in order, and
 * either constructs the holder with all of them or throws NullPointerException naming the first ID
 * it could not find.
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

import com.example.ayun.workbee.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityProjectManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up like the rest, so it must exist in the layout even though calling code may keep it
   * hidden; a missing one aborts binding.
   */
  @NonNull
  public final LinearLayout llNullContent;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  private ActivityProjectManagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNullContent, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.llNullContent = llNullContent;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.srl = srl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated layout instead of the parent. The parent, when
    // given, only supplies layout parameters, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.activity_project_manager, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectManagerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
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

      id = R.id.srl;
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      // Runs only if none of the four lookups broke out. The root must itself be a LinearLayout,
      // or the cast throws ClassCastException.
      return new ActivityProjectManagerBinding((LinearLayout) rootView, llNullContent, rlTitle, rv,
          srl);
    }
    // Converts the failing numeric ID into its resource name so the exception message identifies
    // the view; for example, a missing srl is reported by the name of R.id.srl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds activity_moments, whose root is a RelativeLayout rather than a LinearLayout: getRoot
 * returns it with that type, and bind casts the view it receives to match. inflate builds the tree
 * and calls bind, which finds one ImageView and four LinearLayouts by id and stores them in final
 * fields. The first id not found ends the search with a NullPointerException that names it.
 */
package com.example.ayun.workbee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.ayun.workbee.R;

public final class ActivityMomentsBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so passing bind a view of any other class fails at the cast after all
   * lookups have run.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llMoment1;

  @NonNull
  public final LinearLayout llMoment2;

  @NonNull
  public final LinearLayout llMoment3;

  @NonNull
  public final LinearLayout llMoment4;

  private ActivityMomentsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull LinearLayout llMoment1, @NonNull LinearLayout llMoment2,
      @NonNull LinearLayout llMoment3, @NonNull LinearLayout llMoment4) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.llMoment1 = llMoment1;
    this.llMoment2 = llMoment2;
    this.llMoment3 = llMoment3;
    this.llMoment4 = llMoment4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself; attaching happens in addView below, which needs a
   * non-null parent.
   */
  @NonNull
  public static ActivityMomentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_moments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Looks up iv_bg, then ll_moment_1 to ll_moment_4 in numeric order; a layout lacking both
    // ll_moment_3 and ll_moment_4 reports ll_moment_3.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_moment_1;
      LinearLayout llMoment1 = rootView.findViewById(id);
      if (llMoment1 == null) {
        break missingId;
      }

      id = R.id.ll_moment_2;
      LinearLayout llMoment2 = rootView.findViewById(id);
      if (llMoment2 == null) {
        break missingId;
      }

      id = R.id.ll_moment_3;
      LinearLayout llMoment3 = rootView.findViewById(id);
      if (llMoment3 == null) {
        break missingId;
      }

      id = R.id.ll_moment_4;
      LinearLayout llMoment4 = rootView.findViewById(id);
      if (llMoment4 == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityMomentsBinding((RelativeLayout) rootView, ivBg, llMoment1, llMoment2,
          llMoment3, llMoment4);
    }
    // The message text is the resource name of the id that the break left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

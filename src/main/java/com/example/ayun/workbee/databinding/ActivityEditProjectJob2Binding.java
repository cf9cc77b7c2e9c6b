/*
 * Holds direct references to the views of the activity_edit_project_job2 layout, whose root is a
 * LinearLayout. Either inflate overload inflates that layout and hands its root to bind, and bind
 * can also be called on a view tree inflated elsewhere. bind looks up eight views by ID and passes
 * them, with the root, to the private constructor. Every public field is final and set once there,
 * so a binding never switches to a different view.
 */
package com.example.ayun.workbee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ayun.workbee.R;

public final class ActivityEditProjectJob2Binding implements ViewBinding {
  /**
   * The root of the inflated layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final LinearLayout llPost;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescHint;

  @NonNull
  public final TextView tvPostHint;

  @NonNull
  public final TextView tvPostName;

  @NonNull
  public final TextView tvReleaseType;

  /**
   * Only bind calls this constructor, so a binding exists only after all eight lookups have
   * succeeded.
   */
  private ActivityEditProjectJob2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDesc, @NonNull LinearLayout llPost, @NonNull TextView tvDelete,
      @NonNull TextView tvDesc, @NonNull TextView tvDescHint, @NonNull TextView tvPostHint,
      @NonNull TextView tvPostName, @NonNull TextView tvReleaseType) {
    this.rootView = rootView;
    this.llDesc = llDesc;
    this.llPost = llPost;
    this.tvDelete = tvDelete;
    this.tvDesc = tvDesc;
    this.tvDescHint = tvDescHint;
    this.tvPostHint = tvPostHint;
    this.tvPostName = tvPostName;
    this.tvReleaseType = tvReleaseType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProjectJob2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams from the root element's layout
    // attributes, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProjectJob2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create LayoutParams of the parent's type.
    // Attaching is always done by hand below, so a true attachToParent with a null parent fails
    // with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_edit_project_job2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProjectJob2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.ll_desc;
      LinearLayout llDesc = rootView.findViewById(id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.ll_post;
      LinearLayout llPost = rootView.findViewById(id);
      if (llPost == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_hint;
      TextView tvDescHint = rootView.findViewById(id);
      if (tvDescHint == null) {
        break missingId;
      }

      id = R.id.tv_post_hint;
      TextView tvPostHint = rootView.findViewById(id);
      if (tvPostHint == null) {
        break missingId;
      }

      id = R.id.tv_post_name;
      TextView tvPostName = rootView.findViewById(id);
      if (tvPostName == null) {
        break missingId;
      }

      id = R.id.tv_release_type;
      TextView tvReleaseType = rootView.findViewById(id);
      if (tvReleaseType == null) {
        break missingId;
      }

      return new ActivityEditProjectJob2Binding((LinearLayout) rootView, llDesc, llPost, tvDelete,
          tvDesc, tvDescHint, tvPostHint, tvPostName, tvReleaseType);
    }
    // id still holds the ID whose lookup failed, because each step stores it before searching.
    // getResourceName turns it into the package:type/entry form, so a missing tv_desc gives a
    // message ending in id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

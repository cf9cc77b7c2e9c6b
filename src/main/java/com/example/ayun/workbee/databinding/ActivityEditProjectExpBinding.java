/*
 * Binds the activity_edit_project_exp layout to typed fields. inflate builds the tree and passes
 * its root to bind, which resolves four LinearLayouts and ten TextViews by ID and feeds them to
 * the private constructor. Lookups run in a fixed order and stop at the first absent ID, which
 * bind reports in a NullPointerException, so a returned binding has every field set. The root must
 * be a LinearLayout, since bind casts it.
 */
package com.example.ayun.workbee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.ayun.workbee.R;

public final class ActivityEditProjectExpBinding implements ViewBinding {
  /**
   * The same view passed to bind, held as LinearLayout so that getRoot can return it without a
   * cast. All other fields are descendants of it, or the view itself.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LinearLayout llPost;

  @NonNull
  public final LinearLayout llProject;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDescHint;

  @NonNull
  public final TextView tvDescText;

  @NonNull
  public final TextView tvMoneyHint;

  @NonNull
  public final TextView tvPostText;

  @NonNull
  public final TextView tvProjectText;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind after all fourteen lookups have succeeded. Parameters are positional, so
   * reordering them without changing bind's return call would silently swap views of the same
   * type.
   */
  private ActivityEditProjectExpBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDesc, @NonNull LinearLayout llMoney, @NonNull LinearLayout llPost,
      @NonNull LinearLayout llProject, @NonNull TextView tvConfirm, @NonNull TextView tvDelete,
      @NonNull TextView tvDescHint, @NonNull TextView tvDescText, @NonNull TextView tvMoneyHint,
      @NonNull TextView tvPostText, @NonNull TextView tvProjectText, @NonNull TextView tvTime1,
      @NonNull TextView tvTime2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llDesc = llDesc;
    this.llMoney = llMoney;
    this.llPost = llPost;
    this.llProject = llProject;
    this.tvConfirm = tvConfirm;
    this.tvDelete = tvDelete;
    this.tvDescHint = tvDescHint;
    this.tvDescText = tvDescText;
    this.tvMoneyHint = tvMoneyHint;
    this.tvPostText = tvPostText;
    this.tvProjectText = tvProjectText;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProjectExpBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree whose root has no parent to resolve its layout parameters against.
    // The caller is responsible for placing getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProjectExpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here while passing false for attaching yields layout parameters sized for
    // parent. Adding the view is left to the check below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_edit_project_exp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProjectExpBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_desc;
      // findViewById checks rootView itself and then its descendants, returning the first view
      // with a matching ID. If the layout repeats an ID, the view found first in the tree is the
      // one bound.
      LinearLayout llDesc = rootView.findViewById(id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = rootView.findViewById(id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.ll_post;
      LinearLayout llPost = rootView.findViewById(id);
      if (llPost == null) {
        break missingId;
      }

      id = R.id.ll_project;
      LinearLayout llProject = rootView.findViewById(id);
      if (llProject == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_desc_hint;
      TextView tvDescHint = rootView.findViewById(id);
      if (tvDescHint == null) {
        break missingId;
      }

      id = R.id.tv_desc_text;
      TextView tvDescText = rootView.findViewById(id);
      if (tvDescText == null) {
        break missingId;
      }

      id = R.id.tv_money_hint;
      TextView tvMoneyHint = rootView.findViewById(id);
      if (tvMoneyHint == null) {
        break missingId;
      }

      id = R.id.tv_post_text;
      TextView tvPostText = rootView.findViewById(id);
      if (tvPostText == null) {
        break missingId;
      }

      id = R.id.tv_project_text;
      TextView tvProjectText = rootView.findViewById(id);
      if (tvProjectText == null) {
        break missingId;
      }

      id = R.id.tv_time_1;
      TextView tvTime1 = rootView.findViewById(id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_time_2;
      TextView tvTime2 = rootView.findViewById(id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. A root that is not a LinearLayout
      // fails this cast with ClassCastException.
      return new ActivityEditProjectExpBinding((LinearLayout) rootView, llDesc, llMoney, llPost,
          llProject, tvConfirm, tvDelete, tvDescHint, tvDescText, tvMoneyHint, tvPostText,
          tvProjectText, tvTime1, tvTime2, tvTitle);
    }
    // Turns the numeric ID left by the failing lookup into its resource name. For example, if
    // ll_post is missing, the exception names something of the form package:id/ll_post.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

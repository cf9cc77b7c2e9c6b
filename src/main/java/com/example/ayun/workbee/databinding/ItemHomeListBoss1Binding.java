/*
 * Wraps the item_home_list_boss1 layout, whose root is a LinearLayout, and holds its image view
 * and nine text views in final fields so callers skip repeated lookups. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds every child by ID and only then calls
 * the private constructor; calling bind directly wraps a view that is already inflated. No field
 * changes after construction, so a binding stays tied to one view tree.
 */
package com.example.ayun.workbee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.ayun.workbee.R;

/**
 * Only bind can create an instance, so every field refers to a view that was found in the root's
 * tree.
 */
public final class ItemHomeListBoss1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTag3;

  @NonNull
  public final TextView tvWorkTime;

  private ItemHomeListBoss1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull TextView tvAge, @NonNull TextView tvDesc, @NonNull TextView tvDistance,
      @NonNull TextView tvName, @NonNull TextView tvSex, @NonNull TextView tvTag1,
      @NonNull TextView tvTag2, @NonNull TextView tvTag3, @NonNull TextView tvWorkTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvAge = tvAge;
    this.tvDesc = tvDesc;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvSex = tvSex;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.tvWorkTime = tvWorkTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeListBoss1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params can be built from a parent for the root, and the result
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeListBoss1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent supply layout params while
    // inflate still returns the layout's own root, not the parent; attaching is left to addView
    // below.
    View root = inflater.inflate(R.layout.item_home_list_boss1, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeListBoss1Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Any failed check breaks out of this block past the return, so the code after it runs only
    // when a view is absent. The first missing ID in lookup order is reported: if tv_sex and
    // tv_tag_2 are both absent, id holds R.id.tv_sex when the block exits.
    missingId: {
      id = R.id.iv_head;
      // If a view with this ID exists but is not an ImageView, the cast throws ClassCastException
      // instead of reaching the null check.
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = (TextView) rootView.findViewById(id);
      if (tvAge == null) {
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

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = (TextView) rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_tag_1;
      TextView tvTag1 = (TextView) rootView.findViewById(id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag_2;
      TextView tvTag2 = (TextView) rootView.findViewById(id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tv_tag_3;
      TextView tvTag3 = (TextView) rootView.findViewById(id);
      if (tvTag3 == null) {
        break missingId;
      }

      id = R.id.tv_work_time;
      TextView tvWorkTime = (TextView) rootView.findViewById(id);
      if (tvWorkTime == null) {
        break missingId;
      }

      // This runs only after all ten children were found. The cast needs the given view itself to
      // be a LinearLayout.
      return new ItemHomeListBoss1Binding((LinearLayout) rootView, ivHead, tvAge, tvDesc,
          tvDistance, tvName, tvSex, tvTag1, tvTag2, tvTag3, tvWorkTime);
    }
    // Converts the stored integer ID into its resource name, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_home_f2 layout, so callers can reach them
 * without their own lookups. Callers get an instance either from inflate, which builds the layout
 * from resources and hands its root to bind, or from bind directly on a view they already hold.
 * bind looks up every required id under the root in a fixed order, and the private constructor
 * runs only once all of them are found, so every public field is set and non-null on any instance.
 * A missing id stops construction with a NullPointerException that names the resource, and the
 * root must be a LinearLayout or the cast in bind fails.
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
import android.widget.TextView;

import com.example.ayun.workbee.R;

/**
 * Every field is final and assigned once by the private constructor, which only bind calls, so an
 * instance can never hold a partial set of views.
 */
public final class FragmentHomeF2Binding implements ViewBinding {
  /**
   * Top of the view tree that every other field lives under, kept private and exposed through
   * getRoot; bind casts the view it receives to LinearLayout before it is stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by iv_head under the same root as all other fields, so each reference stays tied to that
   * one view tree for as long as the binding is kept.
   */
  @NonNull
  public final ImageView ivHead;

  /**
   * Nav entries 5 to 8 each get an ImageView, a LinearLayout and a TextView, while entries 1 to 4
   * are bound only as LinearLayouts.
   */
  @NonNull
  public final ImageView ivNav5;

  @NonNull
  public final ImageView ivNav6;

  @NonNull
  public final ImageView ivNav7;

  @NonNull
  public final ImageView ivNav8;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSetting9;

  /**
   * Containers for the nav, setting and user info rows; bind looks these up after all ImageViews,
   * so a missing image id is reported before any missing container.
   */
  @NonNull
  public final LinearLayout llNav1;

  @NonNull
  public final LinearLayout llNav2;

  @NonNull
  public final LinearLayout llNav3;

  @NonNull
  public final LinearLayout llNav4;

  @NonNull
  public final LinearLayout llNav5;

  @NonNull
  public final LinearLayout llNav6;

  @NonNull
  public final LinearLayout llNav7;

  @NonNull
  public final LinearLayout llNav8;

  @NonNull
  public final LinearLayout llSetting1;

  @NonNull
  public final LinearLayout llSetting2;

  @NonNull
  public final LinearLayout llSetting3;

  @NonNull
  public final LinearLayout llSetting4;

  @NonNull
  public final LinearLayout llSetting6;

  @NonNull
  public final LinearLayout llSetting7;

  @NonNull
  public final LinearLayout llSetting8;

  @NonNull
  public final LinearLayout llSetting9;

  @NonNull
  public final LinearLayout llUserInfo;

  /**
   * Text views are looked up last in bind, in the declared order from tv_call_number to
   * tv_setting_9.
   */
  @NonNull
  public final TextView tvCallNumber;

  @NonNull
  public final TextView tvCollectionNumber;

  @NonNull
  public final TextView tvFootNumber;

  @NonNull
  public final TextView tvLikeNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNav5;

  @NonNull
  public final TextView tvNav6;

  @NonNull
  public final TextView tvNav7;

  @NonNull
  public final TextView tvNav8;

  @NonNull
  public final TextView tvSetting3Status;

  @NonNull
  public final TextView tvSetting4;

  @NonNull
  public final TextView tvSetting4Status;

  @NonNull
  public final TextView tvSetting9;

  /**
   * Only bind calls this, passing views already checked for null. Arguments are positional and
   * many share a type, so this order must match the argument list at the end of bind exactly,
   * since a swap would still compile.
   */
  private FragmentHomeF2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivNav5, @NonNull ImageView ivNav6, @NonNull ImageView ivNav7,
      @NonNull ImageView ivNav8, @NonNull ImageView ivScan, @NonNull ImageView ivSetting,
      @NonNull ImageView ivSetting9, @NonNull LinearLayout llNav1, @NonNull LinearLayout llNav2,
      @NonNull LinearLayout llNav3, @NonNull LinearLayout llNav4, @NonNull LinearLayout llNav5,
      @NonNull LinearLayout llNav6, @NonNull LinearLayout llNav7, @NonNull LinearLayout llNav8,
      @NonNull LinearLayout llSetting1, @NonNull LinearLayout llSetting2,
      @NonNull LinearLayout llSetting3, @NonNull LinearLayout llSetting4,
      @NonNull LinearLayout llSetting6, @NonNull LinearLayout llSetting7,
      @NonNull LinearLayout llSetting8, @NonNull LinearLayout llSetting9,
      @NonNull LinearLayout llUserInfo, @NonNull TextView tvCallNumber,
      @NonNull TextView tvCollectionNumber, @NonNull TextView tvFootNumber,
      @NonNull TextView tvLikeNumber, @NonNull TextView tvName, @NonNull TextView tvNav5,
      @NonNull TextView tvNav6, @NonNull TextView tvNav7, @NonNull TextView tvNav8,
      @NonNull TextView tvSetting3Status, @NonNull TextView tvSetting4,
      @NonNull TextView tvSetting4Status, @NonNull TextView tvSetting9) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivNav5 = ivNav5;
    this.ivNav6 = ivNav6;
    this.ivNav7 = ivNav7;
    this.ivNav8 = ivNav8;
    this.ivScan = ivScan;
    this.ivSetting = ivSetting;
    this.ivSetting9 = ivSetting9;
    this.llNav1 = llNav1;
    this.llNav2 = llNav2;
    this.llNav3 = llNav3;
    this.llNav4 = llNav4;
    this.llNav5 = llNav5;
    this.llNav6 = llNav6;
    this.llNav7 = llNav7;
    this.llNav8 = llNav8;
    this.llSetting1 = llSetting1;
    this.llSetting2 = llSetting2;
    this.llSetting3 = llSetting3;
    this.llSetting4 = llSetting4;
    this.llSetting6 = llSetting6;
    this.llSetting7 = llSetting7;
    this.llSetting8 = llSetting8;
    this.llSetting9 = llSetting9;
    this.llUserInfo = llUserInfo;
    this.tvCallNumber = tvCallNumber;
    this.tvCollectionNumber = tvCollectionNumber;
    this.tvFootNumber = tvFootNumber;
    this.tvLikeNumber = tvLikeNumber;
    this.tvName = tvName;
    this.tvNav5 = tvNav5;
    this.tvNav6 = tvNav6;
    this.tvNav7 = tvNav7;
    this.tvNav8 = tvNav8;
    this.tvSetting3Status = tvSetting3Status;
    this.tvSetting4 = tvSetting4;
    this.tvSetting4Status = tvSetting4Status;
    this.tvSetting9 = tvSetting9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached layout: a null parent with no attaching means the root has no parent, and
   * the caller must add it somewhere itself.
   */
  @NonNull
  public static FragmentHomeF2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so its layout params come from it, but never lets the inflater attach;
   * attaching is done here with addView, so bind always receives the layout's own root rather than
   * the parent. Passing true for attachToParent requires a non-null parent.
   */
  @NonNull
  public static FragmentHomeF2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_f2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already holding this layout. Each lookup stores its id before searching, so
   * when a search returns null the break leaves id pointing at that view; for example, if iv_head
   * exists but iv_nav_5 does not, the block exits after the second lookup and the error names
   * iv_nav_5. Only the first missing id in this order is reported.
   */
  @NonNull
  public static FragmentHomeF2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      // findViewById searches the root and all its descendants, so a view nested at any depth
      // matches; null here means nothing under rootView carries that id.
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_nav_5;
      ImageView ivNav5 = rootView.findViewById(id);
      if (ivNav5 == null) {
        break missingId;
      }

      id = R.id.iv_nav_6;
      ImageView ivNav6 = rootView.findViewById(id);
      if (ivNav6 == null) {
        break missingId;
      }

      id = R.id.iv_nav_7;
      ImageView ivNav7 = rootView.findViewById(id);
      if (ivNav7 == null) {
        break missingId;
      }

      id = R.id.iv_nav_8;
      ImageView ivNav8 = rootView.findViewById(id);
      if (ivNav8 == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_setting_9;
      ImageView ivSetting9 = rootView.findViewById(id);
      if (ivSetting9 == null) {
        break missingId;
      }

      id = R.id.ll_nav_1;
      LinearLayout llNav1 = rootView.findViewById(id);
      if (llNav1 == null) {
        break missingId;
      }

      id = R.id.ll_nav_2;
      LinearLayout llNav2 = rootView.findViewById(id);
      if (llNav2 == null) {
        break missingId;
      }

      id = R.id.ll_nav_3;
      LinearLayout llNav3 = rootView.findViewById(id);
      if (llNav3 == null) {
        break missingId;
      }

      id = R.id.ll_nav_4;
      LinearLayout llNav4 = rootView.findViewById(id);
      if (llNav4 == null) {
        break missingId;
      }

      id = R.id.ll_nav_5;
      LinearLayout llNav5 = rootView.findViewById(id);
      if (llNav5 == null) {
        break missingId;
      }

      id = R.id.ll_nav_6;
      LinearLayout llNav6 = rootView.findViewById(id);
      if (llNav6 == null) {
        break missingId;
      }

      id = R.id.ll_nav_7;
      LinearLayout llNav7 = rootView.findViewById(id);
      if (llNav7 == null) {
        break missingId;
      }

      id = R.id.ll_nav_8;
      LinearLayout llNav8 = rootView.findViewById(id);
      if (llNav8 == null) {
        break missingId;
      }

      id = R.id.ll_setting_1;
      LinearLayout llSetting1 = rootView.findViewById(id);
      if (llSetting1 == null) {
        break missingId;
      }

      id = R.id.ll_setting_2;
      LinearLayout llSetting2 = rootView.findViewById(id);
      if (llSetting2 == null) {
        break missingId;
      }

      id = R.id.ll_setting_3;
      LinearLayout llSetting3 = rootView.findViewById(id);
      if (llSetting3 == null) {
        break missingId;
      }

      id = R.id.ll_setting_4;
      LinearLayout llSetting4 = rootView.findViewById(id);
      if (llSetting4 == null) {
        break missingId;
      }

      id = R.id.ll_setting_6;
      LinearLayout llSetting6 = rootView.findViewById(id);
      if (llSetting6 == null) {
        break missingId;
      }

      id = R.id.ll_setting_7;
      LinearLayout llSetting7 = rootView.findViewById(id);
      if (llSetting7 == null) {
        break missingId;
      }

      id = R.id.ll_setting_8;
      LinearLayout llSetting8 = rootView.findViewById(id);
      if (llSetting8 == null) {
        break missingId;
      }

      id = R.id.ll_setting_9;
      LinearLayout llSetting9 = rootView.findViewById(id);
      if (llSetting9 == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = rootView.findViewById(id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_call_number;
      TextView tvCallNumber = rootView.findViewById(id);
      if (tvCallNumber == null) {
        break missingId;
      }

      id = R.id.tv_collection_number;
      TextView tvCollectionNumber = rootView.findViewById(id);
      if (tvCollectionNumber == null) {
        break missingId;
      }

      id = R.id.tv_foot_number;
      TextView tvFootNumber = rootView.findViewById(id);
      if (tvFootNumber == null) {
        break missingId;
      }

      id = R.id.tv_like_number;
      TextView tvLikeNumber = rootView.findViewById(id);
      if (tvLikeNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nav_5;
      TextView tvNav5 = rootView.findViewById(id);
      if (tvNav5 == null) {
        break missingId;
      }

      id = R.id.tv_nav_6;
      TextView tvNav6 = rootView.findViewById(id);
      if (tvNav6 == null) {
        break missingId;
      }

      id = R.id.tv_nav_7;
      TextView tvNav7 = rootView.findViewById(id);
      if (tvNav7 == null) {
        break missingId;
      }

      id = R.id.tv_nav_8;
      TextView tvNav8 = rootView.findViewById(id);
      if (tvNav8 == null) {
        break missingId;
      }

      id = R.id.tv_setting_3_status;
      TextView tvSetting3Status = rootView.findViewById(id);
      if (tvSetting3Status == null) {
        break missingId;
      }

      id = R.id.tv_setting_4;
      TextView tvSetting4 = rootView.findViewById(id);
      if (tvSetting4 == null) {
        break missingId;
      }

      id = R.id.tv_setting_4_status;
      TextView tvSetting4Status = rootView.findViewById(id);
      if (tvSetting4Status == null) {
        break missingId;
      }

      id = R.id.tv_setting_9;
      TextView tvSetting9 = rootView.findViewById(id);
      if (tvSetting9 == null) {
        break missingId;
      }

      // Reached only when all 38 lookups succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout, even when every id matched.
      return new FragmentHomeF2Binding((LinearLayout) rootView, ivHead, ivNav5, ivNav6, ivNav7,
          ivNav8, ivScan, ivSetting, ivSetting9, llNav1, llNav2, llNav3, llNav4, llNav5, llNav6,
          llNav7, llNav8, llSetting1, llSetting2, llSetting3, llSetting4, llSetting6, llSetting7,
          llSetting8, llSetting9, llUserInfo, tvCallNumber, tvCollectionNumber, tvFootNumber,
          tvLikeNumber, tvName, tvNav5, tvNav6, tvNav7, tvNav8, tvSetting3Status, tvSetting4,
          tvSetting4Status, tvSetting9);
    }
    // Turns the numeric id into its resource name, in the package:id/entry form, so the message
    // points at the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers need no throws clause, and inflate
    // passes it straight through.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

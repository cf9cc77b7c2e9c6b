/*
 * Binds the activity_main layout, whose RelativeLayout root holds home and mine navigation items,
 * a release item, a message text view and a NoScrollViewPager. Either inflate overload or a direct
 * call to bind yields the binding. bind requires all seven children and throws on the first absent
 * id, so callers never get a partly filled instance.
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
import android.widget.TextView;

import com.example.ayun.workbee.R;
import com.example.ayun.workbee.weight.NoScrollViewPager;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, getRoot and the cast in bind both use RelativeLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView NavHomeIv;

  @NonNull
  public final RelativeLayout NavHomeRl;

  @NonNull
  public final ImageView NavMineIv;

  @NonNull
  public final RelativeLayout NavMineRl;

  @NonNull
  public final LinearLayout NavReleaseNl;

  /**
   * This type is the app's own class from its weight package, and bind only needs the element at
   * index_viewpager to be assignable to it.
   */
  @NonNull
  public final NoScrollViewPager indexViewpager;

  @NonNull
  public final TextView tvMessage;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView NavHomeIv,
      @NonNull RelativeLayout NavHomeRl, @NonNull ImageView NavMineIv,
      @NonNull RelativeLayout NavMineRl, @NonNull LinearLayout NavReleaseNl,
      @NonNull NoScrollViewPager indexViewpager, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.NavHomeIv = NavHomeIv;
    this.NavHomeRl = NavHomeRl;
    this.NavMineIv = NavMineIv;
    this.NavMineRl = NavMineRl;
    this.NavReleaseNl = NavReleaseNl;
    this.indexViewpager = indexViewpager;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // addView is called on parent directly, so passing true with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups check the navigation items first, then the pager, then the message. If
    // Nav_mineRl is missing, id stays on R.id.Nav_mineRl, and Nav_releaseNl, index_viewpager and
    // tv_message are never searched.
    missingId: {
      id = R.id.Nav_homeIv;
      ImageView NavHomeIv = rootView.findViewById(id);
      if (NavHomeIv == null) {
        break missingId;
      }

      id = R.id.Nav_homeRl;
      RelativeLayout NavHomeRl = rootView.findViewById(id);
      if (NavHomeRl == null) {
        break missingId;
      }

      id = R.id.Nav_mineIv;
      ImageView NavMineIv = rootView.findViewById(id);
      if (NavMineIv == null) {
        break missingId;
      }

      id = R.id.Nav_mineRl;
      RelativeLayout NavMineRl = rootView.findViewById(id);
      if (NavMineRl == null) {
        break missingId;
      }

      id = R.id.Nav_releaseNl;
      LinearLayout NavReleaseNl = rootView.findViewById(id);
      if (NavReleaseNl == null) {
        break missingId;
      }

      id = R.id.index_viewpager;
      NoScrollViewPager indexViewpager = rootView.findViewById(id);
      if (indexViewpager == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, NavHomeIv, NavHomeRl, NavMineIv,
          NavMineRl, NavReleaseNl, indexViewpager, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

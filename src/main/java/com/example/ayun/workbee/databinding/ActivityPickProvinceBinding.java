/*
 * Binds the province picker layout, rooted at a RelativeLayout, to its tips image and its city and
 * province lists. inflate always inflates without attaching, attaches to the parent only when
 * asked, then calls bind. bind resolves the three ids in order and either returns a fully
 * populated wrapper or throws NullPointerException naming the first absent view.
 */
package com.example.ayun.workbee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.ayun.workbee.R;

public final class ActivityPickProvinceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final RecyclerView rvCityList;

  @NonNull
  public final RecyclerView rvProvinceList;

  private ActivityPickProvinceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTips,
      @NonNull RecyclerView rvCityList, @NonNull RecyclerView rvProvinceList) {
    this.rootView = rootView;
    this.ivTips = ivTips;
    this.rvCityList = rvCityList;
    this.rvProvinceList = rvProvinceList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout's own root; a non-null parent only provides its layout
    // params.
    View root = inflater.inflate(R.layout.activity_pick_province, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; otherwise NullPointerException is thrown
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickProvinceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_tips;
      ImageView ivTips = rootView.findViewById(id);
      if (ivTips == null) {
        break missingId;
      }

      // rv_city_list here is a different id from the rv_city_List resource used by the city picker
      // binding, because the names of R fields are case-sensitive Java identifiers.
      id = R.id.rv_city_list;
      RecyclerView rvCityList = rootView.findViewById(id);
      if (rvCityList == null) {
        break missingId;
      }

      id = R.id.rv_province_list;
      RecyclerView rvProvinceList = rootView.findViewById(id);
      if (rvProvinceList == null) {
        break missingId;
      }

      // Reached only if all three lookups succeed. A root that is not a RelativeLayout throws
      // ClassCastException.
      return new ActivityPickProvinceBinding((RelativeLayout) rootView, ivTips, rvCityList,
          rvProvinceList);
    }
    // id names the failed lookup, e.g. R.id.rv_province_list when only the province list is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

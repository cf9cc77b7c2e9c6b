/*
 * Gives typed access to the location picker layout: the search field, the LinearLayout ll_map_view
 * and the address list. inflate creates the tree and bind resolves all three by id, failing on the
 * first one it cannot find.
 */
package com.example.ayun.workbee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.ayun.workbee.R;

/**
 * Binding for R.layout.activity_select_location. Every field is a required view.
 */
public final class ActivitySelectLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llMapView;

  @NonNull
  public final RecyclerView rvAddressList;

  private ActivitySelectLocationBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull LinearLayout llMapView, @NonNull RecyclerView rvAddressList) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llMapView = llMapView;
    this.rvAddressList = rvAddressList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflating, so bind receives the inflated root. A true flag
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_select_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_map_view;
      // The assignment casts to LinearLayout, so if ll_map_view is declared on another view type,
      // bind throws ClassCastException here rather than a missing-view error.
      LinearLayout llMapView = rootView.findViewById(id);
      if (llMapView == null) {
        break missingId;
      }

      id = R.id.rv_address_list;
      RecyclerView rvAddressList = rootView.findViewById(id);
      if (rvAddressList == null) {
        break missingId;
      }

      return new ActivitySelectLocationBinding((LinearLayout) rootView, etSearch, llMapView,
          rvAddressList);
    }
    // Turns the value left in id into its resource name for the exception text, such as the name
    // of et_search when that lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

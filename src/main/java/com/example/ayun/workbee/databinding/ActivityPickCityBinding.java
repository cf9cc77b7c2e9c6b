/*
 * Binds the city picker layout: a LinearLayout root with two lists, one for cities and one for
 * letters. inflate creates the tree detached, optionally adds it to the parent, and delegates to
 * bind. bind finds both lists by id and throws NullPointerException naming the first one that is
 * absent.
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

import com.example.ayun.workbee.R;

public final class ActivityPickCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCityList;

  @NonNull
  public final RecyclerView rvLetter;

  private ActivityPickCityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCityList, @NonNull RecyclerView rvLetter) {
    this.rootView = rootView;
    this.rvCityList = rvCityList;
    this.rvLetter = rvLetter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickCityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pick_city, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickCityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Uses the id rv_city_List, with a capital L. That is a separate resource name from
      // rv_city_list in the province binding, so the layout must declare it with this exact
      // spelling.
      id = R.id.rv_city_List;
      RecyclerView rvCityList = rootView.findViewById(id);
      if (rvCityList == null) {
        break missingId;
      }

      id = R.id.rv_letter;
      RecyclerView rvLetter = rootView.findViewById(id);
      if (rvLetter == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityPickCityBinding((LinearLayout) rootView, rvCityList, rvLetter);
    }
    // If rv_city_List is missing, id still holds it, so the message names that view even when
    // rv_letter is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

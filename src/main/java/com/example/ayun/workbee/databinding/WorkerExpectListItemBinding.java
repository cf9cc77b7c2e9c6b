/*
 * Binds the worker expect list item layout, a LinearLayout root with three TextViews whose ids are
 * tv_city, tv_money and tv_name, to typed fields. Instances come only from bind, reached either
 * directly or through an inflate overload. bind creates an instance only after every child has
 * been found, so each field is non-null for the life of the binding.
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

/**
 * A ViewBinding for {@code R.layout.worker_expect_list_item}.
 */
public final class WorkerExpectListItemBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot as a LinearLayout, the top of the bound tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  private WorkerExpectListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCity,
      @NonNull TextView tvMoney, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvCity = tvCity;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkerExpectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkerExpectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent's type shape the root's layout params without the
    // inflater attaching it; addView below does the attaching when asked, and it needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.worker_expect_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkerExpectListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Example: if tv_money is absent, tv_city is found, id becomes R.id.tv_money, the null check
      // breaks out, and tv_name is never looked up.
      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new WorkerExpectListItemBinding((LinearLayout) rootView, tvCity, tvMoney, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

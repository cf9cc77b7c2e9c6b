/*
 * Binds the activity_image layout, whose RelativeLayout root is exposed both through getRoot and
 * as the layout field, together with its ViewPager. bind needs only one lookup, vp, and throws
 * with that id's name when it is absent.
 */
package com.example.ayun.workbee.databinding;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.RelativeLayout;

import com.example.ayun.workbee.R;

public final class ActivityImageBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as the root view, so a change made through either one affects a
   * single view.
   */
  public final RelativeLayout layout;

  public final ViewPager vp;

  private ActivityImageBinding(RelativeLayout rootView, RelativeLayout layout, ViewPager vp) {
    this.rootView = rootView;
    this.layout = layout;
    this.vp = vp;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityImageBinding bind(View rootView) {
    // The root view itself is also exposed as the layout field.
    RelativeLayout rootLayout = (RelativeLayout) rootView;

    int id;
    // With a single check, the break can only ever report vp.
    missingId: {
      id = R.id.vp;
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // Both root arguments are the same instance, cast once above and again here.
      return new ActivityImageBinding((RelativeLayout) rootView, rootLayout, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

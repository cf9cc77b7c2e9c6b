/*
 * Gives typed access to the root LinearLayout, the etText input and three text views of the
 * activity_add_name layout. inflate creates the view tree and calls bind to collect the views.
 * bind either returns a binding with every field set or throws an exception naming the first view
 * it could not find. The fields are final and public, so callers use them directly.
 */
package com.example.ayun.workbee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ayun.workbee.R;

public final class ActivityAddNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An EditText, unlike the other three views, so et_text in this layout must be an EditText.
   */
  @NonNull
  public final EditText etText;

  @NonNull
  public final TextView tvLengthMax;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  private ActivityAddNameBinding(@NonNull LinearLayout rootView, @NonNull EditText etText,
      @NonNull TextView tvLengthMax, @NonNull TextView tvNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etText = etText;
    this.tvLengthMax = tvLengthMax;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true; the view is added with addView below.
    // A null parent with attachToParent true throws NullPointerException on that call.
    View root = inflater.inflate(R.layout.activity_add_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNameBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order et_text, tv_length_max, tv_number, tv_title. Setting id first means
    // the code after the block can name whichever view was absent.
    missingId: {
      id = R.id.et_text;
      EditText etText = (EditText) rootView.findViewById(id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.tv_length_max;
      TextView tvLengthMax = (TextView) rootView.findViewById(id);
      if (tvLengthMax == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = (TextView) rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every field has been checked as non-null by this point, which keeps the NonNull
      // annotations on the fields true.
      return new ActivityAddNameBinding((LinearLayout) rootView, etText, tvLengthMax, tvNumber,
          tvTitle);
    }
    // Only reached through a break, with id holding the failed lookup; getResourceName turns it
    // into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

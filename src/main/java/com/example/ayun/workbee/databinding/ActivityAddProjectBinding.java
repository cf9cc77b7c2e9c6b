/*
 * Gives typed access to fourteen views of the activity_add_project layout and its LinearLayout
 * root: a toolbar, a RecyclerView, an address EditText, four LinearLayout rows and a set of text
 * views. inflate creates the tree and hands it to bind. bind checks the required ids one by one in
 * a fixed order. It returns a binding only when every id is found and otherwise throws an
 * exception naming the first missing id. Callers reach each view through its public final field
 * and never look views up by id themselves.
 */
package com.example.ayun.workbee.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ayun.workbee.R;

/**
 * Holds only the view references set in the constructor; it keeps no other state and has no
 * methods that change views.
 */
public final class ActivityAddProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSave;

  /**
   * Typed as LinearLayout; bind casts the cl_project_type view to it, so the layout must use a
   * LinearLayout for that id.
   */
  @NonNull
  public final LinearLayout clProjectType;

  @NonNull
  public final LinearLayout llProjectAddress;

  @NonNull
  public final LinearLayout llProjectDesc;

  @NonNull
  public final LinearLayout llProjectName;

  /**
   * A support-library RecyclerView; this binding only holds the reference, so the adapter and
   * layout manager must be set elsewhere.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * Typed as the support v7 Toolbar, so the layout must use that class for the toolbar id, not the
   * platform Toolbar, or the cast in bind fails.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvImageNumber;

  @NonNull
  public final TextView tvProjectAddress;

  /**
   * Declared as EditText despite the tv prefix; bind casts tv_project_address_detail to EditText,
   * so changing that view to a TextView in the layout breaks the cast.
   */
  @NonNull
  public final EditText tvProjectAddressDetail;

  @NonNull
  public final TextView tvProjectDesc;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvProjectType;

  /**
   * Private; instances come only from bind, after every argument has been checked as non-null.
   */
  private ActivityAddProjectBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSave,
      @NonNull LinearLayout clProjectType, @NonNull LinearLayout llProjectAddress,
      @NonNull LinearLayout llProjectDesc, @NonNull LinearLayout llProjectName,
      @NonNull RecyclerView rv, @NonNull Toolbar toolbar, @NonNull TextView tvDelete,
      @NonNull TextView tvImageNumber, @NonNull TextView tvProjectAddress,
      @NonNull EditText tvProjectAddressDetail, @NonNull TextView tvProjectDesc,
      @NonNull TextView tvProjectName, @NonNull TextView tvProjectType) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clProjectType = clProjectType;
    this.llProjectAddress = llProjectAddress;
    this.llProjectDesc = llProjectDesc;
    this.llProjectName = llProjectName;
    this.rv = rv;
    this.toolbar = toolbar;
    this.tvDelete = tvDelete;
    this.tvImageNumber = tvImageNumber;
    this.tvProjectAddress = tvProjectAddress;
    this.tvProjectAddressDetail = tvProjectAddressDetail;
    this.tvProjectDesc = tvProjectDesc;
    this.tvProjectName = tvProjectName;
    this.tvProjectType = tvProjectType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddProjectBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the failed view. The lookups
    // run in a fixed order, so if rv and toolbar are both missing, rv is reported and toolbar is
    // never looked up.
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = (TextView) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_project_type;
      LinearLayout clProjectType = (LinearLayout) rootView.findViewById(id);
      if (clProjectType == null) {
        break missingId;
      }

      id = R.id.ll_project_address;
      LinearLayout llProjectAddress = (LinearLayout) rootView.findViewById(id);
      if (llProjectAddress == null) {
        break missingId;
      }

      id = R.id.ll_project_desc;
      LinearLayout llProjectDesc = (LinearLayout) rootView.findViewById(id);
      if (llProjectDesc == null) {
        break missingId;
      }

      id = R.id.ll_project_name;
      LinearLayout llProjectName = (LinearLayout) rootView.findViewById(id);
      if (llProjectName == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_image_number;
      TextView tvImageNumber = (TextView) rootView.findViewById(id);
      if (tvImageNumber == null) {
        break missingId;
      }

      id = R.id.tv_project_address;
      TextView tvProjectAddress = (TextView) rootView.findViewById(id);
      if (tvProjectAddress == null) {
        break missingId;
      }

      id = R.id.tv_project_address_detail;
      EditText tvProjectAddressDetail = (EditText) rootView.findViewById(id);
      if (tvProjectAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_project_desc;
      TextView tvProjectDesc = (TextView) rootView.findViewById(id);
      if (tvProjectDesc == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = (TextView) rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_project_type;
      TextView tvProjectType = (TextView) rootView.findViewById(id);
      if (tvProjectType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be a LinearLayout,
      // while the fourteen children may be nested anywhere below it.
      return new ActivityAddProjectBinding((LinearLayout) rootView, btnSave, clProjectType,
          llProjectAddress, llProjectDesc, llProjectName, rv, toolbar, tvDelete, tvImageNumber,
          tvProjectAddress, tvProjectAddressDetail, tvProjectDesc, tvProjectName, tvProjectType);
    }
    // Turns the failing id into its resource name, for example one ending in id/tv_delete, and
    // throws NullPointerException with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

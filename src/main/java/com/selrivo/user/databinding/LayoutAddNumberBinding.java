/*
 * Binds layout_add_number, a LinearLayout root holding a TextInputLayout and a submit Button. bind
 * checks both children before constructing, so a binding exists only when every view was found.
 * The constructor merely stores what bind passes in, and inflate hands its freshly inflated root
 * to the same bind.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.selrivo.user.bah.R;

/**
 * Views of layout layout_add_number, looked up by id.
 */
public final class LayoutAddNumberBinding implements ViewBinding {
  /**
   * The root field is public here, so callers can read it directly as well as through getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputLayout mobileNumberInput;

  @NonNull
  public final Button submitButton;

  private LayoutAddNumberBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout mobileNumberInput, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.mobileNumberInput = mobileNumberInput;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_add_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddNumberBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup break out to the shared throw below. id always
    // holds the id tried last, which is the one that failed. Example: if mobileNumberInput is
    // found but submitButton is not, id is R.id.submitButton when the break happens.
    missingId: {
      id = R.id.mobileNumberInput;
      TextInputLayout mobileNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberInput == null) {
        break missingId;
      }
      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      return new LayoutAddNumberBinding((LinearLayout) rootView, mobileNumberInput, submitButton);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view rather than a raw number.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}

/*
 * Holds typed references to the other-category help form's views: a title, a description input
 * with its TextInputLayout, a list container with its label and RecyclerView, and a divider. The
 * class has no bind method, so whoever creates it passes the views to the constructor directly.
 */
package com.selrivo.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

public final class LayoutOtherCategoryVhelpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatEditText descriptionInput;

  @NonNull
  public final TextInputLayout descriptionLayout;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final RecyclerView helpRecyclerView;

  @NonNull
  public final View divider;

  /**
   * Parameters p1 to p7 fill fields strictly by position, and rootLayout receives the same
   * reference as rootView, so getRoot and rootLayout return one view.
   */
  public LayoutOtherCategoryVhelpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView p1, @NonNull AppCompatEditText p2, @NonNull TextInputLayout p3, @NonNull ConstraintLayout p4, @NonNull TextView p5, @NonNull RecyclerView p6, @NonNull View p7) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.titleText = p1;
    this.descriptionInput = p2;
    this.descriptionLayout = p3;
    this.listLayout = p4;
    this.labelText = p5;
    this.helpRecyclerView = p6;
    this.divider = p7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

/*
 * Holds a one-time pre-approval form: a code EditText inside a TextInputLayout, a PinView, title,
 * subtitle, detail and action views, and a nested LayoutOnceAdvancePreapprovalBinding. The caller
 * passes every view to the constructor, and rootLayout is the same object as rootView.
 */
package com.selrivo.user.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.chaos.view.PinView;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutCabOncePreapprovalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LayoutOnceAdvancePreapprovalBinding advancePreapprovalView;

  @NonNull
  public final AppCompatEditText codeInput;

  @NonNull
  public final TextInputLayout codeInputLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView detailView;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final PinView pinView;

  /**
   * Positional mapping: p1 titleView, p2 advancePreapprovalView, p3 codeInput, p4 codeInputLayout,
   * p5 contentLayout, p6 detailView, p7 actionView, p9 subtitleView, p11 pinView. p8 (a
   * LayoutTimeWarningBinding) and p10 are dropped. Swapping two same-typed TextView arguments
   * compiles and silently rebinds fields.
   */
  public LayoutCabOncePreapprovalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView p1, @NonNull LayoutOnceAdvancePreapprovalBinding p2, @NonNull AppCompatEditText p3, @NonNull TextInputLayout p4, @NonNull ConstraintLayout p5, @NonNull ImageView p6, @NonNull TextView p7, @NonNull LayoutTimeWarningBinding p8, @NonNull TextView p9, @NonNull TextView p10, @NonNull PinView p11) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.titleView = p1;
    this.advancePreapprovalView = p2;
    this.codeInput = p3;
    this.codeInputLayout = p4;
    this.contentLayout = p5;
    this.detailView = p6;
    this.actionView = p7;
    this.subtitleView = p9;
    this.pinView = p11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

/*
 * Binds the sign-up fragment's views to the fragment's fields, wires four click listeners to its
 * handler methods, and undoes all of this in unbind. The constructor looks up each view by id in
 * the root view it is given. If a required view is missing or has the wrong type, ButterKnife's
 * Utils throws, and the message names the field or method. Each view that gets a listener is also
 * stored in a field of this binding so that unbind can detach the listener. The binding is meant
 * for one bind followed by one unbind, and a second unbind throws.
 */
package com.selrivo.user.modules.userprofile.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.selrivo.user.bah.R;

public class SimpleSignUpFragment_ViewBinding implements Unbinder {
  public SimpleSignUpFragment target;

  /**
   * Each of the four click-view fields holds exactly one view whose listener was set in the
   * constructor, and unbind clears all four.
   */
  public View agreeTermsClickView;

  public View termsConditionsClickView;

  public View signUpClickView;

  public View termsClickView;

  @UiThread
  public SimpleSignUpFragment_ViewBinding(final SimpleSignUpFragment target, View source) {
    this.target = target;

    target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progressBarLayout, "field 'progressBarLayout'", RelativeLayout.class);
    target.signupLayout = Utils.findRequiredViewAsType(source, R.id.signUpLayout, "field 'signupLayout'", ConstraintLayout.class);
    target.otpLayout = Utils.findRequiredViewAsType(source, R.id.otpLayout, "field 'otpLayout'", ConstraintLayout.class);
    target.numberInput = Utils.findRequiredViewAsType(source, R.id.numberInput, "field 'numberInput'", AppCompatEditText.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.nameView, "field 'nameView'", AppCompatEditText.class);
    target.emailView = Utils.findRequiredViewAsType(source, R.id.emailView, "field 'emailView'", AppCompatEditText.class);
    // The view is first looked up as a plain View because it serves both as the checkbox field and
    // as the click target; castView then checks that it is an AppCompatCheckBox.
    View view = Utils.findRequiredView(source, R.id.agreeTermsView, "field 'agreeTermsView' and method 'onAgreeTermsViewClicked'");
    target.agreeTermsView = Utils.castView(view, R.id.agreeTermsView, "field 'agreeTermsView'", AppCompatCheckBox.class);
    agreeTermsClickView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while the previous one is
    // still being handled, so a quick double tap calls onAgreeTermsViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgreeTermsViewClicked();
      }
    });
    // The field named terms is filled from the termsConditions id, not from the terms id. The
    // terms id is looked up further down, only as a click target.
    view = Utils.findRequiredView(source, R.id.termsConditions, "field 'terms' and method 'onTermsClicked'");
    target.terms = Utils.castView(view, R.id.termsConditions, "field 'terms'", TextView.class);
    termsConditionsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsClicked();
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.countryCodeButton = Utils.findRequiredViewAsType(source, R.id.countryCode, "field 'countryCodeButton'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.header_title2, "field 'subtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.signUpButton, "field 'signUpButton' and method 'onSignUpButtonClicked'");
    target.signUpButton = Utils.castView(view, R.id.signUpButton, "field 'signUpButton'", Button.class);
    signUpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignUpButtonClicked();
      }
    });
    target.nameViewLayout = Utils.findRequiredViewAsType(source, R.id.nameViewLayout, "field 'nameViewLayout'", TextInputLayout.class);
    target.emailViewLayout = Utils.findRequiredViewAsType(source, R.id.emailViewLayout, "field 'emailViewLayout'", TextInputLayout.class);
    target.numberLayout = Utils.findRequiredViewAsType(source, R.id.numberLayout, "field 'numberLayout'", LinearLayout.class);
    target.imagePhoneOrMail = Utils.findRequiredViewAsType(source, R.id.imageEmailOrPhone, "field 'imagePhoneOrMail'", ImageView.class);
    // dividerPhone is kept as a plain View with no cast, so any view type with this id is
    // accepted.
    target.dividerPhone = Utils.findRequiredView(source, R.id.dividerPhone, "field 'dividerPhone'");
    // This lookup sets no field. Its clicks call the same onTermsClicked as the termsConditions
    // view, so tapping either view runs one handler.
    view = Utils.findRequiredView(source, R.id.terms, "method 'onTermsClicked'");
    termsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target and setting the field to null before any other work means a second unbind
    // finds null and throws, instead of clearing the fields again.
    SimpleSignUpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBarLayout = null;
    target.signupLayout = null;
    target.otpLayout = null;
    target.numberInput = null;
    target.nameView = null;
    target.emailView = null;
    target.agreeTermsView = null;
    target.terms = null;
    target.userName = null;
    target.countryCodeButton = null;
    target.subtitle = null;
    target.signUpButton = null;
    target.nameViewLayout = null;
    target.emailViewLayout = null;
    target.numberLayout = null;
    target.imagePhoneOrMail = null;
    target.dividerPhone = null;

    // The anonymous listeners hold the fragment, so they are removed to keep the views from
    // keeping it reachable.
    agreeTermsClickView.setOnClickListener(null);
    agreeTermsClickView = null;
    termsConditionsClickView.setOnClickListener(null);
    termsConditionsClickView = null;
    signUpClickView.setOnClickListener(null);
    signUpClickView = null;
    termsClickView.setOnClickListener(null);
    termsClickView = null;
  }
}

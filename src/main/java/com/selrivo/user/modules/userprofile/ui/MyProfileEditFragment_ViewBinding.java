/*
 * Wires the views of the profile-edit layout into fields of MyProfileEditFragment and routes five
 * click handlers to its methods. The constructor looks up each view by resource id under source
 * and assigns it to the fragment. For every clickable view it also keeps the view in a field of
 * this binding, so that unbind can detach the listener later. unbind undoes this work a single
 * time: it nulls each fragment view field, removes the five listeners and drops the kept views.
 * The constructor must run on the UI thread before any of those fragment fields are read.
 */
package com.selrivo.user.modules.userprofile.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.PinEntryEditText;

public class MyProfileEditFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binding fills. unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  public MyProfileEditFragment target;

  /**
   * The five View fields hold clickable views only so that unbind can remove their listeners. The
   * fragment's own typed fields are nulled separately.
   */
  public View updateButtonView;

  public View resendOtpClickView;

  public View verifyButtonView;

  public View namelockHelpClickView;

  public View backButtonView;

  @UiThread
  public MyProfileEditFragment_ViewBinding(final MyProfileEditFragment target, View source) {
    this.target = target;

    target.nameView = Utils.findRequiredViewAsType(source, R.id.nameView, "field 'nameView'", AppCompatEditText.class);
    target.nameViewLayout = Utils.findRequiredViewAsType(source, R.id.nameViewLayout, "field 'nameViewLayout'", TextInputLayout.class);
    target.contactNumber = Utils.findRequiredViewAsType(source, R.id.contactNumber, "field 'contactNumber'", AppCompatEditText.class);
    target.countryCode = Utils.findRequiredViewAsType(source, R.id.countryCode, "field 'countryCode'", AppCompatEditText.class);
    target.countryCodeViewLayout = Utils.findRequiredViewAsType(source, R.id.countryCodeViewLayout, "field 'countryCodeViewLayout'", TextInputLayout.class);
    target.contactNumberViewLayout = Utils.findRequiredViewAsType(source, R.id.contactNumberViewLayout, "field 'contactNumberViewLayout'", TextInputLayout.class);
    target.emailView = Utils.findRequiredViewAsType(source, R.id.emailView, "field 'emailView'", AppCompatEditText.class);
    target.emailViewLayout = Utils.findRequiredViewAsType(source, R.id.emailViewLayout, "field 'emailViewLayout'", TextInputLayout.class);
    // Each clickable view is fetched once untyped. The same instance is then cast into the typed
    // fragment field, stored for unbind and given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.updateButton, "field 'updateButton' and method 'onUpdateButtonClicked'");
    target.updateButton = Utils.castView(view, R.id.updateButton, "field 'updateButton'", ConstraintLayout.class);
    updateButtonView = view;
    // A debounced listener ignores a click that arrives before the main thread has re-enabled
    // clicks after the previous one. A fast double tap on update therefore reaches
    // onUpdateButtonClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdateButtonClicked();
      }
    });
    target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progressBarLayout, "field 'progressBarLayout'", RelativeLayout.class);
    target.descLayout = Utils.findRequiredViewAsType(source, R.id.descLayout, "field 'descLayout'", ConstraintLayout.class);
    target.mobileNumView = Utils.findRequiredViewAsType(source, R.id.mobileNumView, "field 'mobileNumView'", TextView.class);
    target.profileHeader = Utils.findRequiredViewAsType(source, R.id.profile_header, "field 'profileHeader'", LinearLayout.class);
    target.lockDesc = Utils.findRequiredViewAsType(source, R.id.lock_desc, "field 'lockDesc'", TextView.class);
    target.pinEntryView = Utils.findRequiredViewAsType(source, R.id.pinEntryView, "field 'pinEntryView'", PinEntryEditText.class);
    view = Utils.findRequiredView(source, R.id.resendOtpView, "field 'resendOtpView' and method 'onResendOtpViewClicked'");
    target.resendOtpView = Utils.castView(view, R.id.resendOtpView, "field 'resendOtpView'", TextView.class);
    resendOtpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResendOtpViewClicked();
      }
    });
    target.otpOnCallHint = Utils.findRequiredViewAsType(source, R.id.otpOnCallHint, "field 'otpOnCallHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.verifyButton, "field 'verifyButton' and method 'onVerifyButtonClicked'");
    target.verifyButton = Utils.castView(view, R.id.verifyButton, "field 'verifyButton'", Button.class);
    verifyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVerifyButtonClicked();
      }
    });
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.inputLayout, "field 'inputLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.namelockHelpView, "field 'namelockHelpView' and method 'onNameLockhelpClicked'");
    target.namelockHelpView = Utils.castView(view, R.id.namelockHelpView, "field 'namelockHelpView'", TextView.class);
    namelockHelpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNameLockhelpClicked();
      }
    });
    // The fragment field otpViewTitle is filled from the id title1, so renaming either one means
    // changing this line.
    target.otpViewTitle = Utils.findRequiredViewAsType(source, R.id.title1, "field 'otpViewTitle'", TextView.class);
    // backButton gets a click handler but no fragment field. For this view, unbind only clears the
    // listener.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onBackButton'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is copied to a local and nulled before anything else. A second call then sees
    // null and throws instead of clearing the fields again.
    MyProfileEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.nameViewLayout = null;
    target.contactNumber = null;
    target.countryCode = null;
    target.countryCodeViewLayout = null;
    target.contactNumberViewLayout = null;
    target.emailView = null;
    target.emailViewLayout = null;
    target.updateButton = null;
    target.progressBarLayout = null;
    target.descLayout = null;
    target.mobileNumView = null;
    target.profileHeader = null;
    target.lockDesc = null;
    target.pinEntryView = null;
    target.resendOtpView = null;
    target.otpOnCallHint = null;
    target.verifyButton = null;
    target.inputLayout = null;
    target.namelockHelpView = null;
    target.otpViewTitle = null;

    // Removing the listeners stops these views from holding anonymous listeners that keep a
    // reference to the fragment.
    updateButtonView.setOnClickListener(null);
    updateButtonView = null;
    resendOtpClickView.setOnClickListener(null);
    resendOtpClickView = null;
    verifyButtonView.setOnClickListener(null);
    verifyButtonView = null;
    namelockHelpClickView.setOnClickListener(null);
    namelockHelpClickView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}

/*
 * Connects ForgotPasswordFragment's annotated fields to views in its inflated layout, and routes
 * clicks on the recover button and the test-environment view to the fragment's handlers. The
 * constructor looks up each required view by id and casts it to the field's type. unbind nulls
 * those fields and removes both click listeners. Binding must happen on the UI thread after
 * inflation, and unbind may be called only once per binding.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null means the bindings are already cleared.
   */
  public ForgotPasswordFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  public View recoverPwdButtonView;

  public View testEnvSelectionView;

  @UiThread
  public ForgotPasswordFragment_ViewBinding(final ForgotPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.numberInput = Utils.findRequiredViewAsType(source, R.id.numberInput, "field 'numberInput'", AppCompatEditText.class);
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.emailEditTest, "field 'emailInput'", AppCompatEditText.class);
    // The description string goes into the error that is thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.recoverPwdButton, "field 'recoverPwdButton' and method 'onRecoverPwdButtonClicked'");
    target.recoverPwdButton = Utils.castView(view, R.id.recoverPwdButton, "field 'recoverPwdButton'", Button.class);
    recoverPwdButtonView = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so one tap
    // runs onRecoverPwdButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecoverPwdButtonClicked();
      }
    });
    target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progressBarLayout, "field 'progressBarLayout'", RelativeLayout.class);
    target.countryCode = Utils.findRequiredViewAsType(source, R.id.countryCode, "field 'countryCode'", TextView.class);
    target.changeEmailPhone = Utils.findRequiredViewAsType(source, R.id.changeEmailPhone, "field 'changeEmailPhone'", TextView.class);
    target.numberLayout = Utils.findRequiredViewAsType(source, R.id.numberLayout, "field 'numberLayout'", LinearLayout.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.emailLayout, "field 'emailLayout'", LinearLayout.class);
    target.dataLinkView = Utils.findRequiredViewAsType(source, R.id.dataLinkView, "field 'dataLinkView'", TextView.class);
    target.termViewfp = Utils.findRequiredViewAsType(source, R.id.termViewfp, "field 'termViewfp'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.header_title2, "field 'title'", TextView.class);
    // Bound as a plain View, so it needs no cast.
    target.dividerPhone = Utils.findRequiredView(source, R.id.dividerPhone, "field 'dividerPhone'");
    view = Utils.findRequiredView(source, R.id.testEnvSelection, "method 'onTestEnvSelection'");
    testEnvSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTestEnvSelection();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordFragment target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.numberInput = null;
    target.emailInput = null;
    target.recoverPwdButton = null;
    target.progressBarLayout = null;
    target.countryCode = null;
    target.changeEmailPhone = null;
    target.numberLayout = null;
    target.emailLayout = null;
    target.dataLinkView = null;
    target.termViewfp = null;
    target.title = null;
    target.dividerPhone = null;

    // Removing the anonymous listeners drops their references to the fragment.
    recoverPwdButtonView.setOnClickListener(null);
    recoverPwdButtonView = null;
    testEnvSelectionView.setOnClickListener(null);
    testEnvSelectionView = null;
  }
}

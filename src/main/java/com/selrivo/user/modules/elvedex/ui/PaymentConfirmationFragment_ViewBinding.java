/*
 * ButterKnife view binding for PaymentConfirmationFragment. The constructor finds each required
 * view in the inflated layout and stores it in the fragment's public fields. It also routes clicks
 * on the two buttons to onClick and clicks on the close icon and blurred background to
 * onBackButton. unbind reverses this by clearing the fields and listeners.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class PaymentConfirmationFragment_ViewBinding implements Unbinder {
  public PaymentConfirmationFragment target;

  /**
   * Listener views are kept here, apart from the fragment fields, so unbind can remove their click
   * listeners.
   */
  public View viewBtnTransPaid;

  public View viewBtnTransDelete;

  public View viewCloseImageView;

  public View viewBlurView;

  @UiThread
  public PaymentConfirmationFragment_ViewBinding(final PaymentConfirmationFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The description string names the field in that error.
    target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progressBarLayout, "field 'progressBarLayout'", RelativeLayout.class);
    target.transDate = Utils.findRequiredViewAsType(source, R.id.transDate, "field 'transDate'", TextView.class);
    target.transStatusText = Utils.findRequiredViewAsType(source, R.id.transStatusText, "field 'transStatusText'", TextView.class);
    target.transIcon = Utils.findRequiredViewAsType(source, R.id.transIcon, "field 'transIcon'", ImageView.class);
    target.transStatucIcon = Utils.findRequiredViewAsType(source, R.id.transStatucIcon, "field 'transStatucIcon'", ImageView.class);
    target.transTitle = Utils.findRequiredViewAsType(source, R.id.transTitle, "field 'transTitle'", TextView.class);
    // btnTransPaid is needed both as a field and as a click source, so it is looked up once and
    // then cast. btnTransDelete, closeImageView and blurView are only click sources and get no
    // fragment field.
    view = Utils.findRequiredView(source, R.id.btnTransPaid, "field 'btnTransPaid' and method 'onClick'");
    target.btnTransPaid = Utils.castView(view, R.id.btnTransPaid, "field 'btnTransPaid'", LinearLayout.class);
    viewBtnTransPaid = view;
    // DebouncingOnClickListener drops further clicks that arrive right after one it handled, so a
    // double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.transAmount = Utils.findRequiredViewAsType(source, R.id.transAmount, "field 'transAmount'", MoneyEditText.class);
    target.transNote = Utils.findRequiredViewAsType(source, R.id.transNote, "field 'transNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnTransDelete, "method 'onClick'");
    viewBtnTransDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeImageView, "method 'onBackButton'");
    viewCloseImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.blurView, "method 'onBackButton'");
    viewBlurView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentConfirmationFragment target = this.target;
    // Throws on a second call, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields releases the destroyed view tree. After this, any
    // fragment code that touches them gets null.
    target.progressBarLayout = null;
    target.transDate = null;
    target.transStatusText = null;
    target.transIcon = null;
    target.transStatucIcon = null;
    target.transTitle = null;
    target.btnTransPaid = null;
    target.transAmount = null;
    target.transNote = null;

    viewBtnTransPaid.setOnClickListener(null);
    viewBtnTransPaid = null;
    viewBtnTransDelete.setOnClickListener(null);
    viewBtnTransDelete = null;
    viewCloseImageView.setOnClickListener(null);
    viewCloseImageView = null;
    viewBlurView.setOnClickListener(null);
    viewBlurView = null;
  }
}

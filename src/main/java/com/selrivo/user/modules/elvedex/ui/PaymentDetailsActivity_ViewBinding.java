/*
 * Finds the payment screen's views under a given root view, stores them in the activity's fields,
 * and sends clicks on four of them to the activity's one onClick method. The constructor does all
 * the binding in one pass. unbind undoes it by nulling every activity field it set and then
 * removing the four click listeners through references this object keeps. unbind may run only
 * once, because a second call finds the target already cleared and throws.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class PaymentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  public PaymentDetailsActivity target;

  /**
   * Each view that gets a click listener is also held here, because unbind nulls the activity's
   * fields first and still needs these references to remove the listeners.
   */
  public View btnProceedView;

  public View viewAllView;

  public View upiView;

  public View cashView;

  @UiThread
  public PaymentDetailsActivity_ViewBinding(final PaymentDetailsActivity target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException naming the quoted field when source has
    // no view with that id or the view is not of the requested class. A layout missing one of
    // these views therefore fails during binding, not later as a null field.
    target.choosePaymentCL = Utils.findRequiredViewAsType(source, R.id.choosePaymentCL, "field 'choosePaymentCL'", LinearLayout.class);
    target.amountPayCL = Utils.findRequiredViewAsType(source, R.id.amountPayCL, "field 'amountPayCL'", ConstraintLayout.class);
    target.rvTransaction = Utils.findRequiredViewAsType(source, R.id.rvTransaction, "field 'rvTransaction'", RecyclerView.class);
    target.transactionCL = Utils.findRequiredViewAsType(source, R.id.transactionCL, "field 'transactionCL'", ConstraintLayout.class);
    View view;
    // The view is fetched untyped first so that the same instance can be cast into the activity
    // field and also receive the click listener.
    view = Utils.findRequiredView(source, R.id.btnProceed, "field 'btnProceed' and method 'onClick'");
    target.btnProceed = Utils.castView(view, R.id.btnProceed, "field 'btnProceed'", Button.class);
    btnProceedView = view;
    // DebouncingOnClickListener drops a further click that arrives before the library re-enables
    // clicks on the main thread's next turn, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same onClick, so the View passed in is the only thing
        // that tells them apart.
        target.onClick(p0);
      }
    });
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", MoneyEditText.class);
    target.etNotes = Utils.findRequiredViewAsType(source, R.id.etNotes, "field 'etNotes'", EditText.class);
    target.upiSelector = Utils.findRequiredViewAsType(source, R.id.upiSelector, "field 'upiSelector'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.cashSelector = Utils.findRequiredViewAsType(source, R.id.cashSelector, "field 'cashSelector'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.viewALl, "field 'viewALl' and method 'onClick'");
    target.viewALl = Utils.castView(view, R.id.viewALl, "field 'viewALl'", TextView.class);
    viewAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upiCL, "field 'upiCL' and method 'onClick'");
    target.upiCL = Utils.castView(view, R.id.upiCL, "field 'upiCL'", ConstraintLayout.class);
    upiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cashCL gets a click listener but no activity field, so cashView is the only reference kept
    // to it.
    view = Utils.findRequiredView(source, R.id.cashCL, "method 'onClick'");
    cashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.choosePaymentCL = null;
    target.amountPayCL = null;
    target.rvTransaction = null;
    target.transactionCL = null;
    target.btnProceed = null;
    target.etAmount = null;
    target.etNotes = null;
    target.upiSelector = null;
    target.titleText = null;
    target.cashSelector = null;
    target.container = null;
    target.viewALl = null;
    target.upiCL = null;

    // Removing each listener releases the anonymous class that holds the captured activity, so the
    // views stop keeping the activity reachable.
    btnProceedView.setOnClickListener(null);
    btnProceedView = null;
    viewAllView.setOnClickListener(null);
    viewAllView = null;
    upiView.setOnClickListener(null);
    upiView = null;
    cashView.setOnClickListener(null);
    cashView = null;
  }
}

/*
 * ButterKnife view binding for DailyHelpAllTransactionsActivity: the constructor finds three
 * required views in source and assigns them to the activity's fields, and unbind clears them and
 * its own reference. A second unbind throws IllegalStateException because the stored activity is
 * already null.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class DailyHelpAllTransactionsActivity_ViewBinding implements Unbinder {
  public DailyHelpAllTransactionsActivity activity;

  @UiThread
  public DailyHelpAllTransactionsActivity_ViewBinding(DailyHelpAllTransactionsActivity activity,
      View source) {
    this.activity = activity;
    // findRequiredViewAsType fails when the id is missing or of another type, naming the field in
    // the message; button3 is bound to paySalaryButton.
    activity.rvTransaction = Utils.findRequiredViewAsType(source, R.id.rvTransaction, "field 'rvTransaction'", RecyclerView.class);
    activity.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", RelativeLayout.class);
    activity.paySalaryButton = Utils.findRequiredViewAsType(source, R.id.button3, "field 'paySalaryButton'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyHelpAllTransactionsActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.rvTransaction = null;
    activity.emptyLayout = null;
    activity.paySalaryButton = null;
  }
}

/*
 * Binds the reminder button to the activity's sendReminderButton field and routes its debounced
 * clicks to onViewClicked. unbind clears the field, removes the listener, and throws if it is
 * called a second time.
 */
package com.selrivo.user.modules.userprofile.ui;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class UnapprovedStateActivity_ViewBinding implements Unbinder {
  public UnapprovedStateActivity target;

  public View view;

  @UiThread
  public UnapprovedStateActivity_ViewBinding(final UnapprovedStateActivity target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.sendReminderButton, "field 'sendReminderButton' and method 'onViewClicked'");
    target.sendReminderButton = Utils.castView(view, R.id.sendReminderButton, "field 'sendReminderButton'", Button.class);
    // This stores the constructor's local variable into the field of the same name, so unbind can
    // detach the listener later.
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnapprovedStateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendReminderButton = null;

    view.setOnClickListener(null);
    view = null;
  }
}

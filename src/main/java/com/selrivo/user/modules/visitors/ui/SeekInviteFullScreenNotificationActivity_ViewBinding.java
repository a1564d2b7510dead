/*
 * Connects the close button of SeekInviteFullScreenNotificationActivity to its onCrossClick method
 * through a debouncing listener, and removes that listener in unbind.
 */
package com.selrivo.user.modules.visitors.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public final class SeekInviteFullScreenNotificationActivity_ViewBinding implements Unbinder {
  public SeekInviteFullScreenNotificationActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  public View crossView;

  @UiThread
  public SeekInviteFullScreenNotificationActivity_ViewBinding(final SeekInviteFullScreenNotificationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnCloseDialog, "method 'onCrossClick'");
    crossView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so
    // onCrossClick does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCrossClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    crossView.setOnClickListener(null);
    crossView = null;
  }
}

/*
 * Wires the three view fields of a LimitReachedDialog.CancelDialogHolder to views in an inflated
 * layout, and clears them again. The constructor looks up each view by id and casts it to the
 * field's type, so a layout that lacks one of the ids or holds a different widget type makes
 * construction throw. unbind nulls the fields and the stored target.
 */
package com.selrivo.user.modules.apartment.ui;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

/**
 * Provides a binding between {@link LimitReachedDialog.CancelDialogHolder} and a view.
 */
public class LimitReachedDialog$CancelDialogHolder_ViewBinding implements Unbinder {
  public LimitReachedDialog.CancelDialogHolder target;

  @UiThread
  public LimitReachedDialog$CancelDialogHolder_ViewBinding(LimitReachedDialog.CancelDialogHolder target,
      View source) {
    this.target = target;

    target.errorTitleView = Utils.findRequiredViewAsType(source, R.id.errorTitleView, "field 'errorTitleView'", AppCompatTextView.class);
    target.errorMessageView = Utils.findRequiredViewAsType(source, R.id.errorMessageView, "field 'errorMessageView'", AppCompatTextView.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.retryButton, "field 'retryButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitReachedDialog.CancelDialogHolder target = this.target;
    // The target is cleared first, so a second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorTitleView = null;
    target.errorMessageView = null;
    target.retryButton = null;
  }
}

/*
 * Binds CardTypeBottomDialogFragment to its inflated view. It finds the grid by id and stores it
 * in the fragment. It also routes clicks on the close control to onViewClicked through a
 * debouncing listener. unbind reverses both steps.
 */
package com.selrivo.user.modules.dashboard.ui.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class CardTypeBottomDialogFragment_ViewBinding implements Unbinder {
  public CardTypeBottomDialogFragment target;

  public View closetimeView;

  @UiThread
  public CardTypeBottomDialogFragment_ViewBinding(CardTypeBottomDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the quoted text names the field in that
    // error.
    target.filterTypeRV = Utils.findRequiredViewAsType(source, R.id.filterTypeRV, "field 'filterTypeRV'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.closetimeCL, "method 'onViewClicked'");
    closetimeView = view;
    // ButterKnife's debouncing listener ignores repeated clicks that arrive in quick succession.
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
    CardTypeBottomDialogFragment target = this.target;
    // The target is nulled on the first call, so a second unbind fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterTypeRV = null;

    closetimeView.setOnClickListener(null);
    closetimeView = null;
  }
}

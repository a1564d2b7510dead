/*
 * Connects a GuestInviteManualFragment to its inflated layout. The constructor finds each required
 * view by id, assigns it to the fragment's field and routes add-another-guest clicks to
 * onClickAddGuest. unbind clears those fields and the listener, and throws on a second call.
 */
package com.selrivo.user.modules.visitors.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class GuestInviteManualFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which makes any repeat call throw.
   */
  public GuestInviteManualFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's field has been cleared.
   */
  public View viewAddAnotherGuest;

  @UiThread
  public GuestInviteManualFragment_ViewBinding(final GuestInviteManualFragment target, View source) {
    this.target = target;

    View view;
    target.parent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'parent'", CoordinatorLayout.class);
    target.guestnameET = Utils.findRequiredViewAsType(source, R.id.guestnameET, "field 'guestnameET'", EditText.class);
    target.guestPhoneET = Utils.findRequiredViewAsType(source, R.id.guestPhoneET, "field 'guestPhoneET'", EditText.class);
    // Throws if the layout lacks this id. The description names the field and handler involved.
    view = Utils.findRequiredView(source, R.id.add_another_guest, "field 'addAnotherGuest' and method 'onClickAddGuest'");
    target.addAnotherGuest = Utils.castView(view, R.id.add_another_guest, "field 'addAnotherGuest'", ConstraintLayout.class);
    viewAddAnotherGuest = view;
    // Debounced, so rapid repeat taps add only one guest.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddGuest(v);
      }
    });
    target.phoneErrorText = Utils.findRequiredViewAsType(source, R.id.phoneErrorText, "field 'phoneErrorText'", TextView.class);
    target.nameErrorText = Utils.findRequiredViewAsType(source, R.id.nameErrorText, "field 'nameErrorText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuestInviteManualFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.guestnameET = null;
    target.guestPhoneET = null;
    target.addAnotherGuest = null;
    target.phoneErrorText = null;
    target.nameErrorText = null;

    // Removing the listener drops the view's reference back to the fragment.
    viewAddAnotherGuest.setOnClickListener(null);
    viewAddAnotherGuest = null;
  }
}

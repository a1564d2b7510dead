/*
 * Binds the views of the ecom response screen to the activity's fields and wires six of them to
 * its click handlers. The constructor looks up each view by id in source, casts it, stores it on
 * the target, and for clickable views adds a debounced listener that calls the matching target
 * method. Those six views are also kept here, so unbind can detach their listeners after it has
 * cleared the target's fields. unbind may run only once, since a second call finds target null and
 * throws.
 */
package com.selrivo.user.modules.notifications.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.selrivo.user.bah.R;

public class NotificationEcomResponseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public NotificationEcomResponseActivity target;

  /**
   * One field per view with a click handler, kept only so unbind can remove its listener.
   */
  public View crossView;
  public View alwaysAllowView;
  public View allowOnceView;
  public View declinePartnerView;
  public View enableNowView;
  public View declinePartnerButtonView;

  /**
   * Binding stops at the first required view that is missing or of the wrong type, because the
   * lookup throws; fields after that point stay unset.
   */
  @UiThread
  public NotificationEcomResponseActivity_ViewBinding(NotificationEcomResponseActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so a lookup failure reports everything
    // that depends on this id.
    view = Utils.findRequiredView(source, R.id.cross, "field 'cross' and method 'onCrossClick'");
    target.cross = Utils.castView(view, R.id.cross, "field 'cross'", ImageView.class);
    crossView = view;
    // Butter Knife's debouncing listener drops clicks that follow another debounced click too
    // closely, so a quick double tap runs onCrossClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCrossClick();
      }
    });
    // Views without handlers are found and cast in one call and are not kept on this binding.
    target.visitFlat = Utils.findRequiredViewAsType(source, R.id.visitFlat, "field 'visitFlat'", TextView.class);
    target.validatePreApprovalLayout = Utils.findRequiredViewAsType(source, R.id.validatePreApprovalLayout, "field 'validatePreApprovalLayout'", ConstraintLayout.class);
    target.validatePartnerLayout = Utils.findRequiredViewAsType(source, R.id.validatePartnerLayout, "field 'validatePartnerLayout'", ConstraintLayout.class);
    target.declinedPartnerLayout = Utils.findRequiredViewAsType(source, R.id.declinedPartnerLayout, "field 'declinedPartnerLayout'", ConstraintLayout.class);
    target.partnerImageView = Utils.findRequiredViewAsType(source, R.id.partnerImageView, "field 'partnerImageView'", ImageView.class);
    target.validatePartnerImageView = Utils.findRequiredViewAsType(source, R.id.validatePartnerImageView, "field 'validatePartnerImageView'", ImageView.class);
    target.declinePartnerImageView = Utils.findRequiredViewAsType(source, R.id.declinePartnerImageView, "field 'declinePartnerImageView'", ImageView.class);
    target.declinePartnerPreApprovalImageView = Utils.findRequiredViewAsType(source, R.id.declinePartnerPreApprovalImageView, "field 'declinePartnerPreApprovalImageView'", ImageView.class);
    target.partnerDescView = Utils.findRequiredViewAsType(source, R.id.partnerDescView, "field 'partnerDescView'", TextView.class);
    target.validatePartnerDescView = Utils.findRequiredViewAsType(source, R.id.validatePartnerDescView, "field 'validatePartnerDescView'", TextView.class);
    // Same pattern as cross: find, cast to MaterialButton, keep the view, then forward debounced
    // clicks to the target.
    view = Utils.findRequiredView(source, R.id.alwaysAllow, "field 'alwaysAllow' and method 'onAlwaysAllowClicked'");
    target.alwaysAllow = Utils.castView(view, R.id.alwaysAllow, "field 'alwaysAllow'", MaterialButton.class);
    alwaysAllowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlwaysAllowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.allowOnce, "field 'allowOnce' and method 'onAllowOnceClicked'");
    target.allowOnce = Utils.castView(view, R.id.allowOnce, "field 'allowOnce'", MaterialButton.class);
    allowOnceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllowOnceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.declinePartner, "field 'declinePartner' and method 'onDeclinePartnerClicked'");
    // declinePartner is a ConstraintLayout, so the whole layout area acts as the click target.
    target.declinePartner = Utils.castView(view, R.id.declinePartner, "field 'declinePartner'", ConstraintLayout.class);
    declinePartnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeclinePartnerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.enableNow, "field 'enableNow' and method 'onEnableNowClicked'");
    target.enableNow = Utils.castView(view, R.id.enableNow, "field 'enableNow'", MaterialButton.class);
    enableNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnableNowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.declinePartnerButton, "field 'declinePartnerButton' and method 'onDeclinePartnerButtonClicked'");
    // declinePartnerButton is also a ConstraintLayout despite its name; castView throws if the
    // layout declares a different type.
    target.declinePartnerButton = Utils.castView(view, R.id.declinePartnerButton, "field 'declinePartnerButton'", ConstraintLayout.class);
    declinePartnerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeclinePartnerButtonClicked();
      }
    });
    // The options list and response text are bound last and have no listeners to detach later.
    target.listViewOptions = Utils.findRequiredViewAsType(source, R.id.listViewOptions, "field 'listViewOptions'", RecyclerView.class);
    target.response = Utils.findRequiredViewAsType(source, R.id.response, "field 'response'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this version so the fields and listeners below are
   * still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    NotificationEcomResponseActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so if a later step fails a repeat call still throws.
    this.target = null;

    target.cross = null;
    target.visitFlat = null;
    target.validatePreApprovalLayout = null;
    target.validatePartnerLayout = null;
    target.declinedPartnerLayout = null;
    target.partnerImageView = null;
    target.validatePartnerImageView = null;
    target.declinePartnerImageView = null;
    target.declinePartnerPreApprovalImageView = null;
    target.partnerDescView = null;
    target.validatePartnerDescView = null;
    target.alwaysAllow = null;
    target.allowOnce = null;
    target.declinePartner = null;
    target.enableNow = null;
    target.declinePartnerButton = null;
    target.listViewOptions = null;
    target.response = null;

    // Listeners are removed through the stored views, because the target's fields were nulled just
    // above.
    crossView.setOnClickListener(null);
    crossView = null;
    alwaysAllowView.setOnClickListener(null);
    alwaysAllowView = null;
    allowOnceView.setOnClickListener(null);
    allowOnceView = null;
    declinePartnerView.setOnClickListener(null);
    declinePartnerView = null;
    enableNowView.setOnClickListener(null);
    enableNowView = null;
    declinePartnerButtonView.setOnClickListener(null);
    declinePartnerButtonView = null;
  }
}

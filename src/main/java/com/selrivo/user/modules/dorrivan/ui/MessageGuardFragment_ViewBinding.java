/*
 * Connects the views of a MessageGuardFragment layout to its fields and routes clicks to its
 * onViewClicked. The constructor looks up each view by id and fails, naming the field, if a view
 * is missing or has the wrong type. It gives seven clickable views a debouncing listener that
 * forwards to target.onViewClicked. Those seven views are also held in this object's own fields,
 * because unbind nulls the target's fields before detaching the listeners, and unbind works only
 * once.
 */
package com.selrivo.user.modules.dorrivan.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class MessageGuardFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value means the binding has been
   * released.
   */
  public MessageGuardFragment target;

  /**
   * Direct references to the clickable views, kept apart from target's fields so that unbind can
   * still remove their listeners after it has nulled those fields.
   */
  public View closeCLView;

  public View fireLayoutView;

  public View liftLayoutView;

  public View animalThreatLayoutView;

  public View visitorThreatLayoutView;

  public View sendMessageView;

  public View sendRaiseAlertButtonView;

  /**
   * Expects source to contain every id below. A failed required lookup throws
   * IllegalStateException with the quoted field description, so the layout and these fields must
   * change together.
   */
  @UiThread
  public MessageGuardFragment_ViewBinding(final MessageGuardFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up untyped, cast to the field's type, stored in
    // its own field and then given a listener.
    View view;
    target.parent = Utils.findRequiredViewAsType(source, R.id.constraint, "field 'parent'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.closeCL, "field 'closeCL' and method 'onViewClicked'");
    target.closeCL = Utils.castView(view, R.id.closeCL, "field 'closeCL'", ImageView.class);
    closeCLView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it after a
    // handled click, so a double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Plain bindings have no listener and need no separate field.
    target.messageToGuard = Utils.findRequiredViewAsType(source, R.id.messageToGuard, "field 'messageToGuard'", EditText.class);
    target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progressBarLayout, "field 'progressBarLayout'", RelativeLayout.class);
    target.messageType = Utils.findRequiredViewAsType(source, R.id.messageTypeImage, "field 'messageType'", ImageView.class);
    target.textFireSecurity = Utils.findRequiredViewAsType(source, R.id.text_fire_security, "field 'textFireSecurity'", AppCompatTextView.class);
    target.textLiftSecurity = Utils.findRequiredViewAsType(source, R.id.text_lift_security, "field 'textLiftSecurity'", AppCompatTextView.class);
    target.textAnimalThreatSecurity = Utils.findRequiredViewAsType(source, R.id.text_animal_threat_security, "field 'textAnimalThreatSecurity'", AppCompatTextView.class);
    target.textVisitorThreatSecurity = Utils.findRequiredViewAsType(source, R.id.text_visitor_threat_security, "field 'textVisitorThreatSecurity'", AppCompatTextView.class);
    target.messageGuardLayout = Utils.findRequiredViewAsType(source, R.id.message_guard_layout, "field 'messageGuardLayout'", ConstraintLayout.class);
    target.iconFireSecurity = Utils.findRequiredViewAsType(source, R.id.icon_fire_security, "field 'iconFireSecurity'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.fire_layout, "field 'fireLayout' and method 'onViewClicked'");
    target.fireLayout = Utils.castView(view, R.id.fire_layout, "field 'fireLayout'", ConstraintLayout.class);
    fireLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iconLiftSecurity = Utils.findRequiredViewAsType(source, R.id.icon_lift_security, "field 'iconLiftSecurity'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.lift_layout, "field 'liftLayout' and method 'onViewClicked'");
    target.liftLayout = Utils.castView(view, R.id.lift_layout, "field 'liftLayout'", ConstraintLayout.class);
    liftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iconAnimalThreatSecurity = Utils.findRequiredViewAsType(source, R.id.icon_animal_threat_security, "field 'iconAnimalThreatSecurity'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.animal_threat_layout, "field 'animalThreatLayout' and method 'onViewClicked'");
    target.animalThreatLayout = Utils.castView(view, R.id.animal_threat_layout, "field 'animalThreatLayout'", ConstraintLayout.class);
    animalThreatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iconVisitorThreatSecurity = Utils.findRequiredViewAsType(source, R.id.icon_visitor_threat_security, "field 'iconVisitorThreatSecurity'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.visitor_threat_layout, "field 'visitorThreatLayout' and method 'onViewClicked'");
    target.visitorThreatLayout = Utils.castView(view, R.id.visitor_threat_layout, "field 'visitorThreatLayout'", ConstraintLayout.class);
    visitorThreatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.securityAlertBox = Utils.findRequiredViewAsType(source, R.id.security_alert_box, "field 'securityAlertBox'", AppCompatEditText.class);
    target.securityAlertLayout = Utils.findRequiredViewAsType(source, R.id.security_alert_layout, "field 'securityAlertLayout'", ConstraintLayout.class);
    // Every listener passes the clicked view through, leaving the choice of action to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.sendMessage, "field 'sendMessage' and method 'onViewClicked'");
    target.sendMessage = Utils.castView(view, R.id.sendMessage, "field 'sendMessage'", ImageButton.class);
    sendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iconRaise = Utils.findRequiredViewAsType(source, R.id.icon_raise, "field 'iconRaise'", AppCompatImageView.class);
    target.textRaise = Utils.findRequiredViewAsType(source, R.id.text_raise, "field 'textRaise'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.send_raise_alert_button, "field 'sendRaiseAlertButton' and method 'onViewClicked'");
    target.sendRaiseAlertButton = Utils.castView(view, R.id.send_raise_alert_button, "field 'sendRaiseAlertButton'", ConstraintLayout.class);
    sendRaiseAlertButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.constraintLayout6 = Utils.findRequiredViewAsType(source, R.id.constraintLayout6, "field 'constraintLayout6'", ConstraintLayout.class);
    target.Cons = Utils.findRequiredViewAsType(source, R.id.Cons, "field 'Cons'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target before clearing the field, so this.target is already null before any view
    // field is touched, and a second call fails at the check.
    MessageGuardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the fragment stops holding its destroyed views.
    target.parent = null;
    target.closeCL = null;
    target.messageToGuard = null;
    target.progressBarLayout = null;
    target.messageType = null;
    target.textFireSecurity = null;
    target.textLiftSecurity = null;
    target.textAnimalThreatSecurity = null;
    target.textVisitorThreatSecurity = null;
    target.messageGuardLayout = null;
    target.iconFireSecurity = null;
    target.fireLayout = null;
    target.iconLiftSecurity = null;
    target.liftLayout = null;
    target.iconAnimalThreatSecurity = null;
    target.animalThreatLayout = null;
    target.iconVisitorThreatSecurity = null;
    target.visitorThreatLayout = null;
    target.securityAlertBox = null;
    target.securityAlertLayout = null;
    target.sendMessage = null;
    target.iconRaise = null;
    target.textRaise = null;
    target.sendRaiseAlertButton = null;
    target.progressBar = null;
    target.constraintLayout6 = null;
    target.Cons = null;

    // Listeners are detached through the saved views because target's fields are already null;
    // each saved reference is then dropped as well.
    closeCLView.setOnClickListener(null);
    closeCLView = null;
    fireLayoutView.setOnClickListener(null);
    fireLayoutView = null;
    liftLayoutView.setOnClickListener(null);
    liftLayoutView = null;
    animalThreatLayoutView.setOnClickListener(null);
    animalThreatLayoutView = null;
    visitorThreatLayoutView.setOnClickListener(null);
    visitorThreatLayoutView = null;
    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
    sendRaiseAlertButtonView.setOnClickListener(null);
    sendRaiseAlertButtonView = null;
  }
}

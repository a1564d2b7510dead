/*
 * Attaches SecurityAlertFragment's nineteen view fields to views in the source layout and routes
 * clicks on eight views to target.onViewClicked. unbind reverses both. Four of the clickable views
 * (closeCL, send_raise_alert_button, tv_add_contact, tv_other_issue) are stored in fragment fields
 * and also kept here. The four alert-type layouts (fire, lift, animal threat, visitor threat) are
 * kept only here, so each clickable view has its own field for unbind to detach. Lookup stops with
 * an exception at the first id missing from source or of the wrong class. unbind must run once
 * after construction.
 */
package com.selrivo.user.modules.dorrivan.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class SecurityAlertFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment. A null value here means unbind has already run.
   */
  public SecurityAlertFragment target;

  /**
   * Each of these eight fields pairs with one setOnClickListener call in the constructor and one
   * detach in unbind. Adding a clickable view means touching all three places.
   */
  public View closeCLView;

  public View sendRaiseAlertButtonView;

  public View tvAddContactView;

  public View tvOtherIssueView;

  /**
   * The four layout fields have no fragment counterpart. They exist only so their listeners can be
   * cleared.
   */
  public View fireLayoutView;

  public View liftLayoutView;

  public View animalThreatLayoutView;

  public View visitorThreatLayoutView;

  @UiThread
  public SecurityAlertFragment_ViewBinding(final SecurityAlertFragment target, View source) {
    this.target = target;

    // A single local is reused for every view that needs both a cast and a listener, so its value
    // is stored in the matching field right after each lookup.
    View view;
    // The description names both the field and the method, so an error message for a missing
    // closeCL says which binding failed.
    view = Utils.findRequiredView(source, R.id.closeCL, "field 'closeCL' and method 'onViewClicked'");
    target.closeCL = Utils.castView(view, R.id.closeCL, "field 'closeCL'", ImageView.class);
    closeCLView = view;
    // Every listener delegates to the same onViewClicked, which must branch on the clicked view,
    // for example its id. Debouncing suppresses a quick second tap on the same listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds the view and checks
    // its class in one step.
    target.loaderLayout = Utils.findRequiredViewAsType(source, R.id.loader_layout, "field 'loaderLayout'", ConstraintLayout.class);
    // The field messageType is bound to the id messageTypeImage, so the field and id names differ.
    target.messageType = Utils.findRequiredViewAsType(source, R.id.messageTypeImage, "field 'messageType'", ImageView.class);
    target.textFireSecurity = Utils.findRequiredViewAsType(source, R.id.text_fire_security, "field 'textFireSecurity'", AppCompatTextView.class);
    target.textLiftSecurity = Utils.findRequiredViewAsType(source, R.id.text_lift_security, "field 'textLiftSecurity'", AppCompatTextView.class);
    target.textAnimalThreatSecurity = Utils.findRequiredViewAsType(source, R.id.text_animal_threat_security, "field 'textAnimalThreatSecurity'", AppCompatTextView.class);
    target.textVisitorThreatSecurity = Utils.findRequiredViewAsType(source, R.id.text_visitor_threat_security, "field 'textVisitorThreatSecurity'", AppCompatTextView.class);
    target.iconFireSecurity = Utils.findRequiredViewAsType(source, R.id.icon_fire_security, "field 'iconFireSecurity'", AppCompatImageView.class);
    target.iconLiftSecurity = Utils.findRequiredViewAsType(source, R.id.icon_lift_security, "field 'iconLiftSecurity'", AppCompatImageView.class);
    target.iconAnimalThreatSecurity = Utils.findRequiredViewAsType(source, R.id.icon_animal_threat_security, "field 'iconAnimalThreatSecurity'", AppCompatImageView.class);
    target.iconVisitorThreatSecurity = Utils.findRequiredViewAsType(source, R.id.icon_visitor_threat_security, "field 'iconVisitorThreatSecurity'", AppCompatImageView.class);
    // The alert text box is bound as AppCompatEditText. Changing its class in the layout to a type
    // that does not fit breaks the cast.
    target.securityAlertBox = Utils.findRequiredViewAsType(source, R.id.security_alert_box, "field 'securityAlertBox'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.send_raise_alert_button, "field 'sendRaiseAlertButton' and method 'onViewClicked'");
    // The send button is cast to ConstraintLayout, so the layout must use that class or a subclass
    // for this id.
    target.sendRaiseAlertButton = Utils.castView(view, R.id.send_raise_alert_button, "field 'sendRaiseAlertButton'", ConstraintLayout.class);
    sendRaiseAlertButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_contact, "field 'tvAddContact' and method 'onViewClicked'");
    target.tvAddContact = Utils.castView(view, R.id.tv_add_contact, "field 'tvAddContact'", TextView.class);
    tvAddContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_issue, "field 'tvOtherIssue' and method 'onViewClicked'");
    target.tvOtherIssue = Utils.castView(view, R.id.tv_other_issue, "field 'tvOtherIssue'", TextView.class);
    tvOtherIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // dividerBottom is kept as a plain View with no type check.
    target.dividerBottom = Utils.findRequiredView(source, R.id.dividerBottom, "field 'dividerBottom'");
    target.tvEmergencyText = Utils.findRequiredViewAsType(source, R.id.tv_emergency_text, "field 'tvEmergencyText'", TextView.class);
    target.recyclerViewApproved = Utils.findRequiredViewAsType(source, R.id.recyclerViewApproved, "field 'recyclerViewApproved'", RecyclerView.class);
    target.recyclerViewPending = Utils.findRequiredViewAsType(source, R.id.recyclerViewPending, "field 'recyclerViewPending'", RecyclerView.class);
    // Only a listener is attached to these four layouts. The fragment cannot reach them through a
    // field.
    view = Utils.findRequiredView(source, R.id.fire_layout, "method 'onViewClicked'");
    fireLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lift_layout, "method 'onViewClicked'");
    liftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.animal_threat_layout, "method 'onViewClicked'");
    animalThreatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.visitor_threat_layout, "method 'onViewClicked'");
    visitorThreatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityAlertFragment target = this.target;
    // A repeated unbind fails here instead of calling setOnClickListener on views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are nulled so the fragment no longer holds the views after unbinding.
    target.closeCL = null;
    target.loaderLayout = null;
    target.messageType = null;
    target.textFireSecurity = null;
    target.textLiftSecurity = null;
    target.textAnimalThreatSecurity = null;
    target.textVisitorThreatSecurity = null;
    target.iconFireSecurity = null;
    target.iconLiftSecurity = null;
    target.iconAnimalThreatSecurity = null;
    target.iconVisitorThreatSecurity = null;
    target.securityAlertBox = null;
    target.sendRaiseAlertButton = null;
    target.tvAddContact = null;
    target.tvOtherIssue = null;
    target.dividerBottom = null;
    target.tvEmergencyText = null;
    target.recyclerViewApproved = null;
    target.recyclerViewPending = null;

    // Listeners are cleared in the order they were attached. Each view field is nulled right after
    // its listener is detached.
    closeCLView.setOnClickListener(null);
    closeCLView = null;
    sendRaiseAlertButtonView.setOnClickListener(null);
    sendRaiseAlertButtonView = null;
    tvAddContactView.setOnClickListener(null);
    tvAddContactView = null;
    tvOtherIssueView.setOnClickListener(null);
    tvOtherIssueView = null;
    fireLayoutView.setOnClickListener(null);
    fireLayoutView = null;
    liftLayoutView.setOnClickListener(null);
    liftLayoutView = null;
    animalThreatLayoutView.setOnClickListener(null);
    animalThreatLayoutView = null;
    visitorThreatLayoutView.setOnClickListener(null);
    visitorThreatLayoutView = null;
  }
}

/*
 * Binds the views of an IntercomStep1Fragment layout to that fragment's fields, and later undoes
 * the binding. The constructor finds each required view by resource id under the given root, casts
 * it to the field's type and stores it on the target. Three of those views also get a debounced
 * click listener that forwards to the fragment's onViewClicked: the status text, the ringtone text
 * and the play-ringtone icon. This object keeps those three views in its own fields, so unbind can
 * detach their listeners after it has cleared every target field. The constructor must run before
 * unbind, and unbind may run only once.
 */
package com.selrivo.user.modules.notifications.ui.eIntercom;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.selrivo.user.bah.R;

public class IntercomStep1Fragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this object fills. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  public IntercomStep1Fragment target;

  /**
   * Kept apart from target.statusText because unbind nulls the target fields first and still needs
   * this view to remove its click listener.
   */
  public View statusTextView;

  public View playRingtoneView;

  public View ringtoneTextView;

  /**
   * Must run on the UI thread. Each findRequired call fails when source has no view with that id
   * or the view has the wrong type, and the quoted description names the field in the message. A
   * layout missing any of these ids therefore fails at bind time rather than on later use.
   */
  @UiThread
  public IntercomStep1Fragment_ViewBinding(final IntercomStep1Fragment target, View source) {
    this.target = target;

    // Holds each clickable view in turn. It is fetched as a plain View so the same object can be
    // cast for the field, stored for unbind and given a listener.
    View view;
    target.testNotifCL = Utils.findRequiredViewAsType(source, R.id.testNotifCL, "field 'testNotifCL'", ConstraintLayout.class);
    target.testNotifClick = Utils.findRequiredViewAsType(source, R.id.testNotifClick, "field 'testNotifClick'", ConstraintLayout.class);
    target.eText = Utils.findRequiredViewAsType(source, R.id.eText, "field 'eText'", ConstraintLayout.class);
    // The field parent is filled from the view with id main_content, not from an id matching the
    // field name.
    target.parent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'parent'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.statusText, "field 'statusText' and method 'onViewClicked'");
    target.statusText = Utils.castView(view, R.id.statusText, "field 'statusText'", TextView.class);
    statusTextView = view;
    // The debouncing listener passes a click to doClick only when no earlier click is still being
    // debounced, so a rapid double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share this one method, so onViewClicked has to tell them apart
        // by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.prog_internet = Utils.findRequiredViewAsType(source, R.id.prog_internet, "field 'prog_internet'", DonutProgress.class);
    target.prog_settings = Utils.findRequiredViewAsType(source, R.id.prog_settings, "field 'prog_settings'", DonutProgress.class);
    target.prog_sound = Utils.findRequiredViewAsType(source, R.id.prog_sound, "field 'prog_sound'", DonutProgress.class);
    target.prog_notif = Utils.findRequiredViewAsType(source, R.id.prog_notif, "field 'prog_notif'", DonutProgress.class);
    target.prog_call = Utils.findRequiredViewAsType(source, R.id.prog_call, "field 'prog_call'", DonutProgress.class);
    target.img_internet = Utils.findRequiredViewAsType(source, R.id.img_internet, "field 'img_internet'", ImageView.class);
    target.img_settings = Utils.findRequiredViewAsType(source, R.id.img_settings, "field 'img_settings'", ImageView.class);
    target.img_sound = Utils.findRequiredViewAsType(source, R.id.img_sound, "field 'img_sound'", ImageView.class);
    target.img_notif = Utils.findRequiredViewAsType(source, R.id.img_notif, "field 'img_notif'", ImageView.class);
    target.img_call = Utils.findRequiredViewAsType(source, R.id.img_call, "field 'img_call'", ImageView.class);
    target.editRingtone = Utils.findRequiredViewAsType(source, R.id.editRingtone, "field 'editRingtone'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ringtoneText, "field 'ringtoneText' and method 'onViewClicked'");
    target.ringtoneText = Utils.castView(view, R.id.ringtoneText, "field 'ringtoneText'", TextView.class);
    ringtoneTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playRingtone, "field 'playRingtone' and method 'onViewClicked'");
    target.playRingtone = Utils.castView(view, R.id.playRingtone, "field 'playRingtone'", ImageView.class);
    playRingtoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ringtoneVolumeIcon = Utils.findRequiredViewAsType(source, R.id.ringtone_volume_icon, "field 'ringtoneVolumeIcon'", ImageView.class);
    target.eIntercomOffCL = Utils.findRequiredViewAsType(source, R.id.eIntercomOffCL, "field 'eIntercomOffCL'", ConstraintLayout.class);
    // view9 is bound as a plain View, so no cast is made.
    target.view9 = Utils.findRequiredView(source, R.id.view9, "field 'view9'");
    target.textView35 = Utils.findRequiredViewAsType(source, R.id.textView35, "field 'textView35'", TextView.class);
    // notifyIntercomeSwitch is filled from the id switchCompat, and errorMessageLayout below from
    // messageLLayout, so these names do not match their ids.
    target.notifyIntercomeSwitch = Utils.findRequiredViewAsType(source, R.id.switchCompat, "field 'notifyIntercomeSwitch'", SwitchCompat.class);
    target.errorMessageLayout = Utils.findRequiredViewAsType(source, R.id.messageLLayout, "field 'errorMessageLayout'", LinearLayout.class);
    target.errorMessageView = Utils.findRequiredViewAsType(source, R.id.errorMessageView, "field 'errorMessageView'", AppCompatTextView.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.retryButton, "field 'retryButton'", Button.class);
    target.progressBarRL = Utils.findRequiredViewAsType(source, R.id.progressBarRL, "field 'progressBarRL'", RelativeLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressbar'", ProgressBar.class);
  }

  /**
   * Drops every view reference the fragment holds through this binding, then removes the three
   * click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    IntercomStep1Fragment target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any other work, so even if a later step throws, a repeat call still fails fast
    // here.
    this.target = null;

    target.testNotifCL = null;
    target.testNotifClick = null;
    target.eText = null;
    target.parent = null;
    target.statusText = null;
    target.prog_internet = null;
    target.prog_settings = null;
    target.prog_sound = null;
    target.prog_notif = null;
    target.prog_call = null;
    target.img_internet = null;
    target.img_settings = null;
    target.img_sound = null;
    target.img_notif = null;
    target.img_call = null;
    target.editRingtone = null;
    target.ringtoneText = null;
    target.playRingtone = null;
    target.ringtoneVolumeIcon = null;
    target.eIntercomOffCL = null;
    target.view9 = null;
    target.textView35 = null;
    target.notifyIntercomeSwitch = null;
    target.errorMessageLayout = null;
    target.errorMessageView = null;
    target.retryButton = null;
    target.progressBarRL = null;
    target.progressbar = null;

    // Listeners are removed through the views kept in this object, because the matching target
    // fields are already null by this point. Removing them also means the views no longer hold the
    // anonymous listeners, which reference the fragment.
    statusTextView.setOnClickListener(null);
    statusTextView = null;
    ringtoneTextView.setOnClickListener(null);
    ringtoneTextView = null;
    playRingtoneView.setOnClickListener(null);
    playRingtoneView = null;
  }
}

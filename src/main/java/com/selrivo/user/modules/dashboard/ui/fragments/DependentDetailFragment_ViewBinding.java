/*
 * Binds DependentDetailFragment to its inflated layout. It looks up each required view by id,
 * stores it in the fragment's fields, and routes seven views' clicks to the fragment's handler
 * methods through debouncing listeners. The click views are also kept in this object, so unbind
 * can detach their listeners and then null both the fragment's view fields and its own references.
 */
package com.selrivo.user.modules.dashboard.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class DependentDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. Used to detect a repeated unbind.
   */
  public DependentDetailFragment target;

  /**
   * Kept only so that unbind can remove the click listener attached to each view.
   */
  public View editIconView;

  public View deleteIconView;

  public View passCodeHelpClickView;

  public View exitLogClickView;

  public View updateButtonView;

  public View closeImageClickView;

  public View baseLayoutView;

  @UiThread
  public DependentDetailFragment_ViewBinding(final DependentDetailFragment target, View source) {
    this.target = target;

    View view;
    // For views that are both fields and click targets, the view is found once, cast to the
    // field's type, and then given its listener. A missing view or a wrong type throws, and the
    // quoted text names the member in the message.
    view = Utils.findRequiredView(source, R.id.editIcon, "field 'editIcon' and method 'onEditIconClicked'");
    target.editIcon = Utils.castView(view, R.id.editIcon, "field 'editIcon'", ImageView.class);
    editIconView = view;
    // Debouncing ignores repeated clicks arriving in quick succession, so one tap does not post
    // the same navigation request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditIconClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteIcon, "field 'deleteIcon' and method 'onDeleteIconClicked'");
    target.deleteIcon = Utils.castView(view, R.id.deleteIcon, "field 'deleteIcon'", ImageView.class);
    deleteIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteIconClicked();
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.passCodeView = Utils.findRequiredViewAsType(source, R.id.passCodeView, "field 'passCodeView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.passCodeHelpView, "field 'passCodeHelpView' and method 'onPassCodeHelpViewClicked'");
    target.passCodeHelpView = Utils.castView(view, R.id.passCodeHelpView, "field 'passCodeHelpView'", TextView.class);
    passCodeHelpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPassCodeHelpViewClicked();
      }
    });
    // The radio buttons are bound without click listeners. The fragment attaches its own
    // check-change listeners.
    target.requirePermButton = Utils.findRequiredViewAsType(source, R.id.requirePermButton, "field 'requirePermButton'", RadioButton.class);
    target.sendNotifButton = Utils.findRequiredViewAsType(source, R.id.sendNotifButton, "field 'sendNotifButton'", RadioButton.class);
    target.doNothingButton = Utils.findRequiredViewAsType(source, R.id.doNothingButton, "field 'doNothingButton'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.exitLogView, "field 'exitLogView' and method 'onExitLogViewClicked'");
    target.exitLogView = Utils.castView(view, R.id.exitLogView, "field 'exitLogView'", ConstraintLayout.class);
    exitLogClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExitLogViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.updateButton, "field 'updateButton' and method 'onUpdateButtonClicked'");
    target.updateButton = Utils.castView(view, R.id.updateButton, "field 'updateButton'", ConstraintLayout.class);
    updateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateButtonClicked();
      }
    });
    // The spinner layout that the fragment's listeners and observers show and hide.
    target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progressBarLayout, "field 'progressBarLayout'", RelativeLayout.class);
    // Click-only views: the close icon and the background layout are not stored in the fragment,
    // only here, so their listeners can be removed later.
    view = Utils.findRequiredView(source, R.id.closeImageView, "method 'onCloseImageViewClicked'");
    closeImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseImageViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.baseLayout, "method 'onBaseLayoutClicked'");
    baseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBaseLayoutClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DependentDetailFragment target = this.target;
    // Clearing the target before anything else makes every unbind after the first fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled first, so it does not keep references to a destroyed
    // view hierarchy.
    target.editIcon = null;
    target.deleteIcon = null;
    target.userName = null;
    target.passCodeView = null;
    target.passCodeHelpView = null;
    target.requirePermButton = null;
    target.sendNotifButton = null;
    target.doNothingButton = null;
    target.exitLogView = null;
    target.updateButton = null;
    target.progressBarLayout = null;

    // Each stored click view loses its listener, and with it the listener's reference to the
    // fragment.
    editIconView.setOnClickListener(null);
    editIconView = null;
    deleteIconView.setOnClickListener(null);
    deleteIconView = null;
    passCodeHelpClickView.setOnClickListener(null);
    passCodeHelpClickView = null;
    exitLogClickView.setOnClickListener(null);
    exitLogClickView = null;
    updateButtonView.setOnClickListener(null);
    updateButtonView = null;
    closeImageClickView.setOnClickListener(null);
    closeImageClickView = null;
    baseLayoutView.setOnClickListener(null);
    baseLayoutView = null;
  }
}

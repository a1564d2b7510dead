/*
 * Binds the views of the profile screen to MyProfileFragment and forwards seven click handlers to
 * it. The constructor finds each view under source by id, stores it in the fragment and, for
 * clickable views, also keeps it here so its listener can be detached. unbind works only once: it
 * nulls the eighteen fragment view fields, clears the seven listeners and releases the kept views.
 * After unbind, the fragment must not touch those fields until a new binding is built.
 */
package com.selrivo.user.modules.userprofile.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CircularImageView;

public class MyProfileFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state is the guard against unbinding twice.
   */
  public MyProfileFragment target;

  /**
   * The seven View fields exist only to reach the clickable views again in unbind.
   */
  public View psnlChangeIView;

  public View psnlImageView;

  public View shareLayoutView;

  public View closeImageClickView;

  public View baseLayoutView;

  public View lockHelpClickView;

  public View editIconView;

  @UiThread
  public MyProfileFragment_ViewBinding(final MyProfileFragment target, View source) {
    this.target = target;

    // One local is reused across all clickable views. Each is fetched untyped, cast into the
    // fragment field, kept in its binding field and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.psnlChangeI, "field 'psnlChangeI' and method 'onPsnlChangeIClicked'");
    target.psnlChangeI = Utils.castView(view, R.id.psnlChangeI, "field 'psnlChangeI'", TextView.class);
    psnlChangeIView = view;
    // Debounced: taps that come before the main thread re-enables clicks are dropped, so
    // onPsnlChangeIClicked is not run twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPsnlChangeIClicked();
      }
    });
    target.imageProgressView = Utils.findRequiredViewAsType(source, R.id.imageProgressView, "field 'imageProgressView'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.psnlImage, "field 'psnlImage' and method 'onPsnlImageClicked'");
    target.psnlImage = Utils.castView(view, R.id.psnlImage, "field 'psnlImage'", CircularImageView.class);
    psnlImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPsnlImageClicked();
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.userMobile = Utils.findRequiredViewAsType(source, R.id.userMobile, "field 'userMobile'", TextView.class);
    target.passCodeView = Utils.findRequiredViewAsType(source, R.id.passCodeView, "field 'passCodeView'", TextView.class);
    target.passCodeHelpView = Utils.findRequiredViewAsType(source, R.id.passCodeHelpView, "field 'passCodeHelpView'", TextView.class);
    target.emailView = Utils.findRequiredViewAsType(source, R.id.emailView, "field 'emailView'", TextView.class);
    target.userTypeFlat = Utils.findRequiredViewAsType(source, R.id.userTypeFlat, "field 'userTypeFlat'", TextView.class);
    target.addressDetail = Utils.findRequiredViewAsType(source, R.id.addressDetail, "field 'addressDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shareLayout, "field 'shareLayout' and method 'onShareLayoutClicked'");
    target.shareLayout = Utils.castView(view, R.id.shareLayout, "field 'shareLayout'", ConstraintLayout.class);
    shareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareLayoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeImageView, "field 'closeImageView' and method 'onCloseImageViewClicked'");
    target.closeImageView = Utils.castView(view, R.id.closeImageView, "field 'closeImageView'", ImageView.class);
    closeImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseImageViewClicked();
      }
    });
    // baseLayout is both a typed fragment field and a click target. Taps on it go to
    // onBaseLayoutClicked unless a child view handles them first.
    view = Utils.findRequiredView(source, R.id.baseLayout, "field 'baseLayout' and method 'onBaseLayoutClicked'");
    target.baseLayout = Utils.castView(view, R.id.baseLayout, "field 'baseLayout'", ConstraintLayout.class);
    baseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBaseLayoutClicked();
      }
    });
    target.lockView = Utils.findRequiredViewAsType(source, R.id.lockView, "field 'lockView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lockHelpView, "field 'lockHelpView' and method 'onLockhelpClicked'");
    target.lockHelpView = Utils.castView(view, R.id.lockHelpView, "field 'lockHelpView'", TextView.class);
    lockHelpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLockhelpClicked();
      }
    });
    // The three consent views are bound as fields only. No click or change handler is attached to
    // them here.
    target.bleConsentLayout = Utils.findRequiredViewAsType(source, R.id.bleConsentLayout, "field 'bleConsentLayout'", ConstraintLayout.class);
    target.bleConsentSwitch = Utils.findRequiredViewAsType(source, R.id.bleConsentSwitch, "field 'bleConsentSwitch'", SwitchCompat.class);
    target.bleHelpIcon = Utils.findRequiredViewAsType(source, R.id.bleHelpIcon, "field 'bleHelpIcon'", AppCompatImageView.class);
    // editIcon has a handler but no fragment field, so the fragment can react to it but cannot
    // reach the view through this binding.
    view = Utils.findRequiredView(source, R.id.editIcon, "method 'onEditIconClicked'");
    editIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditIconClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target before the clearing makes a repeated call throw IllegalStateException
    // ("Bindings already cleared.").
    MyProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psnlChangeI = null;
    target.imageProgressView = null;
    target.psnlImage = null;
    target.userName = null;
    target.userMobile = null;
    target.passCodeView = null;
    target.passCodeHelpView = null;
    target.emailView = null;
    target.userTypeFlat = null;
    target.addressDetail = null;
    target.shareLayout = null;
    target.closeImageView = null;
    target.baseLayout = null;
    target.lockView = null;
    target.lockHelpView = null;
    target.bleConsentLayout = null;
    target.bleConsentSwitch = null;
    target.bleHelpIcon = null;

    // Each listener is set to null before its reference is dropped, so the views no longer reach
    // the fragment through the anonymous listeners.
    psnlChangeIView.setOnClickListener(null);
    psnlChangeIView = null;
    psnlImageView.setOnClickListener(null);
    psnlImageView = null;
    shareLayoutView.setOnClickListener(null);
    shareLayoutView = null;
    closeImageClickView.setOnClickListener(null);
    closeImageClickView = null;
    baseLayoutView.setOnClickListener(null);
    baseLayoutView = null;
    lockHelpClickView.setOnClickListener(null);
    lockHelpClickView = null;
    editIconView.setOnClickListener(null);
    editIconView = null;
  }
}

/*
 * Binds views from an inflated layout to the fields of an AddFamilyFragment and routes clicks on
 * eight of those views to the fragment's handler methods. The constructor looks up each view by id
 * in source and casts it to the field's type. For each clickable view it also stores the raw View
 * in a matching Ref field and attaches a listener. unbind reverses this: it nulls the fragment's
 * fields, detaches the listeners and drops the Ref fields. The constructor must run before unbind,
 * and unbind works only once.
 */
package com.selrivo.user.modules.dashboard.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CircularImageView;

public class AddFamilyFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind; a null value is how unbind recognises
   * that the bindings were already cleared.
   */
  public AddFamilyFragment target;

  /**
   * Each Ref field holds a view that got a click listener here, so unbind can still reach it to
   * remove the listener after the fragment's own field for it has been set to null.
   */
  public View closeImageViewRef;
  public View baseLayoutRef;
  public View psnlImageBoxRef;
  public View updateButtonRef;
  public View kidAddButtonRef;
  public View contactImgRef;
  public View lockHelpViewRef;
  public View namelockHelpViewRef;

  /**
   * Every id used below must exist in source: the required-view lookups throw when an id is
   * missing, and the quoted description names the field in that error. A layout that drops one of
   * these ids therefore fails here, not later as a null field.
   */
  @UiThread
  public AddFamilyFragment_ViewBinding(final AddFamilyFragment target, View source) {
    this.target = target;

    // Scratch holder reused for each clickable view between the untyped lookup, the cast and
    // storing it in its Ref field.
    View view;
    target.updateButtonIcon = Utils.findRequiredViewAsType(source, R.id.updateButtonIcon, "field 'updateButtonIcon'", ImageView.class);
    target.updateButtonText = Utils.findRequiredViewAsType(source, R.id.updateButtonText, "field 'updateButtonText'", TextView.class);
    target.kidAddIcon = Utils.findRequiredViewAsType(source, R.id.kidAddIcon, "field 'kidAddIcon'", ImageView.class);
    target.kidAddText = Utils.findRequiredViewAsType(source, R.id.kidAddText, "field 'kidAddText'", TextView.class);
    // The field name differs from the layout id (tabStripView comes from familytabLayout), so
    // renaming either side means changing this line.
    target.tabStripView = Utils.findRequiredViewAsType(source, R.id.familytabLayout, "field 'tabStripView'", TabLayout.class);
    target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progressBarLayout, "field 'progressBarLayout'", RelativeLayout.class);
    // Clickable views are looked up untyped first so the same instance can be cast for the
    // fragment field and also kept untyped in the Ref field.
    view = Utils.findRequiredView(source, R.id.closeImageView, "field 'closeImageView' and method 'onCloseImageViewClicked'");
    target.closeImageView = Utils.castView(view, R.id.closeImageView, "field 'closeImageView'", ImageView.class);
    closeImageViewRef = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the final constructor parameter, not this.target, so the listener would
        // keep reaching the fragment after unbind nulls this.target; unbind removes the listeners
        // for that reason.
        target.onCloseImageViewClicked();
      }
    });
    target.titlelabel = Utils.findRequiredViewAsType(source, R.id.titlelabel, "field 'titlelabel'", TextView.class);
    target.psnlChangeI = Utils.findRequiredViewAsType(source, R.id.psnlChangeI, "field 'psnlChangeI'", TextView.class);
    // The whole base layout is clickable, not just its children, so taps anywhere on it go to
    // onBaseLayoutClicked.
    view = Utils.findRequiredView(source, R.id.baseLayout, "field 'baseLayout' and method 'onBaseLayoutClicked'");
    target.baseLayout = Utils.castView(view, R.id.baseLayout, "field 'baseLayout'", RelativeLayout.class);
    baseLayoutRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBaseLayoutClicked();
      }
    });
    target.psnlImage = Utils.findRequiredViewAsType(source, R.id.psnlImage, "field 'psnlImage'", CircularImageView.class);
    view = Utils.findRequiredView(source, R.id.psnlImageBox, "field 'psnlImageBox' and method 'onPsnlImageBoxClicked'");
    target.psnlImageBox = Utils.castView(view, R.id.psnlImageBox, "field 'psnlImageBox'", RelativeLayout.class);
    psnlImageBoxRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPsnlImageBoxClicked();
      }
    });
    target.adultNameView = Utils.findRequiredViewAsType(source, R.id.adultNameView, "field 'adultNameView'", AppCompatEditText.class);
    target.countryCode = Utils.findRequiredViewAsType(source, R.id.countryCode, "field 'countryCode'", AppCompatTextView.class);
    target.contactNumber = Utils.findRequiredViewAsType(source, R.id.contactNumber, "field 'contactNumber'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.updateButton, "field 'updateButton' and method 'onUpdateButtonClicked'");
    target.updateButton = Utils.castView(view, R.id.updateButton, "field 'updateButton'", ConstraintLayout.class);
    updateButtonRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdateButtonClicked();
      }
    });
    target.adultLayout = Utils.findRequiredViewAsType(source, R.id.adultLayout, "field 'adultLayout'", ConstraintLayout.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.nameView, "field 'nameView'", AppCompatEditText.class);
    // The three radio buttons get no listener here; their checked state is only reachable through
    // these fields.
    target.requirePermButton = Utils.findRequiredViewAsType(source, R.id.requirePermButton, "field 'requirePermButton'", RadioButton.class);
    target.sendNotifButton = Utils.findRequiredViewAsType(source, R.id.sendNotifButton, "field 'sendNotifButton'", RadioButton.class);
    target.doNothingButton = Utils.findRequiredViewAsType(source, R.id.doNothingButton, "field 'doNothingButton'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.kidAddButton, "field 'kidAddButton' and method 'onKidAddButtonClicked'");
    target.kidAddButton = Utils.castView(view, R.id.kidAddButton, "field 'kidAddButton'", ConstraintLayout.class);
    kidAddButtonRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onKidAddButtonClicked();
      }
    });
    target.kidLayout = Utils.findRequiredViewAsType(source, R.id.kidLayout, "field 'kidLayout'", ConstraintLayout.class);
    target.kidDescLayout = Utils.findRequiredViewAsType(source, R.id.kidDescLayout, "field 'kidDescLayout'", ConstraintLayout.class);
    target.adultDescLayout = Utils.findRequiredViewAsType(source, R.id.adultDescLayout, "field 'adultDescLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.contactImg, "field 'contactImg' and method 'onContactImgButtonClicked'");
    target.contactImg = Utils.castView(view, R.id.contactImg, "field 'contactImg'", ImageView.class);
    contactImgRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContactImgButtonClicked();
      }
    });
    target.lockView = Utils.findRequiredViewAsType(source, R.id.lockView, "field 'lockView'", TextView.class);
    // The handler name onLockhelpClicked has a lower-case h, unlike the field lockHelpView; the
    // fragment's method must match this spelling exactly.
    view = Utils.findRequiredView(source, R.id.lockHelpView, "field 'lockHelpView' and method 'onLockhelpClicked'");
    target.lockHelpView = Utils.castView(view, R.id.lockHelpView, "field 'lockHelpView'", TextView.class);
    lockHelpViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLockhelpClicked();
      }
    });
    // Same wiring as lockHelpView, but it calls a separate handler, onNameLockhelpClicked.
    view = Utils.findRequiredView(source, R.id.namelockHelpView, "field 'namelockHelpView' and method 'onNameLockhelpClicked'");
    target.namelockHelpView = Utils.castView(view, R.id.namelockHelpView, "field 'namelockHelpView'", TextView.class);
    namelockHelpViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNameLockhelpClicked();
      }
    });
    // The field kidLabel comes from the id kidlabel; the case differs, so search for the id in
    // lower case.
    target.kidLabel = Utils.findRequiredViewAsType(source, R.id.kidlabel, "field 'kidLabel'", TextView.class);
    target.progressBarImage = Utils.findRequiredViewAsType(source, R.id.progressBarImage, "field 'progressBarImage'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fragment's fields can still be cleared after this.target is set to
    // null.
    AddFamilyFragment target = this.target;
    // A second call to unbind lands here, because the first call left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeated call is detected even if a later step throws.
    this.target = null;

    // Releases the fragment's references to the view hierarchy; after this, fragment code that
    // touches any of these fields sees null.
    target.updateButtonIcon = null;
    target.updateButtonText = null;
    target.kidAddIcon = null;
    target.kidAddText = null;
    target.tabStripView = null;
    target.progressBarLayout = null;
    target.closeImageView = null;
    target.titlelabel = null;
    target.psnlChangeI = null;
    target.baseLayout = null;
    target.psnlImage = null;
    target.psnlImageBox = null;
    target.adultNameView = null;
    target.countryCode = null;
    target.contactNumber = null;
    target.updateButton = null;
    target.adultLayout = null;
    target.nameView = null;
    target.requirePermButton = null;
    target.sendNotifButton = null;
    target.doNothingButton = null;
    target.kidAddButton = null;
    target.kidLayout = null;
    target.kidDescLayout = null;
    target.adultDescLayout = null;
    target.contactImg = null;
    target.lockView = null;
    target.lockHelpView = null;
    target.namelockHelpView = null;
    target.kidLabel = null;
    target.progressBarImage = null;

    // Each listener captured the fragment; removing it drops the view's reference back to the
    // fragment before the Ref field itself is cleared.
    closeImageViewRef.setOnClickListener(null);
    closeImageViewRef = null;
    baseLayoutRef.setOnClickListener(null);
    baseLayoutRef = null;
    psnlImageBoxRef.setOnClickListener(null);
    psnlImageBoxRef = null;
    updateButtonRef.setOnClickListener(null);
    updateButtonRef = null;
    kidAddButtonRef.setOnClickListener(null);
    kidAddButtonRef = null;
    contactImgRef.setOnClickListener(null);
    contactImgRef = null;
    lockHelpViewRef.setOnClickListener(null);
    lockHelpViewRef = null;
    namelockHelpViewRef.setOnClickListener(null);
    namelockHelpViewRef = null;
  }
}

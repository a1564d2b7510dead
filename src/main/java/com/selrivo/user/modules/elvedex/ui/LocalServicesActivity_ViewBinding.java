/*
 * Connects LocalServicesActivity's view fields to views under a given root and later detaches
 * them. The constructor looks up twenty-one views by id and stores each one straight into an
 * activity field, with every lookup required. unbind sets those same twenty-one fields back to
 * null. A binding instance can be unbound once, and it drops its target reference when that
 * happens.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;
import com.selrivo.user.utilities.ExpandableHeightGridView;

public class LocalServicesActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as cleared.
   */
  public LocalServicesActivity target;

  @UiThread
  public LocalServicesActivity_ViewBinding(LocalServicesActivity target, View source) {
    this.target = target;

    target.llBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_time_sheet, "field 'llBottomSheet'", ConstraintLayout.class);
    // The grid field takes ExpandableHeightGridView, so the view with this id must be that class
    // or a subclass of it.
    target.expandableList = Utils.findRequiredViewAsType(source, R.id.gridViewLS, "field 'expandableList'", ExpandableHeightGridView.class);
    target.showSelectedB = Utils.findRequiredViewAsType(source, R.id.showSelected, "field 'showSelectedB'", ImageButton.class);
    target.showAllB = Utils.findRequiredViewAsType(source, R.id.showAllCL, "field 'showAllB'", ConstraintLayout.class);
    // Looked up without a type, so any View is accepted for the background field.
    target.background = Utils.findRequiredView(source, R.id.background, "field 'background'");
    target.closetimeCL = Utils.findRequiredViewAsType(source, R.id.closetimeCL, "field 'closetimeCL'", ConstraintLayout.class);
    target.timeSelected = Utils.findRequiredViewAsType(source, R.id.timeSelected, "field 'timeSelected'", TextView.class);
    target.timeSlotSelected = Utils.findRequiredViewAsType(source, R.id.timeSlotSelected, "field 'timeSlotSelected'", TextView.class);
    target.freeTimeRL = Utils.findRequiredViewAsType(source, R.id.freetimeRl, "field 'freeTimeRL'", RelativeLayout.class);
    target.noResultLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_result, "field 'noResultLayout'", RelativeLayout.class);
    target.noResultText = Utils.findRequiredViewAsType(source, R.id.text_no_result_found, "field 'noResultText'", TextView.class);
    target.emptyStateMessage = Utils.findRequiredViewAsType(source, R.id.empty_state_text, "field 'emptyStateMessage'", TextView.class);
    target.timeSelectedLayout = Utils.findRequiredViewAsType(source, R.id.timeSelectedLayout, "field 'timeSelectedLayout'", ConstraintLayout.class);
    target.cleatTimeSlot = Utils.findRequiredViewAsType(source, R.id.cleatTimeSlot, "field 'cleatTimeSlot'", ImageView.class);
    target.insideBox = Utils.findRequiredViewAsType(source, R.id.insideBox, "field 'insideBox'", AppCompatCheckBox.class);
    target.zeroImageView = Utils.findRequiredViewAsType(source, R.id.zeroImageView, "field 'zeroImageView'", ImageView.class);
    target.zeroDataTitle = Utils.findRequiredViewAsType(source, R.id.zeroDataTitle, "field 'zeroDataTitle'", TextView.class);
    target.zeroDataDesc = Utils.findRequiredViewAsType(source, R.id.zeroDataDesc, "field 'zeroDataDesc'", TextView.class);
    target.zeroDataView = Utils.findRequiredViewAsType(source, R.id.zeroDataView, "field 'zeroDataView'", ConstraintLayout.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rlList, "field 'rlList'", RelativeLayout.class);
    target.dailyHelpJobPost = Utils.findRequiredViewAsType(source, R.id.dailyHelpJobPosting, "field 'dailyHelpJobPost'", ConstraintLayout.class);
  }

  /**
   * Subclasses that override unbind must call through to this method, as the CallSuper annotation
   * requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Taking a local copy and nulling this.target before touching any fields means a second unbind
    // call fails the check and throws.
    LocalServicesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field assigned in the constructor, in the same order, so the activity no longer
    // holds the old views through these fields.
    target.llBottomSheet = null;
    target.expandableList = null;
    target.showSelectedB = null;
    target.showAllB = null;
    target.background = null;
    target.closetimeCL = null;
    target.timeSelected = null;
    target.timeSlotSelected = null;
    target.freeTimeRL = null;
    target.noResultLayout = null;
    target.noResultText = null;
    target.emptyStateMessage = null;
    target.timeSelectedLayout = null;
    target.cleatTimeSlot = null;
    target.insideBox = null;
    target.zeroImageView = null;
    target.zeroDataTitle = null;
    target.zeroDataDesc = null;
    target.zeroDataView = null;
    target.rlList = null;
    target.dailyHelpJobPost = null;
  }
}

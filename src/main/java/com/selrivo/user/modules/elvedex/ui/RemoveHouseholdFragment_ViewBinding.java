/*
 * Connects a RemoveHouseholdFragment to the views of its layout through ButterKnife. The
 * constructor finds each view in the source tree by resource id, casts it and writes it into a
 * field of the fragment, then attaches debounced click listeners that forward taps to the
 * fragment's onViewClicked handlers. Each view that gets a listener is also kept in a field of
 * this class so that unbind can detach it later. The constructor must run before the fragment
 * reads any bound field, and unbind may run only once; after it returns, every bound field on the
 * fragment is null.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CircularImageView;

/**
 * Implements Unbinder so the fragment can release its views and listeners in one call through the
 * stored binding object.
 */
public class RemoveHouseholdFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound, set in the constructor; unbind sets it to null and uses that null to
   * reject a second call.
   */
  public RemoveHouseholdFragment target;

  /**
   * Kept only so unbind can remove this view's listener; each view* field below follows the same
   * rule for one view that gets a listener in the constructor.
   */
  public View viewClose;

  public View viewWorkQualityButton;

  public View viewBadBehaviourButton;

  public View viewServiceNotRequiredButton;

  public View viewOthersButton;

  public View viewSelectedReasonLayoutStep2;

  public View viewSelectedReasonLayoutStep3;

  public View viewSelectedReasonLayoutStep4;

  public View viewSelectedReasonLayoutStep5;

  public View viewParent;

  public View viewRemoveLayout;

  public View viewLoader;

  /**
   * The content_dailog views get a listener but no fragment field, so this field and the next are
   * the only references this class keeps to them.
   */
  public View viewContentDialog;

  public View viewContentDialogScrollbar;

  /**
   * Must run on the main thread, and source must be the root that contains every id looked up
   * here. If an id is missing or a view has an unexpected type, ButterKnife's Utils throws
   * IllegalStateException and uses the description string to name the field. The layout must
   * therefore provide all of these ids with matching view types.
   */
  @UiThread
  public RemoveHouseholdFragment_ViewBinding(final RemoveHouseholdFragment target, View source) {
    this.target = target;

    // Reused for each view that also needs a click listener, because that view is both cast into
    // the fragment field and saved in a view* field here.
    View view;
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    viewClose = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on a later
    // main-loop pass, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view along, because many controls share this one handler and the
        // fragment needs the view to tell them apart.
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType finds and casts in one step; it is used for views that need only a
    // field and no listener.
    target.textRemoveUser = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textRemoveUser'", TextView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircularImageView.class);
    view = Utils.findRequiredView(source, R.id.work_quality_button, "field 'workQualityButton' and method 'onViewClicked'");
    target.workQualityButton = Utils.castView(view, R.id.work_quality_button, "field 'workQualityButton'", AppCompatTextView.class);
    viewWorkQualityButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bad_behaviour_button, "field 'badBehaviourButton' and method 'onViewClicked'");
    target.badBehaviourButton = Utils.castView(view, R.id.bad_behaviour_button, "field 'badBehaviourButton'", AppCompatTextView.class);
    viewBadBehaviourButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_not_required_button, "field 'serviceNotRequiredButton' and method 'onViewClicked'");
    target.serviceNotRequiredButton = Utils.castView(view, R.id.service_not_required_button, "field 'serviceNotRequiredButton'", AppCompatTextView.class);
    viewServiceNotRequiredButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.others_button, "field 'othersButton' and method 'onViewClicked'");
    target.othersButton = Utils.castView(view, R.id.others_button, "field 'othersButton'", AppCompatTextView.class);
    viewOthersButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The reason check boxes and the five step layouts are bound only as fields; no listener is
    // attached to them here.
    target.checkBoxReason1 = Utils.findRequiredViewAsType(source, R.id.reason1, "field 'checkBoxReason1'", CheckBox.class);
    target.checkBoxReason2 = Utils.findRequiredViewAsType(source, R.id.reason2, "field 'checkBoxReason2'", CheckBox.class);
    target.checkBoxReason3 = Utils.findRequiredViewAsType(source, R.id.reason3, "field 'checkBoxReason3'", CheckBox.class);
    target.checkBoxReason4 = Utils.findRequiredViewAsType(source, R.id.reason4, "field 'checkBoxReason4'", CheckBox.class);
    target.layoutStep1 = Utils.findRequiredViewAsType(source, R.id.layout_step_1, "field 'layoutStep1'", ConstraintLayout.class);
    target.layoutStep2 = Utils.findRequiredViewAsType(source, R.id.layout_step_2, "field 'layoutStep2'", ConstraintLayout.class);
    target.layoutStep3 = Utils.findRequiredViewAsType(source, R.id.layout_step_3, "field 'layoutStep3'", ConstraintLayout.class);
    target.layoutStep4 = Utils.findRequiredViewAsType(source, R.id.layout_step_4, "field 'layoutStep4'", ConstraintLayout.class);
    target.layoutStep5 = Utils.findRequiredViewAsType(source, R.id.layout_step_5, "field 'layoutStep5'", ConstraintLayout.class);
    // Only steps 2 to 5 have a selected-reason layout with a listener; step 1 has none bound in
    // this class.
    view = Utils.findRequiredView(source, R.id.selected_reason_layout_step2, "field 'selectedReasonLayoutStep2' and method 'onViewClicked'");
    target.selectedReasonLayoutStep2 = Utils.castView(view, R.id.selected_reason_layout_step2, "field 'selectedReasonLayoutStep2'", ConstraintLayout.class);
    viewSelectedReasonLayoutStep2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.selected_reason_layout_step3, "field 'selectedReasonLayoutStep3' and method 'onViewClicked'");
    target.selectedReasonLayoutStep3 = Utils.castView(view, R.id.selected_reason_layout_step3, "field 'selectedReasonLayoutStep3'", ConstraintLayout.class);
    viewSelectedReasonLayoutStep3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.selected_reason_layout_step4, "field 'selectedReasonLayoutStep4' and method 'onViewClicked'");
    target.selectedReasonLayoutStep4 = Utils.castView(view, R.id.selected_reason_layout_step4, "field 'selectedReasonLayoutStep4'", ConstraintLayout.class);
    viewSelectedReasonLayoutStep4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.selected_reason_layout_step5, "field 'selectedReasonLayoutStep5' and method 'onViewClicked'");
    target.selectedReasonLayoutStep5 = Utils.castView(view, R.id.selected_reason_layout_step5, "field 'selectedReasonLayoutStep5'", ConstraintLayout.class);
    viewSelectedReasonLayoutStep5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This id is resolved through com.selrivo.adsdk.R rather than the app's R, so the lookup uses
    // that module's value for parent.
    view = Utils.findRequiredView(source, com.selrivo.adsdk.R.id.parent, "field 'parent' and method 'onViewClicked'");
    target.parent = Utils.castView(view, com.selrivo.adsdk.R.id.parent, "field 'parent'", ConstraintLayout.class);
    viewParent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.remove_layout, "field 'removeLayout' and method 'onViewClicked'");
    target.removeLayout = Utils.castView(view, R.id.remove_layout, "field 'removeLayout'", ConstraintLayout.class);
    viewRemoveLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike every other listener here, this one calls the no-argument onViewClicked overload,
        // so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
    target.commentBadBehaviour = Utils.findRequiredViewAsType(source, R.id.comment_bad_behaviour, "field 'commentBadBehaviour'", AppCompatEditText.class);
    target.commentOthers = Utils.findRequiredViewAsType(source, R.id.comment_others, "field 'commentOthers'", AppCompatEditText.class);
    // The service reason check boxes and the error message views for steps 2 to 5 are bound as
    // fields only.
    target.checkBoxReasonService1 = Utils.findRequiredViewAsType(source, R.id.reason_service1, "field 'checkBoxReasonService1'", CheckBox.class);
    target.checkBoxReasonService2 = Utils.findRequiredViewAsType(source, R.id.reason_service2, "field 'checkBoxReasonService2'", CheckBox.class);
    target.checkBoxReasonService3 = Utils.findRequiredViewAsType(source, R.id.reason_service3, "field 'checkBoxReasonService3'", CheckBox.class);
    target.errorMessageStep2 = Utils.findRequiredViewAsType(source, R.id.error_message_step2, "field 'errorMessageStep2'", AppCompatTextView.class);
    target.errorMessageStep3 = Utils.findRequiredViewAsType(source, R.id.error_message_step3, "field 'errorMessageStep3'", AppCompatTextView.class);
    target.errorMessageStep4 = Utils.findRequiredViewAsType(source, R.id.error_message_step4, "field 'errorMessageStep4'", AppCompatTextView.class);
    target.errorMessageStep5 = Utils.findRequiredViewAsType(source, R.id.error_message_step5, "field 'errorMessageStep5'", AppCompatTextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // setOnClickListener also makes the loader clickable, so taps on it are consumed and sent to
    // onViewClicked instead of reaching the views beneath it.
    view = Utils.findRequiredView(source, R.id.loader, "field 'loader' and method 'onViewClicked'");
    target.loader = Utils.castView(view, R.id.loader, "field 'loader'", ConstraintLayout.class);
    viewLoader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.commentWorkQuality = Utils.findRequiredViewAsType(source, R.id.comment_work_quality, "field 'commentWorkQuality'", AppCompatEditText.class);
    target.commentService = Utils.findRequiredViewAsType(source, R.id.comment_service, "field 'commentService'", AppCompatEditText.class);
    // The description names only the method, because content_dailog is bound for its click
    // listener and no fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.content_dailog, "method 'onViewClicked'");
    viewContentDialog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as content_dailog: the scrollbar view gets a listener and is kept only in this
    // class's field.
    view = Utils.findRequiredView(source, R.id.content_dailog_scrollbar, "method 'onViewClicked'");
    viewContentDialogScrollbar = view;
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
    RemoveHouseholdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other cleanup, so a repeated call fails at the check above
    // even if later steps have already run.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the fragment no longer holds the
    // old view tree once the binding is released.
    target.close = null;
    target.textRemoveUser = null;
    target.profileImage = null;
    target.workQualityButton = null;
    target.badBehaviourButton = null;
    target.serviceNotRequiredButton = null;
    target.othersButton = null;
    target.checkBoxReason1 = null;
    target.checkBoxReason2 = null;
    target.checkBoxReason3 = null;
    target.checkBoxReason4 = null;
    target.layoutStep1 = null;
    target.layoutStep2 = null;
    target.layoutStep3 = null;
    target.layoutStep4 = null;
    target.layoutStep5 = null;
    target.selectedReasonLayoutStep2 = null;
    target.selectedReasonLayoutStep3 = null;
    target.selectedReasonLayoutStep4 = null;
    target.selectedReasonLayoutStep5 = null;
    target.parent = null;
    target.removeLayout = null;
    target.commentBadBehaviour = null;
    target.commentOthers = null;
    target.checkBoxReasonService1 = null;
    target.checkBoxReasonService2 = null;
    target.checkBoxReasonService3 = null;
    target.errorMessageStep2 = null;
    target.errorMessageStep3 = null;
    target.errorMessageStep4 = null;
    target.errorMessageStep5 = null;
    target.progressBar = null;
    target.loader = null;
    target.commentWorkQuality = null;
    target.commentService = null;

    // Each anonymous listener captured the fragment, so removing it breaks the link from the view
    // back to the fragment. None of these fields can be null at this point, because the
    // constructor either set all of them or threw before the binding existed.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewWorkQualityButton.setOnClickListener(null);
    viewWorkQualityButton = null;
    viewBadBehaviourButton.setOnClickListener(null);
    viewBadBehaviourButton = null;
    viewServiceNotRequiredButton.setOnClickListener(null);
    viewServiceNotRequiredButton = null;
    viewOthersButton.setOnClickListener(null);
    viewOthersButton = null;
    viewSelectedReasonLayoutStep2.setOnClickListener(null);
    viewSelectedReasonLayoutStep2 = null;
    viewSelectedReasonLayoutStep3.setOnClickListener(null);
    viewSelectedReasonLayoutStep3 = null;
    viewSelectedReasonLayoutStep4.setOnClickListener(null);
    viewSelectedReasonLayoutStep4 = null;
    viewSelectedReasonLayoutStep5.setOnClickListener(null);
    viewSelectedReasonLayoutStep5 = null;
    viewParent.setOnClickListener(null);
    viewParent = null;
    viewRemoveLayout.setOnClickListener(null);
    viewRemoveLayout = null;
    viewLoader.setOnClickListener(null);
    viewLoader = null;
    viewContentDialog.setOnClickListener(null);
    viewContentDialog = null;
    // The content_dailog views are released only here, because the fragment has no fields of its
    // own for them.
    viewContentDialogScrollbar.setOnClickListener(null);
    viewContentDialogScrollbar = null;
  }
}

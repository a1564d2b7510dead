/*
 * Binds the revamped rating dialog's views under a root view to the fragment's fields and routes
 * clicks on seven views to the fragment's onViewClicked. All binding happens in the constructor.
 * unbind clears the target and the same 24 fields, then detaches the seven listeners using
 * references this object keeps. Because the binding and the clearing are written out field by
 * field, a change to one must be mirrored in the other. A second unbind throws.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CircularImageView;

public class RateAndReviewRevampFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. Setting it to null in unbind marks the binding as spent.
   */
  public RateAndReviewRevampFragment target;

  /**
   * The clickable views are held here separately because unbind clears the fragment's fields first
   * and still has to reach the views to remove their listeners.
   */
  public View closeView;

  public View postReviewView;

  public View containerDialogView;

  public View contentDialogScrollbarView;

  public View serviceNotRequiredView;

  public View leftJobView;

  public View addedMistakeView;

  @UiThread
  public RateAndReviewRevampFragment_ViewBinding(RateAndReviewRevampFragment target, View source) {
    this.target = target;

    View view;
    // Fetched untyped so that the one instance both fills the typed field and is kept for listener
    // removal. The lookup and the cast each throw an IllegalStateException quoting the description
    // string if the id is missing or the type differs.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", AppCompatImageView.class);
    closeView = view;
    // The debouncing listener swallows a click that arrives before the library re-enables clicks
    // on the next main-thread turn, so a fast double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked serves all seven clickable views and must tell them apart by the View it
        // is given.
        target.onViewClicked(p0);
      }
    });
    // These lookups only fill fields. A layout lacking any of these ids, or holding one under a
    // different class, makes the constructor throw.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", AppCompatRatingBar.class);
    target.edittextAddReview = Utils.findRequiredViewAsType(source, R.id.edittext_add_review, "field 'edittextAddReview'", AppCompatEditText.class);
    target.youRateText = Utils.findRequiredViewAsType(source, R.id.your_rate_text, "field 'youRateText'", AppCompatTextView.class);
    target.ratedLayout = Utils.findRequiredViewAsType(source, R.id.rated_layout, "field 'ratedLayout'", ConstraintLayout.class);
    target.textReccomed = Utils.findRequiredViewAsType(source, R.id.text_reccomed, "field 'textReccomed'", AppCompatTextView.class);
    target.yourRating = Utils.findRequiredViewAsType(source, R.id.your_rating, "field 'yourRating'", AppCompatTextView.class);
    target.writeAdditional = Utils.findRequiredViewAsType(source, R.id.write_additional, "field 'writeAdditional'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.post_review, "field 'postReview' and method 'onViewClicked'");
    target.postReview = Utils.castView(view, R.id.post_review, "field 'postReview'", ConstraintLayout.class);
    postReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_dailog, "field 'containerDailog' and method 'onViewClicked'");
    target.containerDailog = Utils.castView(view, R.id.container_dailog, "field 'containerDailog'", ConstraintLayout.class);
    containerDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'containerLayout'", ConstraintLayout.class);
    target.errorMessageRating = Utils.findRequiredViewAsType(source, R.id.error_message_rating, "field 'errorMessageRating'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.content_dailog_scrollbar, "field 'contentDailogScrollbar' and method 'onViewClicked'");
    target.contentDailogScrollbar = Utils.castView(view, R.id.content_dailog_scrollbar, "field 'contentDailogScrollbar'", ConstraintLayout.class);
    contentDialogScrollbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", ConstraintLayout.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircularImageView.class);
    target.reasonLayout = Utils.findRequiredViewAsType(source, R.id.reason_layout, "field 'reasonLayout'", ConstraintLayout.class);
    target.postReviewTv = Utils.findRequiredViewAsType(source, R.id.post_review_tv, "field 'postReviewTv'", AppCompatTextView.class);
    // The check images are bound without listeners. Taps land on the _CL containers registered at
    // the end of the constructor.
    target.addedNistakeCheck = Utils.findRequiredViewAsType(source, R.id.added_mistake_check, "field 'addedNistakeCheck'", AppCompatImageView.class);
    target.serviceNotreqdCheck = Utils.findRequiredViewAsType(source, R.id.service_not_reqd_check, "field 'serviceNotreqdCheck'", AppCompatImageView.class);
    target.leftJobCheck = Utils.findRequiredViewAsType(source, R.id.left_job_check, "field 'leftJobCheck'", AppCompatImageView.class);
    target.serviceNotRequiredText = Utils.findRequiredViewAsType(source, R.id.service_not_required_button, "field 'serviceNotRequiredText'", AppCompatTextView.class);
    target.leftJobText = Utils.findRequiredViewAsType(source, R.id.left_job_button, "field 'leftJobText'", AppCompatTextView.class);
    // The three reason containers are bound for clicks only. No fragment field refers to them, so
    // these binding fields are their only references here.
    view = Utils.findRequiredView(source, R.id.service_not_required_CL, "method 'onViewClicked'");
    serviceNotRequiredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_job_CL, "method 'onViewClicked'");
    leftJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.added_mistake_CL, "method 'onViewClicked'");
    addedMistakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RateAndReviewRevampFragment target = this.target;
    // Reading and clearing target first means a second unbind throws before changing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the 24 fields set by the constructor is nulled, leaving the fragment holding no
    // views once the binding is released.
    target.close = null;
    target.textTitle = null;
    target.ratingBar = null;
    target.edittextAddReview = null;
    target.youRateText = null;
    target.ratedLayout = null;
    target.textReccomed = null;
    target.yourRating = null;
    target.writeAdditional = null;
    target.postReview = null;
    target.containerDailog = null;
    target.containerLayout = null;
    target.errorMessageRating = null;
    target.contentDailogScrollbar = null;
    target.progressBar = null;
    target.loader = null;
    target.profileImage = null;
    target.reasonLayout = null;
    target.postReviewTv = null;
    target.addedNistakeCheck = null;
    target.serviceNotreqdCheck = null;
    target.leftJobCheck = null;
    target.serviceNotRequiredText = null;
    target.leftJobText = null;

    // Detaching each listener drops the anonymous class that captured the fragment. Only then is
    // the stored view reference cleared.
    closeView.setOnClickListener(null);
    closeView = null;
    postReviewView.setOnClickListener(null);
    postReviewView = null;
    containerDialogView.setOnClickListener(null);
    containerDialogView = null;
    contentDialogScrollbarView.setOnClickListener(null);
    contentDialogScrollbarView = null;
    serviceNotRequiredView.setOnClickListener(null);
    serviceNotRequiredView = null;
    leftJobView.setOnClickListener(null);
    leftJobView = null;
    addedMistakeView.setOnClickListener(null);
    addedMistakeView = null;
  }
}

/*
 * Sets the revamp reviews activity's two bound fields from views found in a source view, and
 * clears them on unbind, in ButterKnife's binder form. A missing view or a view of the wrong type
 * makes the constructor throw. A second unbind also throws, because target is already null.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class DailyHelpReviewsRevampActivity_ViewBinding implements Unbinder {
  public DailyHelpReviewsRevampActivity target;

  @UiThread
  public DailyHelpReviewsRevampActivity_ViewBinding(DailyHelpReviewsRevampActivity target, View source) {
    this.target = target;

    // The field description is passed along for the failure message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.reviews_list, "field 'recyclerView'", RecyclerView.class);
    target.reviewAReviewButton = Utils.findRequiredViewAsType(source, R.id.review_a_review_button, "field 'reviewAReviewButton'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyHelpReviewsRevampActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.reviewAReviewButton = null;
  }
}

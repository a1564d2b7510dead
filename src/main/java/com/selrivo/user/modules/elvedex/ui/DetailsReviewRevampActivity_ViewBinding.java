/*
 * Assigns each bound view of DetailsReviewRevampActivity by looking up its id under the given
 * root, and nulls those fields again when unbind is called. The ButterKnife helpers throw if an id
 * is not found or the view cannot be cast, and they put the quoted field name in the message.
 * Construction is expected on the UI thread after the layout has been inflated.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class DetailsReviewRevampActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null marks a binder that has already been cleared.
     */
    public DetailsReviewRevampActivity target;

    @UiThread
    public DetailsReviewRevampActivity_ViewBinding(DetailsReviewRevampActivity target, View source) {
        this.target = target;

        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", AppCompatRatingBar.class);
        target.punctualLayout = Utils.findRequiredViewAsType(source, R.id.punctual_layout, "field 'punctualLayout'", ConstraintLayout.class);
        target.serviceLayout = Utils.findRequiredViewAsType(source, R.id.service_layout, "field 'serviceLayout'", ConstraintLayout.class);
        target.atitudeLayout = Utils.findRequiredViewAsType(source, R.id.atitude_layout, "field 'atitudeLayout'", ConstraintLayout.class);
        target.regularLayout = Utils.findRequiredViewAsType(source, R.id.regular_layout, "field 'regularLayout'", ConstraintLayout.class);
        target.reviewTv = Utils.findRequiredViewAsType(source, R.id.review, "field 'reviewTv'", TextView.class);
        target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", AppCompatTextView.class);
        target.edit_text = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'edit_text'", AppCompatTextView.class);
        // A plain View lookup, since the field's type needs no cast.
        target.userIcon = Utils.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
        target.editReviewLayout = Utils.findRequiredViewAsType(source, R.id.edit_review_layout, "field 'editReviewLayout'", ConstraintLayout.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DetailsReviewRevampActivity target = this.target;
        // Calling unbind twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped first so that a later unbind hits the check above.
        this.target = null;

        target.ratingBar = null;
        target.punctualLayout = null;
        target.serviceLayout = null;
        target.atitudeLayout = null;
        target.regularLayout = null;
        target.reviewTv = null;
        target.dateText = null;
        target.edit_text = null;
        target.userIcon = null;
        target.editReviewLayout = null;
        target.container = null;
    }
}

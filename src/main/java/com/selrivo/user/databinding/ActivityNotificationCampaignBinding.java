/*
 * Resolves the views of the notification-campaign layout into final fields. bind looks up each of
 * five ids under the root through the find helper, which fails at once with the id's resource name
 * when a view is absent. It then passes the views to the private constructor together with the
 * root cast to ConstraintLayout. The single inflate method is the only inflating entry point, and
 * it takes no parent.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivo.user.bah.R;

/** Views of activity_notification_campaign: the approval's title and text, the advert, close, premium banner. */
public final class ActivityNotificationCampaignBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final ImageView ivAdvert;
    @NonNull
    public final TextView ivClose;
    @NonNull
    public final CardView cvPremium;

    private ActivityNotificationCampaignBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle,
            @NonNull TextView tvSubtitle, @NonNull ImageView ivAdvert, @NonNull TextView ivClose, @NonNull CardView cvPremium) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.ivAdvert = ivAdvert;
        this.ivClose = ivClose;
        this.cvPremium = cvPremium;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotificationCampaignBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's own layout attributes have no container to apply to, and
        // nothing is attached.
        return bind(inflater.inflate(R.layout.activity_notification_campaign, null, false));
    }

    @NonNull
    public static ActivityNotificationCampaignBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right, so a missing view is reported for the first
        // absent id in this order: title, subtitle, advert, close, premium.
        return new ActivityNotificationCampaignBinding((ConstraintLayout) rootView,
                find(rootView, R.id.tv_title), find(rootView, R.id.tv_subtitle), find(rootView, R.id.iv_advert),
                find(rootView, R.id.iv_close), find(rootView, R.id.cv_premium));
    }

    /**
     * T is inferred from where the result is used. A view of another type under the id therefore
     * fails with ClassCastException at that call site in bind, not inside this method.
     */
    private static <T extends View> T find(View rootView, int id) {
        // findChildViewById searches the root's children and their descendants, not the root
        // itself.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}

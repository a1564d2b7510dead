/*
 * Binds a premium upgrade card whose root is a MaterialCardView. bind checks that four children,
 * two images and two texts, exist, and throws on the first absent one with its resource name. The
 * constructor then keeps only the card itself, which getRoot returns.
 */
package com.selrivo.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.selrivo.user.bah.R;

public final class LayoutUpgradeToPremiumBinding implements ViewBinding {

    /**
     * ivNext, ivPremium, tvDiscoverSelrivoPremium and tvUnlock are accepted but not stored, so
     * bind's lookups serve only to check the layout.
     */
    public LayoutUpgradeToPremiumBinding(@NonNull MaterialCardView rootView,
            @NonNull ImageView ivNext, @NonNull ImageView ivPremium, @NonNull TextView tvDiscoverSelrivoPremium,
            @NonNull TextView tvUnlock) {
        this.rootCard = rootView;
    }

    @NonNull
    public static LayoutUpgradeToPremiumBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            // The order of these four lookups decides which missing view is reported when more
            // than one is absent. The ids use underscores, while the local names use camel case.
            id = R.id.iv_next;
            ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext != null) {
                id = R.id.iv_premium;
                ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
                if (ivPremium != null) {
                    id = R.id.tv_discover_selrivo_premium;
                    TextView tvDiscoverSelrivoPremium = ViewBindings.findChildViewById(rootView, id);
                    if (tvDiscoverSelrivoPremium != null) {
                        id = R.id.tv_unlock;
                        TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
                        if (tvUnlock != null) {
                            // The card cast happens last, so a root of another type throws
                            // ClassCastException only after all four children are found.
                            return new LayoutUpgradeToPremiumBinding((MaterialCardView) rootView, ivNext,
                                    ivPremium, tvDiscoverSelrivoPremium, tvUnlock);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public final MaterialCardView rootCard;

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootCard;
    }
}

/*
 * Wraps a CardView as the root of a notification-settings binding. No bind or inflate method is
 * declared, so an instance comes only from the public constructor.
 */
package com.selrivo.user.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ValueAddedServicesNotificationSettingsBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Only the root is stored, so an instance gives no access to the card's texts or switch.
     */
    public ValueAddedServicesNotificationSettingsBinding(@NonNull CardView rootView2, @NonNull AppCompatImageView icon2, @NonNull AppCompatTextView settingTitle2, @NonNull AppCompatTextView settingDesc2, @NonNull CardView toggleBar2, @NonNull SwitchCompat switchButton2) {
        this.rootView = rootView2;
    }

    /**
     * getRoot narrows the ViewBinding return type to CardView, so callers get the card without a
     * cast.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}

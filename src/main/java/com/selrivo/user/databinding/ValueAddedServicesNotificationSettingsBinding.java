package com.selrivo.user.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ValueAddedServicesNotificationSettingsBinding implements ViewBinding {
    /**
     * None of the six arguments is stored, so an instance gives no access to the card, texts or
     * switch.
     */
    public ValueAddedServicesNotificationSettingsBinding(@NonNull CardView rootView2, @NonNull AppCompatImageView icon2, @NonNull AppCompatTextView settingTitle2, @NonNull AppCompatTextView settingDesc2, @NonNull CardView toggleBar2, @NonNull SwitchCompat switchButton2) {
    }
}

/*
 * Binds the notification settings screen. inflate creates the layout, and bind casts its root to
 * ConstraintLayout for the private constructor, which fills every field with findViewById. None of
 * the results is tested, so a field whose id is absent from the layout is null. The
 * upgrade-to-premium part is wrapped in its own LayoutUpgradeToPremiumBinding.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.selrivo.user.bah.R;

/**
 * Holds the views of notification_setting_fragment that the code uses.
 */
public final class NotificationSettingFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView appSettingView;

    @NonNull
    public final AppCompatTextView faqView;

    @NonNull
    public final CardView intercomCard;

    @NonNull
    public final LinearLayout eInterComNotificationLayout;

    @NonNull
    public final LinearLayout eIntercomSettingLayout;

    @NonNull
    public final SwitchCompat eIntercomSwitch;

    @NonNull
    public final AppCompatTextView eIntercomDesText;

    @NonNull
    public final AppCompatTextView eIntercomDesc;

    @NonNull
    public final LinearLayout ivrCallLayout;

    @NonNull
    public final AppCompatTextView ivrNumbers;

    @NonNull
    public final View sep;

    @NonNull
    public final AppCompatTextView changeRingtone;

    @NonNull
    public final LinearLayout otherNotificationLayout;

    @NonNull
    public final RecyclerView otherNotificationRv;

    @NonNull
    public final AppCompatTextView settingsCta;

    @NonNull
    public final AppCompatTextView tvResetToDefault;

    @NonNull
    public final LayoutUpgradeToPremiumBinding lUpgradeToPremium;

    /**
     * Private and called only from bind. The lookups run inside the constructor, so each field is
     * set exactly once, in declaration order, before the binding is returned.
     */
    private NotificationSettingFragmentBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        // findViewById searches the root and its descendants and returns the first match or null.
        // Assigning the result to a typed field casts it, so a view of another type under the same
        // id throws ClassCastException.
        appSettingView = rootView.findViewById(R.id.app_setting_view);
        faqView = rootView.findViewById(R.id.faq_view);
        intercomCard = rootView.findViewById(R.id.intercom_card);
        eInterComNotificationLayout = rootView.findViewById(R.id.e_inter_com_notification_layout);
        eIntercomSettingLayout = rootView.findViewById(R.id.e_intercom_setting_layout);
        eIntercomSwitch = rootView.findViewById(R.id.e_intercom_switch);
        eIntercomDesText = rootView.findViewById(R.id.e_intercom_des_text);
        eIntercomDesc = rootView.findViewById(R.id.e_intercom_desc);
        ivrCallLayout = rootView.findViewById(R.id.ivr_call_layout);
        ivrNumbers = rootView.findViewById(R.id.ivr_numbers);
        sep = rootView.findViewById(R.id.sep);
        changeRingtone = rootView.findViewById(R.id.change_ringtone);
        otherNotificationLayout = rootView.findViewById(R.id.other_notification_layout);
        otherNotificationRv = rootView.findViewById(R.id.other_notification_rv);
        settingsCta = rootView.findViewById(R.id.settings_cta);
        tvResetToDefault = rootView.findViewById(R.id.tv_reset_to_default);
        // The l_upgrade_to_premium child is found first, and its view is handed to
        // LayoutUpgradeToPremiumBinding.bind, so this field holds a nested binding, not a view.
        lUpgradeToPremium = LayoutUpgradeToPremiumBinding.bind(rootView.findViewById(R.id.l_upgrade_to_premium));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationSettingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here. When attachToParent is true the view is added
        // on the next line, which requires a non-null parent.
        View root = inflater.inflate(R.layout.notification_setting_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationSettingFragmentBinding bind(@NonNull View rootView) {
        // The cast requires a ConstraintLayout root; any other type throws ClassCastException
        // before any lookup runs.
        return new NotificationSettingFragmentBinding((ConstraintLayout) rootView);
    }
}

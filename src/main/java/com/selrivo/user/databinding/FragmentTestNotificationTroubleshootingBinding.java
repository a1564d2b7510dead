/*
 * Binds the notification troubleshooting layout so fragment code can update each check without
 * searching the tree again. inflate creates it, bind casts its root to ConstraintLayout, and the
 * constructor fills thirty public fields by id. Each check uses a row of status image,
 * DonutProgress ring and label. The network, notification settings, battery optimisation and
 * in-app rows add result text and a fix button; the sound row has result text but no fix button,
 * and the final row has neither. close, scrollParent and bottomParent sit outside the rows, and
 * getRoot returns the root.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.selrivo.user.bah.R;

/**
 * Holds the views of the notification troubleshooting screen: one row per check with its icon, text, result, progress ring and fix button.
 */
public final class FragmentTestNotificationTroubleshootingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final NestedScrollView scrollParent;

    /**
     * Network row. Its result text is the field notificationPermissionResult, bound to
     * R.id.notification_permission_result, and its fix button is fixNetWork.
     */
    @NonNull
    public final AppCompatImageView networkConnectivityStatus;

    @NonNull
    public final DonutProgress networkConnectivityProgress;

    @NonNull
    public final AppCompatTextView tvNetworkConnectivity;

    @NonNull
    public final AppCompatTextView notificationPermissionResult;

    @NonNull
    public final AppCompatTextView fixNetWork;

    /**
     * Notification settings row: status image, progress ring, label, result text and fix button,
     * in the same order as the network row.
     */
    @NonNull
    public final AppCompatImageView notificationSettingsStatus;

    @NonNull
    public final DonutProgress notificationSettingsProgress;

    @NonNull
    public final AppCompatTextView notificationSettingsText;

    @NonNull
    public final AppCompatTextView notificationSettingsResult;

    @NonNull
    public final AppCompatTextView fixNotificationSettings;

    /**
     * Battery optimisation row, laid out like the rows above, with its own fix button.
     */
    @NonNull
    public final AppCompatImageView batteryOptimisationStatus;

    @NonNull
    public final DonutProgress batteryOptimisationProgress;

    @NonNull
    public final AppCompatTextView batteryOptimisationText;

    @NonNull
    public final AppCompatTextView batteryOptimisationResult;

    @NonNull
    public final AppCompatTextView fixBatteryOptimisation;

    /**
     * In-app notification row; its fix button field is fixInAppNotification.
     */
    @NonNull
    public final AppCompatImageView inappNotificationStatus;

    @NonNull
    public final DonutProgress inappNotificationProgress;

    @NonNull
    public final AppCompatTextView inappNotificationText;

    @NonNull
    public final AppCompatTextView inappNotificationResult;

    @NonNull
    public final AppCompatTextView fixInAppNotification;

    /**
     * The sound row has status, progress, text and result but no fix button; its progress ring is
     * the field notificationSoundProgress.
     */
    @NonNull
    public final AppCompatImageView soundSettingsStatus;

    @NonNull
    public final DonutProgress notificationSoundProgress;

    @NonNull
    public final AppCompatTextView soundSettingsText;

    @NonNull
    public final AppCompatTextView soundSettingsResult;

    /**
     * The final check row keeps only a status image, the progress ring testNotificationProgress
     * and a text, with no result text or fix button.
     */
    @NonNull
    public final AppCompatImageView notificationReceivedStatus;

    @NonNull
    public final DonutProgress testNotificationProgress;

    @NonNull
    public final AppCompatTextView notificationReceivedText;

    /**
     * bottomParent is typed as a text view, so the view with id bottom_parent must be an
     * AppCompatTextView or the assignment throws ClassCastException.
     */
    @NonNull
    public final AppCompatTextView bottomParent;

    /**
     * All thirty lookups run once, in declaration order, with findViewById on the root. Each
     * returns null for an id absent from the tree, and the constructor keeps that value as is.
     */
    private FragmentTestNotificationTroubleshootingBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        close = rootView.findViewById(R.id.close);
        scrollParent = rootView.findViewById(R.id.scroll_parent);
        networkConnectivityStatus = rootView.findViewById(R.id.network_connectivity_status);
        networkConnectivityProgress = rootView.findViewById(R.id.network_connectivity_progress);
        tvNetworkConnectivity = rootView.findViewById(R.id.tv_network_connectivity);
        notificationPermissionResult = rootView.findViewById(R.id.notification_permission_result);
        fixNetWork = rootView.findViewById(R.id.fix_net_work);
        notificationSettingsStatus = rootView.findViewById(R.id.notification_settings_status);
        notificationSettingsProgress = rootView.findViewById(R.id.notification_settings_progress);
        notificationSettingsText = rootView.findViewById(R.id.notification_settings_text);
        notificationSettingsResult = rootView.findViewById(R.id.notification_settings_result);
        fixNotificationSettings = rootView.findViewById(R.id.fix_notification_settings);
        batteryOptimisationStatus = rootView.findViewById(R.id.battery_optimisation_status);
        batteryOptimisationProgress = rootView.findViewById(R.id.battery_optimisation_progress);
        batteryOptimisationText = rootView.findViewById(R.id.battery_optimisation_text);
        batteryOptimisationResult = rootView.findViewById(R.id.battery_optimisation_result);
        fixBatteryOptimisation = rootView.findViewById(R.id.fix_battery_optimisation);
        inappNotificationStatus = rootView.findViewById(R.id.inapp_notification_status);
        inappNotificationProgress = rootView.findViewById(R.id.inapp_notification_progress);
        inappNotificationText = rootView.findViewById(R.id.inapp_notification_text);
        inappNotificationResult = rootView.findViewById(R.id.inapp_notification_result);
        fixInAppNotification = rootView.findViewById(R.id.fix_in_app_notification);
        soundSettingsStatus = rootView.findViewById(R.id.sound_settings_status);
        notificationSoundProgress = rootView.findViewById(R.id.notification_sound_progress);
        soundSettingsText = rootView.findViewById(R.id.sound_settings_text);
        soundSettingsResult = rootView.findViewById(R.id.sound_settings_result);
        notificationReceivedStatus = rootView.findViewById(R.id.notification_received_status);
        testNotificationProgress = rootView.findViewById(R.id.test_notification_progress);
        notificationReceivedText = rootView.findViewById(R.id.notification_received_text);
        bottomParent = rootView.findViewById(R.id.bottom_parent);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTestNotificationTroubleshootingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTestNotificationTroubleshootingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach stays false so the inflater returns the new root for bind's ConstraintLayout
        // cast. addView then attaches it when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_test_notification_troubleshooting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTestNotificationTroubleshootingBinding bind(@NonNull View rootView) {
        return new FragmentTestNotificationTroubleshootingBinding((ConstraintLayout) rootView);
    }
}

/*
 * Binds the fragment_initial_checking layout for code that drives its notification permission and
 * test-notification rows. inflate builds the tree from the layout resource and passes its root to
 * bind. bind casts the root to ConstraintLayout and runs the constructor, which finds eight child
 * views by id and keeps them in public fields. getRoot returns the root.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.selrivo.user.bah.R;

/**
 * Holds the views of fragment_initial_checking that the code uses.
 */
public final class FragmentInitialCheckingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final LinearLayout notificationPermission;

    @NonNull
    public final AppCompatImageView notificationPermissionStatus;

    @NonNull
    public final LinearLayout sendTestNotification;

    @NonNull
    public final AppCompatImageView sendTestNotificationStatus;

    @NonNull
    public final AppCompatTextView sendTestNotificationText;

    @NonNull
    public final AppCompatTextView button;

    @NonNull
    public final AppCompatTextView skipNow;

    /**
     * Each lookup runs once here with findViewById, which searches the root and its descendants
     * and returns null for an id not in the tree; the field keeps whatever value is returned.
     */
    private FragmentInitialCheckingBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        close = rootView.findViewById(R.id.close);
        notificationPermission = rootView.findViewById(R.id.notification_permission);
        notificationPermissionStatus = rootView.findViewById(R.id.notification_permission_status);
        sendTestNotification = rootView.findViewById(R.id.send_test_notification);
        sendTestNotificationStatus = rootView.findViewById(R.id.send_test_notification_status);
        sendTestNotificationText = rootView.findViewById(R.id.send_test_notification_text);
        button = rootView.findViewById(R.id.button);
        skipNow = rootView.findViewById(R.id.skip_now);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInitialCheckingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInitialCheckingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false makes the inflater return the new root rather than
        // the parent, which the ConstraintLayout cast in bind needs.
        View root = inflater.inflate(R.layout.fragment_initial_checking, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInitialCheckingBinding bind(@NonNull View rootView) {
        return new FragmentInitialCheckingBinding((ConstraintLayout) rootView);
    }
}

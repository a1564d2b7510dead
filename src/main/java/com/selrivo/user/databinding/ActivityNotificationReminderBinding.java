/*
 * Gives typed access to the views of the notification reminder screen: a header, an entry card,
 * three action rows, text blocks, an error area and a button. Both inflate overloads end in bind,
 * which casts the inflated root and passes it to the private constructor. The constructor then
 * resolves every other field by id from that root. Callers read the fields after construction, and
 * nothing here changes the views.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivo.user.bah.R;

/**
 * Holds the views of the notification reminder layout for direct access.
 */
public final class ActivityNotificationReminderBinding implements ViewBinding {
    /**
     * The same object as the inflated root; getRoot returns it, and every lookup in the
     * constructor starts from it.
     */
    @NonNull
    public final ConstraintLayout parentLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView headerTitle;
    @NonNull
    public final ImageView crossIcon;
    @NonNull
    public final ConstraintLayout entryCardLayout;
    @NonNull
    public final ImageView entryIcon;
    @NonNull
    public final ImageView profileImage;
    @NonNull
    public final TextView entryTitle;
    @NonNull
    public final ConstraintLayout constraint1;
    @NonNull
    public final TextView message;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final ConstraintLayout action1Button;
    @NonNull
    public final AppCompatImageView action1Icon;
    @NonNull
    public final TextView action1Label;
    @NonNull
    public final ConstraintLayout action2Button;
    @NonNull
    public final AppCompatImageView action2Icon;
    @NonNull
    public final TextView action2Label;
    @NonNull
    public final FrameLayout action3Layout;
    @NonNull
    public final ConstraintLayout action3Button;
    @NonNull
    public final AppCompatImageView action3Icon;
    @NonNull
    public final TextView action3Label;
    @NonNull
    public final TextView disclaimer;
    @NonNull
    public final TextView privacyMatters;
    @NonNull
    public final TextView consent;
    @NonNull
    public final LinearLayout errorLayout;
    @NonNull
    public final Button actionButton;

    /**
     * Private, so instances come only from bind or the inflate overloads. Each findViewById call
     * returns null for an id it cannot find in the tree, and the result is stored as it is.
     * View.findViewById also tests the root's own id, so a lookup can return root itself.
     */
    private ActivityNotificationReminderBinding(@NonNull ConstraintLayout root) {
        parentLayout = root;
        rootLayout = root.findViewById(R.id.root_layout);
        headerTitle = root.findViewById(R.id.header_title);
        crossIcon = root.findViewById(R.id.cross_icon);
        entryCardLayout = root.findViewById(R.id.entry_card_layout);
        entryIcon = root.findViewById(R.id.entry_icon);
        profileImage = root.findViewById(R.id.profile_image);
        entryTitle = root.findViewById(R.id.entry_title);
        constraint1 = root.findViewById(R.id.constraint1);
        message = root.findViewById(R.id.message);
        shareIcon = root.findViewById(R.id.share_icon);
        action1Button = root.findViewById(R.id.action1_button);
        action1Icon = root.findViewById(R.id.action1_icon);
        action1Label = root.findViewById(R.id.action1_label);
        action2Button = root.findViewById(R.id.action2_button);
        action2Icon = root.findViewById(R.id.action2_icon);
        action2Label = root.findViewById(R.id.action2_label);
        action3Layout = root.findViewById(R.id.action3_layout);
        action3Button = root.findViewById(R.id.action3_button);
        action3Icon = root.findViewById(R.id.action3_icon);
        action3Label = root.findViewById(R.id.action3_label);
        disclaimer = root.findViewById(R.id.disclaimer);
        privacyMatters = root.findViewById(R.id.privacy_matters);
        consent = root.findViewById(R.id.consent);
        errorLayout = root.findViewById(R.id.error_layout);
        actionButton = root.findViewById(R.id.action_button);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return parentLayout;
    }

    /**
     * Inflates with no parent, so LayoutInflater has no container from which to build layout
     * params for the root element, and nothing is attached.
     */
    @NonNull
    public static ActivityNotificationReminderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotificationReminderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the view can be added by hand below; parent is still
        // passed so the inflater can generate layout params for it.
        View root = inflater.inflate(R.layout.activity_notification_reminder, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNotificationReminderBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException unless rootView is a ConstraintLayout; no child
        // lookup happens here, because the constructor does all of them.
        return new ActivityNotificationReminderBinding((ConstraintLayout) rootView);
    }
}

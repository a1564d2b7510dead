/*
 * Binds the fragment_test_notification_trigger layout. inflate builds it and bind casts its root
 * to ConstraintLayout. The constructor then finds the trigger_text view once and keeps it in
 * triggerText for callers, and getRoot returns the root.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.selrivo.user.bah.R;

/**
 * Holds the views of fragment_test_notification_trigger that the code uses.
 */
public final class FragmentTestNotificationTriggerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView triggerText;

    private FragmentTestNotificationTriggerBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null if no view in the tree has the trigger_text id; the field
        // stores the result as returned.
        triggerText = rootView.findViewById(R.id.trigger_text);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTestNotificationTriggerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTestNotificationTriggerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false here so the inflater returns the new root, which bind casts. Attaching,
        // when asked, is done by addView on a parent that must then be non-null.
        View root = inflater.inflate(R.layout.fragment_test_notification_trigger, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTestNotificationTriggerBinding bind(@NonNull View rootView) {
        return new FragmentTestNotificationTriggerBinding((ConstraintLayout) rootView);
    }
}

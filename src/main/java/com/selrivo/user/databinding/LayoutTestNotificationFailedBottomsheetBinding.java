/*
 * Binds the test-notification-failed bottom sheet, rooted in a LinearLayout, exposing a title, a
 * button text, a help-centre text and a progress bar. inflate builds the layout, attaches it when
 * asked and calls bind. bind casts the root, and the private constructor resolves the four
 * children by id on it.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.selrivo.user.bah.R;

/**
 * Holds the views of layout_test_notification_failed_bottomsheet that the code uses.
 */
public final class LayoutTestNotificationFailedBottomsheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * An AppCompatTextView found under R.id.button, not a Button widget.
     */
    @NonNull
    public final AppCompatTextView button;

    @NonNull
    public final AppCompatTextView helpCentre;

    @NonNull
    public final ProgressBar progressBar;

    private LayoutTestNotificationFailedBottomsheetBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        titleText = rootView.findViewById(R.id.title_text);
        button = rootView.findViewById(R.id.button);
        helpCentre = rootView.findViewById(R.id.help_centre);
        progressBar = rootView.findViewById(R.id.progress_bar);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTestNotificationFailedBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the result.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTestNotificationFailedBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is left to addView below, so bind gets the inflated root rather than the
        // parent.
        View root = inflater.inflate(R.layout.layout_test_notification_failed_bottomsheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTestNotificationFailedBottomsheetBinding bind(@NonNull View rootView) {
        // A root that is not a LinearLayout throws ClassCastException here.
        return new LayoutTestNotificationFailedBottomsheetBinding((LinearLayout) rootView);
    }
}

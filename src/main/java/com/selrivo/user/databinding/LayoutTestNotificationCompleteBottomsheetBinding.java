/*
 * Binds the test-notification-complete bottom sheet, rooted in a LinearLayout. It exposes the
 * sheet's title, its received text, two progress bars and two further texts. inflate builds the
 * layout, attaches it when asked and calls bind, which casts the root and passes it to the private
 * constructor. The constructor resolves all six children with findViewById on that root.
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
 * Holds the views of layout_test_notification_complete_bottomsheet that the code uses.
 */
public final class LayoutTestNotificationCompleteBottomsheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView notificationReceived;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressBar borderBar;

    @NonNull
    public final AppCompatTextView didNotReceive;

    @NonNull
    public final AppCompatTextView getHelp;

    /**
     * Private, so instances come only through bind or the inflate methods.
     */
    private LayoutTestNotificationCompleteBottomsheetBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        titleText = rootView.findViewById(R.id.title_text);
        notificationReceived = rootView.findViewById(R.id.notification_received);
        progressBar = rootView.findViewById(R.id.progress_bar);
        borderBar = rootView.findViewById(R.id.border_bar);
        didNotReceive = rootView.findViewById(R.id.did_not_receive);
        getHelp = rootView.findViewById(R.id.get_help);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTestNotificationCompleteBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach the result.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTestNotificationCompleteBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent while leaving attachment false lets the inflater build the root's
        // LayoutParams from it. addView then attaches the root, and bind receives the layout root.
        View root = inflater.inflate(R.layout.layout_test_notification_complete_bottomsheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTestNotificationCompleteBottomsheetBinding bind(@NonNull View rootView) {
        // A root of any type other than LinearLayout throws ClassCastException here.
        return new LayoutTestNotificationCompleteBottomsheetBinding((LinearLayout) rootView);
    }
}

/*
 * Binds a CardView-rooted OTP validation panel. bind looks up seven children in order, breaking to
 * a single throw that names the first one absent, and passes them all with the cast root to the
 * constructor. The constructor keeps the root, the second text view as titleText, the request
 * button as firstButton and the cancel button as secondButton.
 */
package com.selrivo.user.databinding;

import android.view.View;
import androidx.viewbinding.ViewBindings;
import com.selrivo.user.bah.R;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutValidatedOptBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    /**
     * textView, flVerifyOtp, pbOwnerOtp and clvalidateFirst are accepted but not stored. It is
     * textView2, not textView, that becomes titleText.
     */
    public LayoutValidatedOptBinding(@NonNull CardView rootView,
                                      @NonNull TextView textView,
                                      @NonNull TextView textView2,
                                      @NonNull Button requestOwnerOtp,
                                      @NonNull FrameLayout flVerifyOtp, @NonNull Button btnCancelGuest, @NonNull ProgressBar pbOwnerOtp, @NonNull ConstraintLayout clvalidateFirst) {
        this.rootView = rootView;
        this.titleText = textView2;
        this.firstButton = requestOwnerOtp;
        this.secondButton = btnCancelGuest;
    }


    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutValidatedOptBinding bind(@NonNull View rootView) {
        int id;
        // Each check breaks out of this block as soon as a lookup returns null, leaving id on that
        // lookup. The seven checks run in the order written, so only the first absent view is
        // reported.
        missingId: {
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }
            id = R.id.requestOwnerOtp;
            Button requestOwnerOtp = ViewBindings.findChildViewById(rootView, id);
            if (requestOwnerOtp == null) {
                break missingId;
            }
            id = R.id.flVerifyOtp;
            FrameLayout flVerifyOtp = ViewBindings.findChildViewById(rootView, id);
            if (flVerifyOtp == null) {
                break missingId;
            }
            id = R.id.btnCancelGuest;
            Button btnCancelGuest = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelGuest == null) {
                break missingId;
            }
            id = R.id.pbOwnerOtp;
            ProgressBar pbOwnerOtp = ViewBindings.findChildViewById(rootView, id);
            if (pbOwnerOtp == null) {
                break missingId;
            }
            id = R.id.clvalidateFirst;
            ConstraintLayout clvalidateFirst = ViewBindings.findChildViewById(rootView, id);
            if (clvalidateFirst == null) {
                break missingId;
            }
            // The root is cast to CardView only here, after all seven children are found, so
            // another root type throws ClassCastException.
            return new LayoutValidatedOptBinding((CardView) rootView, textView, textView2, requestOwnerOtp,
                    flVerifyOtp, btnCancelGuest, pbOwnerOtp, clvalidateFirst);
        }
        // Example: with textView present but textView2 absent, id is R.id.textView2 and the
        // message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

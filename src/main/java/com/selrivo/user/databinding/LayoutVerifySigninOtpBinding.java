/*
 * Binds layout_verify_signin_otp, a RelativeLayout root with several TextViews, a
 * PinEntryEditText, a verify Button and an included layout under lProgress. inflate inflates the
 * layout and calls bind. bind looks up all ten views and throws if any is absent. It then wraps
 * the included layout's root with ViewProgressBarBinding.bind and passes everything to the private
 * constructor, which stores it.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.PinEntryEditText;

/**
 * Binding of layout_verify_signin_otp.
 */
public final class LayoutVerifySigninOtpBinding implements ViewBinding {
    /**
     * No nullness annotations here; the null check in bind is what keeps these fields non-null.
     */
    private final RelativeLayout rootView;

    public final TextView title1;

    public final TextView mobileNumView;

    public final TextView editNumber;

    public final TextView emailView;

    public final TextView editEmail;

    public final PinEntryEditText pinEntryView;

    public final TextView otpOnCallHint;

    public final TextView resendOtpView;

    public final Button verifyButton;

    /**
     * lProgress holds a nested binding rather than a View, so the included layout's own views are
     * reached through it.
     */
    public final ViewProgressBarBinding lProgress;

    private LayoutVerifySigninOtpBinding(RelativeLayout rootView, TextView title1, TextView mobileNumView, TextView editNumber, TextView emailView, TextView editEmail, PinEntryEditText pinEntryView, TextView otpOnCallHint, TextView resendOtpView, Button verifyButton, ViewProgressBarBinding lProgress) {
        this.rootView = rootView;
        this.title1 = title1;
        this.mobileNumView = mobileNumView;
        this.editNumber = editNumber;
        this.emailView = emailView;
        this.editEmail = editEmail;
        this.pinEntryView = pinEntryView;
        this.otpOnCallHint = otpOnCallHint;
        this.resendOtpView = resendOtpView;
        this.verifyButton = verifyButton;
        this.lProgress = lProgress;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * parent may be null only when attachToParent is false; passing it to inflate still gives the
     * root the parent's layout params even when not attaching.
     */
    public static LayoutVerifySigninOtpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_verify_signin_otp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutVerifySigninOtpBinding bind(View rootView) {
        // Every lookup runs before any check, so all ten searches happen even when the first one
        // already failed.
        TextView title1 = ViewBindings.findChildViewById(rootView, R.id.title1);
        TextView mobileNumView = ViewBindings.findChildViewById(rootView, R.id.mobileNumView);
        TextView editNumber = ViewBindings.findChildViewById(rootView, R.id.editNumber);
        TextView emailView = ViewBindings.findChildViewById(rootView, R.id.emailView);
        TextView editEmail = ViewBindings.findChildViewById(rootView, R.id.editEmail);
        PinEntryEditText pinEntryView = ViewBindings.findChildViewById(rootView, R.id.pinEntryView);
        TextView otpOnCallHint = ViewBindings.findChildViewById(rootView, R.id.otpOnCallHint);
        TextView resendOtpView = ViewBindings.findChildViewById(rootView, R.id.resendOtpView);
        Button verifyButton = ViewBindings.findChildViewById(rootView, R.id.verifyButton);
        View lProgressView = ViewBindings.findChildViewById(rootView, R.id.lProgress);
        // One combined check: the message names the layout but not which view was absent, so
        // finding the missing id means checking each one against the XML.
        if (title1 == null || mobileNumView == null || editNumber == null || emailView == null || editEmail == null || pinEntryView == null || otpOnCallHint == null || resendOtpView == null || verifyButton == null || lProgressView == null) {
            throw new NullPointerException("Missing required view in layout_verify_signin_otp");
        }
        // The included layout is bound only after every lookup succeeded; the root must be a
        // RelativeLayout or the cast throws ClassCastException.
        return new LayoutVerifySigninOtpBinding((RelativeLayout) rootView, title1, mobileNumView, editNumber, emailView, editEmail, pinEntryView, otpOnCallHint, resendOtpView, verifyButton, ViewProgressBarBinding.bind(lProgressView));
    }
}

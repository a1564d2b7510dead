/*
 * Binds the activity_test_env layout: a radio group with its radio buttons, two edit texts with
 * their text-input layouts, and a submit text. inflate inflates without attaching, optionally adds
 * the view to the parent, and calls bind. bind looks up each child by id, fails as a whole if any
 * is absent, and passes the views into the constructor in declaration order.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.selrivo.user.bah.R;

public final class ActivityTestEnvBinding implements ViewBinding {
    /**
     * Public here and returned by getRoot; it is the root that bind cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RadioButton alpha;

    @NonNull
    public final RadioButton api2;

    @NonNull
    public final RadioButton custom;

    @NonNull
    public final RadioButton dev01;

    @NonNull
    public final RadioButton devops;

    /**
     * etBaseUrl and etEnv are both AppCompatEditText and sit side by side in the constructor, so
     * their argument order alone decides which field gets which input.
     */
    @NonNull
    public final AppCompatEditText etBaseUrl;

    @NonNull
    public final AppCompatEditText etEnv;

    @NonNull
    public final RadioButton gamma;

    @NonNull
    public final RadioButton omega;

    @NonNull
    public final RadioGroup rgEnv;

    @NonNull
    public final RadioButton staging;

    @NonNull
    public final TextView submit;

    /**
     * The RadioButton arguments come in runs, broken by the TextInputLayouts at positions four and
     * eight and by rgEnv before staging. Swapping any two radio arguments compiles and
     * silently changes which button each field names.
     */
    public ActivityTestEnvBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RadioButton alpha,
            @NonNull RadioButton api2,
            @NonNull TextInputLayout baseUrlLayout,
            @NonNull RadioButton custom,
            @NonNull RadioButton dev01,
            @NonNull RadioButton devops,
            @NonNull TextInputLayout envLayout,
            @NonNull AppCompatEditText etBaseUrl,
            @NonNull AppCompatEditText etEnv,
            @NonNull RadioButton gamma,
            @NonNull RadioButton omega,
            @NonNull RadioGroup rgEnv,
            @NonNull RadioButton staging,
            @NonNull TextView submit) {
        this.rootView = rootView;
        this.alpha = alpha;
        this.api2 = api2;
        this.custom = custom;
        this.dev01 = dev01;
        this.devops = devops;
        this.etBaseUrl = etBaseUrl;
        this.etEnv = etEnv;
        this.gamma = gamma;
        this.omega = omega;
        this.rgEnv = rgEnv;
        this.staging = staging;
        this.submit = submit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The only inflate overload takes a parent; pass null with attachToParent false for a
     * standalone view, since a true flag calls parent.addView.
     */
    @NonNull
    public static ActivityTestEnvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_test_env, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTestEnvBinding bind(@NonNull View rootView) {
        // Each lookup uses ViewBindings.findChildViewById, which searches below rootView and
        // yields null where an id is absent. Because the generic result is cast on assignment, a
        // wrong widget type under an id throws ClassCastException here, before the null check.
        RadioButton alpha = ViewBindings.findChildViewById(rootView, R.id.alpha);
        RadioButton api2 = ViewBindings.findChildViewById(rootView, R.id.api2);
        // baseUrlLayout and envLayout take part in the null check and the constructor call, so the
        // layout must contain both ids for bind to succeed.
        TextInputLayout baseUrlLayout = ViewBindings.findChildViewById(rootView, R.id.baseUrlLayout);
        RadioButton custom = ViewBindings.findChildViewById(rootView, R.id.custom);
        RadioButton dev01 = ViewBindings.findChildViewById(rootView, R.id.dev01);
        RadioButton devops = ViewBindings.findChildViewById(rootView, R.id.devops);
        TextInputLayout envLayout = ViewBindings.findChildViewById(rootView, R.id.envLayout);
        AppCompatEditText etBaseUrl = ViewBindings.findChildViewById(rootView, R.id.etBaseUrl);
        AppCompatEditText etEnv = ViewBindings.findChildViewById(rootView, R.id.etEnv);
        RadioButton gamma = ViewBindings.findChildViewById(rootView, R.id.gamma);
        RadioButton omega = ViewBindings.findChildViewById(rootView, R.id.omega);
        RadioGroup rgEnv = ViewBindings.findChildViewById(rootView, R.id.rgEnv);
        RadioButton staging = ViewBindings.findChildViewById(rootView, R.id.staging);
        TextView submit = ViewBindings.findChildViewById(rootView, R.id.submit);
        // A single combined check: any absent view throws, but the message names only the layout,
        // not which id failed, so finding it means stepping through the lookups above.
        if (alpha == null || api2 == null || baseUrlLayout == null || custom == null || dev01 == null
                || devops == null || envLayout == null || etBaseUrl == null || etEnv == null || gamma == null
                || omega == null || rgEnv == null || staging == null || submit == null) {
            throw new NullPointerException("Missing required view in activity_test_env");
        }
        // The root cast throws ClassCastException unless rootView is a ConstraintLayout; the child
        // types were already fixed by the typed locals above.
        return new ActivityTestEnvBinding((ConstraintLayout) rootView, alpha, api2, baseUrlLayout, custom,
                dev01, devops, envLayout, etBaseUrl, etEnv, gamma, omega, rgEnv, staging, submit);
    }
}

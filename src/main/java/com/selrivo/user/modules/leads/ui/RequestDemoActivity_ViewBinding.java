/*
 * Wires RequestDemoActivity's annotated view fields and its submit click handler to a view
 * hierarchy, and undoes that wiring. The constructor looks up each view by id and assigns it to
 * the target, and it throws if a required view is missing or has the wrong type. unbind clears the
 * fields and the click listener and can succeed only once per binding.
 */
package com.selrivo.user.modules.leads.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.selrivo.user.bah.R;

public class RequestDemoActivity_ViewBinding implements Unbinder {
    public RequestDemoActivity target;

    /**
     * Kept so that unbind can remove the click listener from the submit button.
     */
    public View submitClickView;

    @UiThread
    public RequestDemoActivity_ViewBinding(final RequestDemoActivity target, View source) {
        this.target = target;
        target.cityView = Utils.findRequiredViewAsType(source, R.id.cityView, "field 'cityView'", AppCompatEditText.class);
        target.communityView = Utils.findRequiredViewAsType(source, R.id.communityView, "field 'communityView'", AppCompatEditText.class);
        target.cityViewLayout = Utils.findRequiredViewAsType(source, R.id.cityViewLayout, "field 'cityViewLayout'", TextInputLayout.class);
        target.communityViewLayout = Utils.findRequiredViewAsType(source, R.id.communityViewLayout, "field 'communityViewLayout'", TextInputLayout.class);
        View view;
        // The submit view is looked up once and serves both as the field value and as the click
        // source.
        view = Utils.findRequiredView(source, R.id.submitButton, "field 'submitButton' and method 'onCLick'");
        target.submitButton = Utils.castView(view, R.id.submitButton, "field 'submitButton'", Button.class);
        submitClickView = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession. It
        // forwards the clicked view to onCLick, which switches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCLick(clickedView);
            }
        });
        target.infoView = Utils.findRequiredViewAsType(source, R.id.infoView, "field 'infoView'", TextView.class);
        target.gotItView = Utils.findRequiredViewAsType(source, R.id.gotItView, "field 'gotItView'", TextView.class);
        target.descriptionView = Utils.findRequiredViewAsType(source, R.id.descriptionView, "field 'descriptionView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RequestDemoActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so this binding no longer holds the activity.
        this.target = null;

        target.cityView = null;
        target.communityView = null;
        target.cityViewLayout = null;
        target.communityViewLayout = null;
        target.submitButton = null;
        target.infoView = null;
        target.gotItView = null;
        target.descriptionView = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        submitClickView.setOnClickListener(null);
        submitClickView = null;
    }
}

/*
 * Binds the opt-out confirmation fragment's progress overlay and its three clickable views through
 * ButterKnife. Every click routes to onViewClicked, which tells the views apart by id. unbind
 * detaches the listeners and clears the references.
 */
package com.selrivo.user.modules.ecomm.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class VerifiedPartnerConfirmationFragment_ViewBinding implements Unbinder {
    public VerifiedPartnerConfirmationFragment fragment;

    /**
     * The clickable views are kept so that unbind can remove their listeners.
     */
    public View optOutView;
    public View closeView;
    public View baseLayoutView;

    @UiThread
    public VerifiedPartnerConfirmationFragment_ViewBinding(final VerifiedPartnerConfirmationFragment fragment, View source) {
        this.fragment = fragment;
        fragment.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progressBarLayout, "field 'progressBarLayout'", RelativeLayout.class);
        View view;
        // findRequiredView throws an IllegalStateException when the id is missing from source.
        view = Utils.findRequiredView(source, R.id.optOutButton, "method 'onViewClicked'");
        optOutView = view;
        // ButterKnife's debouncing listener suppresses rapid repeat clicks, so one tap on opt-out
        // sends a single request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.closeImageView, "method 'onViewClicked'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.baseLayout, "method 'onViewClicked'");
        baseLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifiedPartnerConfirmationFragment target = this.fragment;

        // A second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.fragment = null;
        target.progressBarLayout = null;

        // Removing each listener drops the anonymous class's reference to the fragment.
        optOutView.setOnClickListener(null);
        optOutView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        baseLayoutView.setOnClickListener(null);
        baseLayoutView = null;

    }
}

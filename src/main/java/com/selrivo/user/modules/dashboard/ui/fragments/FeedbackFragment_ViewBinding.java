/*
 * Connects a FeedbackFragment to the views under a root view. Each required view is looked up by
 * id, type-checked, stored in the fragment's field, and given a click listener that calls the
 * fragment's handler. unbind reverses this once by clearing the fragment fields and the listeners,
 * and a second call throws.
 */
package com.selrivo.user.modules.dashboard.ui.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public FeedbackFragment target;

    /**
     * Kept only so unbind can remove the listener it set.
     */
    public View viewHelpLayout;

    public View viewCloseImageView;

    public View viewBaseLayout;

    public View viewRaiseCompLayout;

    @UiThread
    public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the layout has no view with this
        // id, so a layout change fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.helpLayout, "field 'helpLayout' and method 'onHelpLayoutClicked'");
        target.helpLayout = Utils.castView(view, R.id.helpLayout, "field 'helpLayout'", ConstraintLayout.class);
        viewHelpLayout = view;
        // The debouncing listener ignores a repeat click that arrives before the main thread
        // re-enables it, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHelpLayoutClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.closeImageView, "field 'closeImageView' and method 'onViewClicked'");
        target.closeImageView = Utils.castView(view, R.id.closeImageView, "field 'closeImageView'", ImageView.class);
        viewCloseImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view so onViewClicked can switch on its id, since three views
                // share this handler.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.baseLayout, "field 'baseLayout' and method 'onViewClicked'");
        target.baseLayout = Utils.castView(view, R.id.baseLayout, "field 'baseLayout'", ConstraintLayout.class);
        viewBaseLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.raiseCompLayout, "field 'raiseCompLayout' and method 'onViewClicked'");
        target.raiseCompLayout = Utils.castView(view, R.id.raiseCompLayout, "field 'raiseCompLayout'", ConstraintLayout.class);
        viewRaiseCompLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a field only; it gets no click listener.
        target.cardSocietyRelated = Utils.findRequiredViewAsType(source, R.id.card_society_related, "field 'cardSocietyRelated'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.helpLayout = null;
        target.closeImageView = null;
        target.baseLayout = null;
        target.raiseCompLayout = null;
        target.cardSocietyRelated = null;

        // Listeners are removed because each anonymous listener holds the fragment, which would
        // otherwise stay reachable through the views.
        viewHelpLayout.setOnClickListener(null);
        viewHelpLayout = null;
        viewCloseImageView.setOnClickListener(null);
        viewCloseImageView = null;
        viewBaseLayout.setOnClickListener(null);
        viewBaseLayout = null;
        viewRaiseCompLayout.setOnClickListener(null);
        viewRaiseCompLayout = null;
    }
}

/*
 * Binds five views of the notification help layout to the fragment's fields and routes clicks on
 * four of them to its handlers, reversing all of it in unbind. Each clickable view here also has a
 * fragment field, so every lookup is cast and stored before its debouncing listener is attached.
 * unbind nulls the target first, so a second call throws. It then clears the fields and detaches
 * each listener through the separately kept view references.
 */
package com.selrivo.user.modules.dashboard.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class NotificationIssueFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the null check there reports a repeated unbind.
     */
    public NotificationIssueFragment target;

    /**
     * Kept apart from the fragment fields because unbind nulls those fields before it removes the
     * listeners.
     */
    public View viewButton1;

    public View viewButton2;

    public View viewCloseImageView;

    public View viewBaseLayout;

    @UiThread
    public NotificationIssueFragment_ViewBinding(NotificationIssueFragment target, View source) {
        this.target = target;

        View view;
        // descriptionView has no click handler, so it is only looked up and cast; a missing id or
        // wrong type throws at bind time.
        target.descriptionView = Utils.findRequiredViewAsType(source, R.id.descriptionView, "field 'descriptionView'", TextView.class);
        // Found once and reused: the view is cast into button1View, stored for unbind and given a
        // listener that calls onButton1ViewClicked.
        view = Utils.findRequiredView(source, R.id.button1View, "field 'button1View' and method 'onButton1ViewClicked'");
        target.button1View = Utils.castView(view, R.id.button1View, "field 'button1View'", ConstraintLayout.class);
        viewButton1 = view;
        // The listener captures target, so the fragment stays referenced until unbind removes the
        // listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButton1ViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.button2View, "field 'button2View' and method 'onButton2ViewClicked'");
        target.button2View = Utils.castView(view, R.id.button2View, "field 'button2View'", ConstraintLayout.class);
        viewButton2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButton2ViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.closeImageView, "field 'closeImageView' and method 'onCloseImageViewClicked'");
        target.closeImageView = Utils.castView(view, R.id.closeImageView, "field 'closeImageView'", ImageView.class);
        viewCloseImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseImageViewClicked();
            }
        });
        // Tapping baseLayout pops the back stack, just like the close icon.
        view = Utils.findRequiredView(source, R.id.baseLayout, "field 'baseLayout' and method 'onBaseLayoutClicked'");
        target.baseLayout = Utils.castView(view, R.id.baseLayout, "field 'baseLayout'", ConstraintLayout.class);
        viewBaseLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBaseLayoutClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationIssueFragment target = this.target;
        // A second unbind throws here, so the fragment's onDestroyView must run once for each
        // bind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.descriptionView = null;
        target.button1View = null;
        target.button2View = null;
        target.closeImageView = null;
        target.baseLayout = null;

        // Removing each listener releases the fragment that the anonymous listener captured.
        viewButton1.setOnClickListener(null);
        viewButton1 = null;
        viewButton2.setOnClickListener(null);
        viewButton2 = null;
        viewCloseImageView.setOnClickListener(null);
        viewCloseImageView = null;
        viewBaseLayout.setOnClickListener(null);
        viewBaseLayout = null;
    }
}

/*
 * Binds an ImageSwipeFragment to its views. The pager, circle indicator and header text are stored
 * as fields, while the close icon and base layout are stored and also call their own click
 * handlers. unbind runs once, nulling all five fields and removing both listeners, and throws on a
 * second call.
 */
package com.selrivo.user.modules.dashboard.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

import me.relex.circleindicator.CircleIndicator;

public class ImageSwipeFragment_ViewBinding implements Unbinder {
    public ImageSwipeFragment target;

    public View viewCloseImageView;

    public View viewBaseLayout;

    @UiThread
    public ImageSwipeFragment_ViewBinding(final ImageSwipeFragment target, View source) {
        this.target = target;

        View view;
        // The pager field maps to the id container2, not to an id with the same name.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container2, "field 'mViewPager'", ViewPager.class);
        // A missing view throws here with this description, and castView also checks that it is an
        // ImageView.
        view = Utils.findRequiredView(source, R.id.closeImageView, "field 'closeImageView' and method 'onCloseImageViewClicked'");
        target.closeImageView = Utils.castView(view, R.id.closeImageView, "field 'closeImageView'", ImageView.class);
        viewCloseImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseImageViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.baseLayout, "field 'baseLayout' and method 'onBaseLayoutClicked'");
        // The base layout must be a CoordinatorLayout, or the cast check throws.
        target.baseLayout = Utils.castView(view, R.id.baseLayout, "field 'baseLayout'", CoordinatorLayout.class);
        viewBaseLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBaseLayoutClicked();
            }
        });
        target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'circleIndicator'", CircleIndicator.class);
        target.headerText = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageSwipeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.closeImageView = null;
        target.baseLayout = null;
        target.circleIndicator = null;
        target.headerText = null;

        // The listeners are cleared because each one holds the fragment.
        viewCloseImageView.setOnClickListener(null);
        viewCloseImageView = null;
        viewBaseLayout.setOnClickListener(null);
        viewBaseLayout = null;
    }
}

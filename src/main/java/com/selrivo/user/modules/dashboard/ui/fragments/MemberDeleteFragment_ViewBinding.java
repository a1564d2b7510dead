/*
 * Connects the delete screen's annotated fields and click methods to views in the inflated layout,
 * and undoes this in unbind. The constructor looks up each required view by id and casts it to the
 * field's type. For the four clickable views it attaches a debouncing listener that calls the
 * matching fragment method. It keeps its own references to those four views so unbind can detach
 * the listeners. unbind clears the target first, nulls every bound field and then removes the
 * listeners; a second call throws.
 */
package com.selrivo.user.modules.dashboard.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CircularImageView;

public class MemberDeleteFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses it to detect a repeated call.
     */
    public MemberDeleteFragment target;

    /**
     * These view references exist only so unbind can remove click listeners. closeImageView and
     * baseLayout have no fragment field, so this is the only reference held to them.
     */
    public View viewConfirmButton;

    public View viewCancelButton;

    public View viewCloseImageView;

    public View viewBaseLayout;

    @UiThread
    public MemberDeleteFragment_ViewBinding(MemberDeleteFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type. The quoted description appears in that error.
        target.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'", CircularImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        target.userMobile = Utils.findRequiredViewAsType(source, R.id.userMobile, "field 'userMobile'", TextView.class);
        // The confirm button needs both a field and a click method. The view is found once, cast
        // into the field, stored for unbind and then given its listener.
        view = Utils.findRequiredView(source, R.id.confirmButton, "field 'confirmButton' and method 'onConfirmButtonClicked'");
        target.confirmButton = Utils.castView(view, R.id.confirmButton, "field 'confirmButton'", Button.class);
        viewConfirmButton = view;
        // ButterKnife's debouncing listener ignores repeated clicks in quick succession, so a
        // double tap does not call onConfirmButtonClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancelButton, "field 'cancelButton' and method 'onCancelButtonClicked'");
        target.cancelButton = Utils.castView(view, R.id.cancelButton, "field 'cancelButton'", Button.class);
        viewCancelButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelButtonClicked();
            }
        });
        target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progressBarLayout, "field 'progressBarLayout'", RelativeLayout.class);
        target.deleteWarn = Utils.findRequiredViewAsType(source, R.id.deleteWarn, "field 'deleteWarn'", TextView.class);
        // Looked up only for its click method, so no fragment field is set.
        view = Utils.findRequiredView(source, R.id.closeImageView, "method 'onCloseImageViewClicked'");
        viewCloseImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseImageViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.baseLayout, "method 'onBaseLayoutClicked'");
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
        MemberDeleteFragment target = this.target;
        // Throws on a second unbind, so each bind must be matched by exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userImage = null;
        target.userName = null;
        target.userMobile = null;
        target.confirmButton = null;
        target.cancelButton = null;
        target.progressBarLayout = null;
        target.deleteWarn = null;

        // Each anonymous listener captures the fragment, so removing it here ends that reference.
        viewConfirmButton.setOnClickListener(null);
        viewConfirmButton = null;
        viewCancelButton.setOnClickListener(null);
        viewCancelButton = null;
        viewCloseImageView.setOnClickListener(null);
        viewCloseImageView = null;
        viewBaseLayout.setOnClickListener(null);
        viewBaseLayout = null;
    }
}

/*
 * Binds the seven view fields of GuestShareFragment to views found by id in the inflated root, and
 * nulls them all again in unbind.
 */
package com.selrivo.user.modules.visitors.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class GuestShareFragment_ViewBinding implements Unbinder {
    public GuestShareFragment target;

    @UiThread
    public GuestShareFragment_ViewBinding(GuestShareFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field description when the id is missing or
        // the view has another type.
        target.parent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'parent'", CoordinatorLayout.class);
        target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progressBarLayout, "field 'progressBarLayout'", RelativeLayout.class);
        target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ConstraintLayout.class);
        target.viewToBitmapLayout = Utils.findRequiredViewAsType(source, R.id.viewToBitmapLayout, "field 'viewToBitmapLayout'", RelativeLayout.class);
        target.passcodeText = Utils.findRequiredViewAsType(source, R.id.passcodeText, "field 'passcodeText'", TextView.class);
        target.closeCL = Utils.findRequiredViewAsType(source, R.id.closeCL, "field 'closeCL'", ImageView.class);
        target.shareBitmapDisplay = Utils.findRequiredViewAsType(source, R.id.shareBitmapDisplay, "field 'shareBitmapDisplay'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the fields, so a second unbind call throws instead of running
        // again.
        GuestShareFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled so the fragment holds no views after its view is destroyed.
        target.parent = null;
        target.progressBarLayout = null;
        target.share = null;
        target.viewToBitmapLayout = null;
        target.passcodeText = null;
        target.closeCL = null;
        target.shareBitmapDisplay = null;
    }
}

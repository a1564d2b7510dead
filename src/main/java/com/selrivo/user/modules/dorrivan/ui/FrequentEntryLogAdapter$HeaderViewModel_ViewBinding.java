/*
 * Connects a HeaderViewModel to the views of an inflated header layout, and later releases them.
 * The constructor looks up each view by resource id and stores it in the matching public field of
 * the holder. unbind clears those same fields and the stored holder reference. Construction must
 * come first, and unbind may run only once per binding.
 */
package com.selrivo.user.modules.dorrivan.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CircularImageView;

/** @noinspection ALL*/
public class FrequentEntryLogAdapter$HeaderViewModel_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills. unbind sets it to null, which is how a second unbind
     * is detected.
     */
    public FrequentEntryLogAdapter.HeaderViewModel target;

    /**
     * Each lookup throws if the id is missing from source or the view is not of the given class.
     * The quoted field name goes into that error message, so a layout change fails here at bind
     * time rather than as a later null field.
     */
    @UiThread
    public FrequentEntryLogAdapter$HeaderViewModel_ViewBinding(FrequentEntryLogAdapter.HeaderViewModel target, View source) {
        this.target = target;

        target.mainImageView = Utils.findRequiredViewAsType(source, R.id.mainImageView, "field 'mainImageView'", CircularImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
        target.subTitleView = Utils.findRequiredViewAsType(source, R.id.subTitleView, "field 'subTitleView'", TextView.class);
        target.descView1 = Utils.findRequiredViewAsType(source, R.id.descView1, "field 'descView1'", TextView.class);
        target.descImageView2 = Utils.findRequiredViewAsType(source, R.id.descImageView2, "field 'descImageView2'", ImageView.class);
        target.descView2 = Utils.findRequiredViewAsType(source, R.id.descView2, "field 'descView2'", TextView.class);
        target.subdescImageView2 = Utils.findRequiredViewAsType(source, R.id.subdescImageView2, "field 'subdescImageView2'", ImageView.class);
        target.descView3 = Utils.findRequiredViewAsType(source, R.id.descView3, "field 'descView3'", TextView.class);
        target.callButton = Utils.findRequiredViewAsType(source, R.id.callButton, "field 'callButton'", ImageView.class);
        target.callButtonLayout = Utils.findRequiredViewAsType(source, R.id.callButtonLayout, "field 'callButtonLayout'", ConstraintLayout.class);
        target.deleteButtonLayout = Utils.findRequiredViewAsType(source, R.id.deleteButtonLayout, "field 'deleteButtonLayout'", ConstraintLayout.class);
        target.editButtonLayout = Utils.findRequiredViewAsType(source, R.id.editButtonLayout, "field 'editButtonLayout'", ConstraintLayout.class);
        target.buttonsLayout = Utils.findRequiredViewAsType(source, R.id.buttonsLayout, "field 'buttonsLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FrequentEntryLogAdapter.HeaderViewModel target = this.target;
        // A second call finds target already null and throws IllegalStateException instead of
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so the holder no longer keeps those
        // views reachable. A view added to the constructor must also be cleared here.
        target.mainImageView = null;
        target.titleView = null;
        target.subTitleView = null;
        target.descView1 = null;
        target.descImageView2 = null;
        target.descView2 = null;
        target.subdescImageView2 = null;
        target.descView3 = null;
        target.callButton = null;
        target.callButtonLayout = null;
        target.deleteButtonLayout = null;
        target.editButtonLayout = null;
        target.buttonsLayout = null;
    }
}

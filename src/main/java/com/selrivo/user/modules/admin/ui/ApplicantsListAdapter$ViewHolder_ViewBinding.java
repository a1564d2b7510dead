/*
 * Binds the eight views of one applicant row to the matching public fields of an
 * ApplicantsListAdapter.ViewHolder, and clears them again on unbind. The constructor looks each
 * view up by id under the given root view. unbind sets the target and every field back to null, so
 * the holder stops referring to the row's views.
 */
package com.selrivo.user.modules.admin.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class ApplicantsListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ApplicantsListAdapter.ViewHolder target;

    @UiThread
    public ApplicantsListAdapter$ViewHolder_ViewBinding(ApplicantsListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view is not of the given
        // class. The quoted field name only appears in that error message.
        target.typeName = Utils.findRequiredViewAsType(source, R.id.mdhpTypeUserApproval, "field 'typeName'", TextView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.mdhpNameUserApproval, "field 'nameView'", TextView.class);
        target.buildingName = Utils.findRequiredViewAsType(source, R.id.buildingAndFlatName, "field 'buildingName'", TextView.class);
        target.applyTime = Utils.findRequiredViewAsType(source, R.id.applicationTime, "field 'applyTime'", TextView.class);
        target.callUser = Utils.findRequiredViewAsType(source, R.id.mdhpCall, "field 'callUser'", FrameLayout.class);
        target.approveLayout = Utils.findRequiredViewAsType(source, R.id.mdhpApproveBox, "field 'approveLayout'", ConstraintLayout.class);
        target.userRequestItemLayout = Utils.findRequiredViewAsType(source, R.id.userRequestItemLayout, "field 'userRequestItemLayout'", ConstraintLayout.class);
        target.rejectLayout = Utils.findRequiredViewAsType(source, R.id.rejectBox, "field 'rejectLayout'", ConstraintLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ApplicantsListAdapter.ViewHolder target = this.target;
        // A second unbind call finds target already null and throws, so a binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.typeName = null;
        target.nameView = null;
        target.buildingName = null;
        target.applyTime = null;
        target.callUser = null;
        target.approveLayout = null;
        target.userRequestItemLayout = null;
        target.rejectLayout = null;
    }
}

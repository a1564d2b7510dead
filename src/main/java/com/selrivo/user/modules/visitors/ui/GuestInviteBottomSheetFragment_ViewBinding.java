/*
 * Connects the views of a GuestInviteBottomSheetFragment layout to that fragment's fields, and
 * sends clicks on seven of them to the fragment's single onViewClicked method. The constructor
 * looks up each view by id in the source view and writes it into the fragment. For clickable views
 * it also keeps its own reference and attaches a DebouncingOnClickListener, which drops rapid
 * repeat clicks. unbind reverses this: it clears the fragment's fields and then detaches every
 * listener through the kept references. It may run only once after construction.
 */
package com.selrivo.user.modules.visitors.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class GuestInviteBottomSheetFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. A null value means the bindings are already
     * released, and unbind uses that to refuse a second call.
     */
    public GuestInviteBottomSheetFragment target;

    /**
     * Each of the seven clickable views is stored here as well as in the target. The target's
     * fields are nulled first in unbind, so these references are what let unbind still remove the
     * listeners.
     */
    public View intervalCLView;

    public View sendView;

    public View addCLView;

    public View btnSaveView;

    public View btnCancelView;

    public View closeBSView;

    public View contactsCLView;

    @UiThread
    public GuestInviteBottomSheetFragment_ViewBinding(final GuestInviteBottomSheetFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class. The quoted description is only used to name the field in that error.
        target.parent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'parent'", CoordinatorLayout.class);
        View view;
        // A single View variable is reused for each clickable view. It is looked up once, cast
        // into the target field, kept in the matching binding field and then given its listener.
        view = Utils.findRequiredView(source, R.id.intervalCL, "field 'intervalCL' and method 'onViewClicked'");
        target.intervalCL = Utils.castView(view, R.id.intervalCL, "field 'intervalCL'", ConstraintLayout.class);
        intervalCLView = view;
        // All seven listeners forward to the same onViewClicked method with the clicked view. The
        // fragment must therefore tell the sources apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
        target.send = Utils.castView(view, R.id.send, "field 'send'", ConstraintLayout.class);
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.timeRV = Utils.findRequiredViewAsType(source, R.id.timeRV, "field 'timeRV'", RecyclerView.class);
        target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progressBarLayout, "field 'progressBarLayout'", RelativeLayout.class);
        target.intervalCLText = Utils.findRequiredViewAsType(source, R.id.intervalCLText, "field 'intervalCLText'", TextView.class);
        target.intervalCLImage = Utils.findRequiredViewAsType(source, R.id.intervalCLImage, "field 'intervalCLImage'", ImageView.class);
        // intervalCLLine is bound as a plain View with no type check, so any view class in the
        // layout is accepted.
        target.intervalCLLine = Utils.findRequiredView(source, R.id.intervalCLLine, "field 'intervalCLLine'");
        target.guestnameET = Utils.findRequiredViewAsType(source, R.id.guestnameET, "field 'guestnameET'", EditText.class);
        target.guestPhoneET = Utils.findRequiredViewAsType(source, R.id.guestPhoneET, "field 'guestPhoneET'", EditText.class);
        target.barCL = Utils.findRequiredViewAsType(source, R.id.barCL, "field 'barCL'", ConstraintLayout.class);
        target.addRV = Utils.findRequiredViewAsType(source, R.id.addRV, "field 'addRV'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.addCL, "field 'addCL' and method 'onViewClicked'");
        target.addCL = Utils.castView(view, R.id.addCL, "field 'addCL'", ConstraintLayout.class);
        addCLView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.phoneErrorText = Utils.findRequiredViewAsType(source, R.id.phoneErrorText, "field 'phoneErrorText'", TextView.class);
        target.nameErrorText = Utils.findRequiredViewAsType(source, R.id.nameErrorText, "field 'nameErrorText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
        target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editCL = Utils.findRequiredViewAsType(source, R.id.editCL, "field 'editCL'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.closeBS, "field 'closeBS' and method 'onViewClicked'");
        target.closeBS = Utils.castView(view, R.id.closeBS, "field 'closeBS'", ImageView.class);
        closeBSView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // contactsCL has no field on the target. Only a click listener is attached, which is why
        // unbind clears just contactsCLView for it.
        view = Utils.findRequiredView(source, R.id.contactsCL, "method 'onViewClicked'");
        contactsCLView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GuestInviteBottomSheetFragment target = this.target;
        // A second unbind, or an unbind after a failed construction that never set target, ends
        // here with an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so a re-entrant unbind also fails the check
        // above.
        this.target = null;

        // Nulling the fragment's view fields keeps it from holding the destroyed view tree after
        // its view goes away.
        target.parent = null;
        target.intervalCL = null;
        target.send = null;
        target.timeRV = null;
        target.progressBarLayout = null;
        target.intervalCLText = null;
        target.intervalCLImage = null;
        target.intervalCLLine = null;
        target.guestnameET = null;
        target.guestPhoneET = null;
        target.barCL = null;
        target.addRV = null;
        target.addCL = null;
        target.phoneErrorText = null;
        target.nameErrorText = null;
        target.btnSave = null;
        target.btnCancel = null;
        target.editCL = null;
        target.closeBS = null;

        // Each listener is an anonymous class that refers to the fragment. Removing them cuts the
        // link from the views back to the fragment.
        intervalCLView.setOnClickListener(null);
        intervalCLView = null;
        sendView.setOnClickListener(null);
        sendView = null;
        addCLView.setOnClickListener(null);
        addCLView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        closeBSView.setOnClickListener(null);
        closeBSView = null;
        contactsCLView.setOnClickListener(null);
        contactsCLView = null;
    }
}

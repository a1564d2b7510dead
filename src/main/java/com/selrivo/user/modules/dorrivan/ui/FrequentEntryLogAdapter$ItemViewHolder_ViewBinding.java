/*
 * Binds the row views of an ItemViewHolder from an inflated entry-log item layout, and releases
 * them again. The constructor fills the holder's fields by id, and each lookup fails fast if the
 * view is missing or of another type. unbind nulls the same eight fields and refuses to run twice.
 */
package com.selrivo.user.modules.dorrivan.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

/** @noinspection ALL*/
public class FrequentEntryLogAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    public FrequentEntryLogAdapter.ItemViewHolder target;

    @UiThread
    public FrequentEntryLogAdapter$ItemViewHolder_ViewBinding(FrequentEntryLogAdapter.ItemViewHolder target, View source) {
        this.target = target;

        target.transactionDate = Utils.findRequiredViewAsType(source, R.id.transactionDate, "field 'transactionDate'", TextView.class);
        target.entryLabel = Utils.findRequiredViewAsType(source, R.id.entryLabel, "field 'entryLabel'", TextView.class);
        target.entryLayout = Utils.findRequiredViewAsType(source, R.id.entryLayout, "field 'entryLayout'", ConstraintLayout.class);
        target.exitLabel = Utils.findRequiredViewAsType(source, R.id.exitLabel, "field 'exitLabel'", TextView.class);
        target.exitLayout = Utils.findRequiredViewAsType(source, R.id.exitLayout, "field 'exitLayout'", ConstraintLayout.class);
        // The resource id recycler_gatepass differs from the field name. The quoted name in the
        // error message follows the field, not the id.
        target.recyclerGatepass = Utils.findRequiredViewAsType(source, R.id.recycler_gatepass, "field 'recyclerGatepass'", RecyclerView.class);
        target.editLabel = Utils.findRequiredViewAsType(source, R.id.editLabel, "field 'editLabel'", TextView.class);
        target.editedLayout = Utils.findRequiredViewAsType(source, R.id.editedLayout, "field 'editedLayout'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FrequentEntryLogAdapter.ItemViewHolder target = this.target;
        // A repeated unbind throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Mirrors the constructor field for field. A view bound above but not cleared here would
        // stay referenced by the holder.
        target.transactionDate = null;
        target.entryLabel = null;
        target.entryLayout = null;
        target.exitLabel = null;
        target.exitLayout = null;
        target.recyclerGatepass = null;
        target.editLabel = null;
        target.editedLayout = null;
    }
}

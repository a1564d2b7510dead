/*
 * Binds the activity's three views from the source view and attaches a debounced click on the
 * add-contact view that calls onViewClicked. unbind clears those fields and detaches the listener.
 */
package com.selrivo.user.modules.dorrivan.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class SecurityAlertListActivity_ViewBinding implements Unbinder {
    public SecurityAlertListActivity target;

    /**
     * Kept so unbind can detach the listener after the target's field is cleared.
     */
    public View addNewContactView;

    @UiThread
    public SecurityAlertListActivity_ViewBinding(final SecurityAlertListActivity target, View source) {
        this.target = target;

        View view;
        // Lookup fails with the given description when the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.add_new_contact, "field 'tvAddNewContact' and method 'onViewClicked'");
        target.tvAddNewContact = Utils.castView(view, R.id.add_new_contact, "field 'tvAddNewContact'", TextView.class);
        addNewContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvLimitReached = Utils.findRequiredViewAsType(source, R.id.tv_limit_reached, "field 'tvLimitReached'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SecurityAlertListActivity target = this.target;
        // Bindings can be cleared only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAddNewContact = null;
        target.recyclerView = null;
        target.tvLimitReached = null;

        addNewContactView.setOnClickListener(null);
        addNewContactView = null;
    }
}

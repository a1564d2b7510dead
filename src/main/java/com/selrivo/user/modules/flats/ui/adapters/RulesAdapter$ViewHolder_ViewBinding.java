/*
 * Binds the textViewRule field of RulesAdapter.ViewHolder to the row's textViewRule view and
 * clears it again on unbind. ButterKnife.bind in that holder finds this class by the holder's
 * binary name with "_ViewBinding" appended.
 */
package com.selrivo.user.modules.flats.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class RulesAdapter$ViewHolder_ViewBinding implements Unbinder {
    public RulesAdapter.ViewHolder target;

    @UiThread
    public RulesAdapter$ViewHolder_ViewBinding(RulesAdapter.ViewHolder target, View source) {
        this.target = target;
        // Throws an exception naming the field if the view is missing or is not a TextView.
        target.textViewRule = Utils.findRequiredViewAsType(source, R.id.textViewRule, "field 'textViewRule'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // unbind may run only once; a second call finds target null and throws.
        RulesAdapter.ViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.textViewRule = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

/*
 * Fills the activity's two switch fields from the given root view. unbind clears them and the
 * target reference. findRequiredViewAsType fails when a view id is missing or has the wrong type.
 * After one unbind, a second call throws.
 */
package com.selrivo.user.modules.userprofile.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class AdvanceSettingsActivity_ViewBinding implements Unbinder {
    public AdvanceSettingsActivity target;

    @UiThread
    public AdvanceSettingsActivity_ViewBinding(AdvanceSettingsActivity advanceSettingsActivity, View view) {
        this.target = advanceSettingsActivity;
        advanceSettingsActivity.notificationSwitch = Utils.findRequiredViewAsType(view, R.id.notificationSwitch, "field 'notificationSwitch'", SwitchCompat.class);
        advanceSettingsActivity.qaSwitch = Utils.findRequiredViewAsType(view, R.id.qaSwitch, "field 'qaSwitch'", SwitchCompat.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        AdvanceSettingsActivity advanceSettingsActivity = this.target;
        if (advanceSettingsActivity != null) {
            // Clearing target first is what makes a repeated unbind reach the exception below.
            this.target = null;
            advanceSettingsActivity.notificationSwitch = null;
            advanceSettingsActivity.qaSwitch = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

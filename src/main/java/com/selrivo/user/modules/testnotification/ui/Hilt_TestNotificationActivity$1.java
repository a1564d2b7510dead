/*
 * A listener that the activity registers when it is constructed; once a Context is available, it
 * member-injects the activity through the activity's component, once per instance.
 */
package com.selrivo.user.modules.testnotification.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class Hilt_TestNotificationActivity$1 implements OnContextAvailableListener {
    public final Hilt_TestNotificationActivity activity;

    public Hilt_TestNotificationActivity$1(Hilt_TestNotificationActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public void onContextAvailable(Context context) {
        Hilt_TestNotificationActivity activity = this.activity;
        // The flag is the activity's own field, so repeated context-available callbacks on the
        // same activity skip injection.
        if (!activity.injected) {
            activity.injected = true;
            ((TestNotificationActivity_GeneratedInjector) activity.generatedComponent()).injectTestNotificationActivity((TestNotificationActivity) activity);
        }
    }
}

/*
 * Runs field injection for a Hilt_GlobalSearchActivity the first time its context becomes
 * available, sharing the activity's injected flag so a second callback does nothing.
 */
package com.selrivo.user.modules.search.views.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public class Hilt_GlobalSearchActivity$1 implements OnContextAvailableListener {
    /**
     * The activity whose component is used and whose flag is updated; it is fixed at construction.
     */
    public final Hilt_GlobalSearchActivity activity;

    public Hilt_GlobalSearchActivity$1(Hilt_GlobalSearchActivity hilt_GlobalSearchActivity) {
        this.activity = hilt_GlobalSearchActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // Inject the activity only once, as soon as its context is ready
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((GlobalSearchActivity_GeneratedInjector) this.activity.generatedComponent()).inject((GlobalSearchActivity) this.activity);
        }
    }
}

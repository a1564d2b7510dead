/*
 * Runnable that stores its boolean under the "hasStartedPurchaseFlow" preference key.
 */
package app.userprofile.tasks;

import android.content.SharedPreferences;

import com.selrivo.user.common.preferences.SavePref;

public final class PurchaseFlowFlagTask implements Runnable {
    public final boolean started;

    public PurchaseFlowFlagTask(boolean started) {
        this.started = started;
    }

    @Override
    public final void run() {
        SharedPreferences.Editor editor = new SavePref().preferences.edit();
        editor.putBoolean("hasStartedPurchaseFlow", started);
        // commit writes synchronously and blocks the running thread until the write is done,
        // unlike apply.
        editor.commit();
    }
}

/*
 * Shared click listener that tells the update manager to complete a downloaded flexible update,
 * which installs it and restarts the app.
 */
package app.ui.callbacks;

import android.view.View;

import com.selrivo.user.common.platform.InAppUpdateUtil;

public final class InAppUpdateClickListener implements View.OnClickListener {
    public static final InAppUpdateClickListener instance = new InAppUpdateClickListener();

    @Override
    public final void onClick(View view) {
        InAppUpdateUtil.appUpdateManager.completeUpdate();
    }
}

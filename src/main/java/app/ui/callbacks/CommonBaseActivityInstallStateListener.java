/*
 * Listens to in-app update install progress and, once the update has finished downloading, asks
 * the activity to show its prompt that the update is ready; every other install status is ignored.
 */
package app.ui.callbacks;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.selrivo.user.common.ui.CommonBaseActivity;

public final class CommonBaseActivityInstallStateListener implements InstallStateUpdatedListener {
    public final CommonBaseActivity activity;

    public CommonBaseActivityInstallStateListener(CommonBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        // DOWNLOADED means the package is on the device but not yet installed.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showUpdateReadyPrompt();
        }
    }
}

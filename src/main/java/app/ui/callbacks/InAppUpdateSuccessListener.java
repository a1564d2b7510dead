/*
 * Offers installation once an update download has finished. Only an install status of DOWNLOADED
 * shows the activity's update snackbar. Every other status, such as downloading or pending, is
 * ignored.
 */
package app.ui.callbacks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.InstallStatus;
import com.selrivo.user.common.ui.CommonBaseActivity;

public final class InAppUpdateSuccessListener implements OnSuccessListener {
    public final CommonBaseActivity activity;

    public InAppUpdateSuccessListener(CommonBaseActivity commonBaseActivity) {
        activity = commonBaseActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
        CommonBaseActivity commonBaseActivity = activity;
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            commonBaseActivity.showUpdateDownloadedSnackbar();
        }
    }
}

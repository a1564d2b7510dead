package app.ui.callbacks;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.selrivo.user.common.platform.InAppUpdateUtil;
import com.selrivo.user.common.ui.CommonBaseActivity;

/// Receives the [AppUpdateInfo] for the [CommonBaseActivity] and starts the update flow once
/// when an update is available or already in progress.
public final class ImmediateUpdateResumeListener implements OnSuccessListener {
    public final CommonBaseActivity activity;

    public ImmediateUpdateResumeListener(CommonBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        AppUpdateInfo info = (AppUpdateInfo) obj;
        int availability = info.updateAvailability();
        if (availability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS || availability == UpdateAvailability.UPDATE_AVAILABLE) {
            try {
                // The flag is set before the start call, so a repeated success cannot open the
                // flow twice. It stays set even if the start call throws.
                if (!this.activity.updateFlowStarted) {
                    this.activity.updateFlowStarted = true;
                    // The result returns to the activity under request code 1001.
                    InAppUpdateUtil.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, this.activity, 1001);
                }
            } catch (IntentSender.SendIntentException e) {
                // A failed start is only printed. Because the flag stays true, this listener makes
                // no further attempt.
                e.printStackTrace();
            }
        }
    }
}

package app.ui.callbacks;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.selrivo.user.common.platform.InAppUpdateUtil;
import com.selrivo.user.common.ui.CommonBaseActivity;

/// Receives the [AppUpdateInfo] for the [CommonBaseActivity] and starts the update flow once
/// when the availability value is 2 or 3.
public final class ImmediateUpdateResumeListener implements OnSuccessListener {
    public final CommonBaseActivity activity;

    public ImmediateUpdateResumeListener(CommonBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        AppUpdateInfo info = (AppUpdateInfo) obj;
        int availability = info.updateAvailability();
        if (availability == 3 || availability == 2) {
            try {
                // The flag is set before the start call, so a repeated success cannot open the
                // flow twice. It stays set even if the start call throws.
                if (!this.activity.updateFlowStarted) {
                    this.activity.updateFlowStarted = true;
                    // 1 is AppUpdateType.IMMEDIATE. The result returns to the activity under
                    // request code 1001.
                    InAppUpdateUtil.appUpdateManager.startUpdateFlowForResult(info, 1, this.activity, 1001);
                }
            } catch (IntentSender.SendIntentException e) {
                // A failed start is only printed. Because the flag stays true, this listener makes
                // no further attempt.
                e.printStackTrace();
            }
        }
    }
}

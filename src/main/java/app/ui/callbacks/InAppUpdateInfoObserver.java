package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.selrivo.user.app.AppController;
import com.selrivo.user.common.platform.InAppUpdateUtil;
import com.selrivo.user.common.ui.CommonBaseActivity;
import com.selrivo.user.modules.dashboard.entity.InAppUpdateInfo;
import com.selrivo.user.utilities.logging.Log;

/// Handles [InAppUpdateInfo] for the [CommonBaseActivity].
/// A deprecated version starts an in-app update; otherwise a newer recommended version
/// is reported through [AppController].
public final class InAppUpdateInfoObserver implements Observer {
    public final CommonBaseActivity activity;

    public InAppUpdateInfoObserver(CommonBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        InAppUpdateInfo info = (InAppUpdateInfo) obj;
        Log.instance.debug("CommonBaseActivity", "Successs updateInAppUpdateInfo");
        // The deprecation check wins. The update-available flag is considered only when the
        // version is not deprecated.
        if (this.activity.isVersionDeprecated(info.getDeprecatedVersion())) {
            this.activity.startInAppUpdate(
                    InAppUpdateUtil.getInAppUpdateStatus(info.getRecommendedVersion(), "4.2.0", info.getDeprecatedVersion()));
        } else {
            // For example, "4.3.0" and "5.0" set the flag, while "4.2.0" and "4.1.10" do not. A
            // non-numeric part makes parseInt throw.
            String recommendedVersion = info.getRecommendedVersion();
            // Versions are compared part by part as numbers, as in isVersionDeprecated
            if (recommendedVersion != null
                    && InAppUpdateUtil.INSTANCE.compareVersions("4.2.0".split("\\."),
                    InAppUpdateUtil.INSTANCE.stripVersionSuffix(recommendedVersion).split("\\.")) < 0) {
                // In this code the flag is only ever set to true.
                AppController.getInstance().updateAvailable.postValue(Boolean.TRUE);
            }
        }
    }
}

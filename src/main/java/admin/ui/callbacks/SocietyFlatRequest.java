/*
 * Captures device type, app version, user id and society id, and when run passes them to the
 * dashboard manager's business task.
 */
package admin.ui.callbacks;

import com.selrivo.user.modules.dashboard.manager.DashboardManager;
import app.text.AppHelpers;

public final class SocietyFlatRequest implements Runnable {
    public final String deviceType;
    public final String appVersion;
    public final String userId;
    public final String societyId;

    public SocietyFlatRequest(String deviceType, String appVersion, String userId, String societyId) {
        this.deviceType = deviceType;
        this.appVersion = appVersion;
        this.userId = userId;
        this.societyId = societyId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String deviceType = this.deviceType;
        String appVersion = this.appVersion;
        String userId = this.userId;
        String societyId = this.societyId;
        // All four captured values go to AppHelpers.requireNonNullPairs, each with a label, before
        // the dashboard call.
        AppHelpers.requireNonNullPairs(deviceType, "$deviceType", appVersion, "$appVersion", userId, "$userid", societyId, "$societyid");
        // The two leading flags are false and true, the two middle arguments are null and the last
        // is Boolean.FALSE; their meaning is set by postBusinessTask.
        DashboardManager.instance.postBusinessTask(false, true, deviceType, appVersion, userId, null, null, societyId, Boolean.FALSE);
    }
}

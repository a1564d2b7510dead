/*
 * Reads the controller's profile once and hands that same object to the REST layer first, then to
 * each manager in list order. The profile is not null-checked. The task relies on restLayer and
 * managers already being set, as ManagerStartupTask assigns them.
 */
package app.startup;

import com.selrivo.user.app.AppController;
import com.selrivo.user.common.interfaces.business.IManager;
import com.selrivo.user.lifecycle.ManagerLifeCycleController;
import com.selrivo.user.modules.userprofile.entity.UserProfile;

// Passes the current user profile to the REST layer and then to every manager.
public final class ManagerProfileUpdateTask implements Runnable {
    public final AppController controller;
    public ManagerProfileUpdateTask(AppController controller) { this.controller = controller; }
    @Override public void run() {
        ManagerLifeCycleController mlc = controller.managerLifeCycleController;
        UserProfile profile = controller.userProfile;
        mlc.restLayer.onProfileUpdated(profile);
        for (IManager manager : mlc.managers) {
            manager.onUserProfileUpdated(profile);
        }
    }
}

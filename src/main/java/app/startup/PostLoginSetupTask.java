package app.startup;

import com.selrivo.user.app.AppController;
import com.selrivo.user.app.AppController$1;

// Post-login setup: profile broadcast to the managers, callback registration
// and ad-SDK properties.
public final class PostLoginSetupTask implements Runnable {
    /**
     * Order matters: managers get the profile before the callback is registered and ad properties
     * are added. Each run registers another callback object.
     */
    public final AppController controller;
    public PostLoginSetupTask(AppController controller) { this.controller = controller; }
    @Override public void run() {
        AppController c = controller;
        c.managerLifeCycleController.dispatchUserProfile(c.userProfile);
        c.eventbus.register(new AppController$1(c));
        c.addAdSdkProperties();
    }
}

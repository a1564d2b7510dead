package app.startup;

import com.selrivo.user.app.AppController;
import com.selrivo.user.app.SendInitializeSessionEvent;

// Post-login setup: profile broadcast to the managers, metrics-session event
// and ad-SDK properties.
public final class PostLoginSetupTask implements Runnable {
    /**
     * Order matters: managers get the profile, then the metrics manager is asked to start a session
     * for the signed-in user (SendInitializeSessionEvent is an ISendInitializeSessionEvent: an event to post,
     * not a subscriber), then the ad SDK's properties are added.
     */
    public final AppController controller;
    public PostLoginSetupTask(AppController controller) { this.controller = controller; }
    @Override public void run() {
        AppController c = controller;
        c.managerLifeCycleController.dispatchUserProfile(c.userProfile);
        c.eventbus.post(new SendInitializeSessionEvent(c));
        c.addAdSdkProperties();
    }
}

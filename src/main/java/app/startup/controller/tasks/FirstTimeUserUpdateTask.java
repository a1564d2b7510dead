package app.startup.controller.tasks;

import com.selrivo.user.app.AppController;

/**
 * Reads appConfig when run and hands it to the manager lifecycle controller's dispatchConfig;
 * there is no user-specific logic here.
 */
public final class FirstTimeUserUpdateTask implements Runnable {
    public final AppController controller;
    public FirstTimeUserUpdateTask(AppController controller) { this.controller = controller; }
    @Override public void run() {
        controller.managerLifeCycleController.dispatchConfig(controller.appConfig);
    }
}

/*
 * Sends the controller's appConfig, read at run time rather than when the task is built, to the
 * manager lifecycle controller.
 */
package app.startup.controller.tasks;

import com.selrivo.user.app.AppController;

// Pushes the current app config to the managers.
public final class DeviceIdUpdateTask implements Runnable {
    public final AppController controller;
    public DeviceIdUpdateTask(AppController controller) { this.controller = controller; }
    @Override public void run() {
        controller.managerLifeCycleController.dispatchConfig(controller.appConfig);
    }
}

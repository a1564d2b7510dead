/*
 * Runnable that holds an event name and a boolean flag and passes both to
 * ApartmentManager.instance.optInInterCom when it runs.
 */
package app.userprofile.tasks;

import com.selrivo.user.modules.apartment.manager.ApartmentManager;

public final class ApartmentEnabledTask implements Runnable {
    public final String eventName;
    public final boolean enabled;

    public ApartmentEnabledTask(String eventName, boolean enabled) {
        this.eventName = eventName;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        // The manager singleton is looked up when the task runs, not when it is built.
        ApartmentManager.instance.optInInterCom(eventName, enabled);
    }
}

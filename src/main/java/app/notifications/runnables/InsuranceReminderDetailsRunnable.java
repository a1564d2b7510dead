/*
 * Holds a flat id and a placement id for later use. When run, it passes both to
 * getInsuranceReminderDetails on the shared NotificationManager instance. Nothing is fetched until
 * run is called, so whoever runs it decides the thread.
 */
package app.notifications.runnables;

import com.selrivo.user.modules.notifications.manager.NotificationManager;

public final class InsuranceReminderDetailsRunnable implements Runnable {
    public final String flatId;
    public final String placementId;

    public InsuranceReminderDetailsRunnable(String flatId, String placementId) {
        this.flatId = flatId;
        this.placementId = placementId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The ids are read from the fields at run time, so the values given at construction are
        // the ones sent.
        NotificationManager.instance.getInsuranceReminderDetails(flatId, placementId);
    }
}

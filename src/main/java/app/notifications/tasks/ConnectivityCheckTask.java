/*
 * Stateless shared runnable that has the notification engine check internet reachability against a
 * fixed web address, passing 5000 as the timeout argument.
 */
package app.notifications.tasks;

import com.selrivo.user.modules.notifications.manager.NotificationManager;

public final class ConnectivityCheckTask implements Runnable {
    public static final ConnectivityCheckTask instance = new ConnectivityCheckTask();

    @Override
    public final void run() {
        NotificationManager.instance.notificationEngine.checkInternetConnection("https://www.google.com", 5000);
    }
}

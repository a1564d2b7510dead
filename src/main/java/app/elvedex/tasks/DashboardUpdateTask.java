/*
 * Wraps one postBusinessTask call on the DashboardManager singleton in a Runnable, carrying the
 * apartment, flat, name, type and value strings fixed at construction.
 */
package app.elvedex.tasks;

import com.selrivo.user.modules.dashboard.manager.DashboardManager;

public final class DashboardUpdateTask implements Runnable {
    public final String apartmentId;
    public final String flatId;
    public final String name;
    public final String type;
    public final String value;

    @Override
    public final void run() {
        String apartmentId = this.apartmentId;
        String flatId = this.flatId;
        String name = this.name;
        String type = this.type;
        String value = this.value;
        // The two leading flags, the null seventh argument and Boolean.TRUE are fixed; only the
        // five stored strings vary per task.
        DashboardManager.instance.postBusinessTask(true, false, apartmentId, flatId, name, type, null, value, Boolean.TRUE);
    }

    public DashboardUpdateTask(String apartmentId, String flatId, String name, String type, String value) {
        this.apartmentId = apartmentId;
        this.flatId = flatId;
        this.name = name;
        this.type = type;
        this.value = value;
    }
}

/*
 * Runnable that carries an apartment id, an event name, a tower and a flat, and passes all four in
 * that order to ApartmentManager.instance.callResident2R when run.
 */
package app.userprofile.tasks;

import com.selrivo.user.modules.apartment.manager.ApartmentManager;

public final class ApartmentUpdateTask implements Runnable {
    public final String apartmentId;
    public final String eventName;
    public final String tower;
    public final String flat;

    public ApartmentUpdateTask(String apartmentId, String eventName, String tower, String flat) {
        this.apartmentId = apartmentId;
        this.eventName = eventName;
        this.tower = tower;
        this.flat = flat;
    }

    @Override
    public final void run() {
        // All four arguments are strings, so a swapped order would still compile but send the
        // wrong values.
        ApartmentManager.instance.callResident2R(apartmentId, eventName, tower, flat);
    }
}

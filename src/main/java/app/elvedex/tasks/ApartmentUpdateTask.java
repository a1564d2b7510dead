/*
 * Wraps one call to ApartmentManager.instance.callResident2R in a Runnable, so the apartment, flat
 * and user ids given at construction can be sent later or on another thread.
 */
package app.elvedex.tasks;

import com.selrivo.user.modules.apartment.manager.ApartmentManager;

public final class ApartmentUpdateTask implements Runnable {
    public final String apartmentId;
    public final String flatId;
    public final String userId;

    @Override
    public final void run() {
        String apartmentId = this.apartmentId;
        String flatId = this.flatId;
        String userId = this.userId;
        // The fourth argument is passed as null here.
        ApartmentManager.instance.callResident2R(apartmentId, flatId, userId, null);
    }

    public ApartmentUpdateTask(String apartmentId, String flatId, String userId) {
        this.apartmentId = apartmentId;
        this.flatId = flatId;
        this.userId = userId;
    }
}

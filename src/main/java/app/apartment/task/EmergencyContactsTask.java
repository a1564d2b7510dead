/*
 * One shared stateless Runnable that logs the request, queues a load of stored emergency contacts
 * on the manager's business executor, and asks the engine to fetch contacts for the current user's
 * active flat.
 */
package app.apartment.task;

import com.selrivo.user.modules.apartment.manager.ApartmentManager;
import com.selrivo.user.utilities.logging.Log;

import app.apartment.tasks.LoadEmergencyContactsTask;

import java.util.Objects;

public final class EmergencyContactsTask implements Runnable {
  public static final EmergencyContactsTask instance = new EmergencyContactsTask();

  @Override
  public final void run() {
    ApartmentManager apartmentManager = ApartmentManager.instance;
    Objects.requireNonNull(apartmentManager);
    Log.instance.log("ApartmentManager", "getEmergencyContacts");
    // The stored-contacts load is queued on the business executor before the fetch is started.
    apartmentManager.businessExecutor.execute(new LoadEmergencyContactsTask(apartmentManager));
    // userProfile is dereferenced directly, so a null profile throws NullPointerException after
    // the load is already queued.
    apartmentManager.engine.getEmergencyContacts(apartmentManager.userProfile.getUserid(), apartmentManager.userProfile.getActiveFlat());
  }
}

/*
 * One shared stateless Runnable that logs the call and asks ApartmentManager's engine to fetch
 * security guards for the current user id and active flat.
 */
package app.apartment.task;

import com.selrivo.user.modules.apartment.manager.ApartmentManager;
import com.selrivo.user.utilities.logging.Log;

import java.util.Objects;

public final class SecurityGuardsTask implements Runnable {
  public static final SecurityGuardsTask instance = new SecurityGuardsTask();

  @Override
  public final void run() {
    ApartmentManager apartmentManager = ApartmentManager.instance;
    Objects.requireNonNull(apartmentManager);
    Log.instance.log("ApartmentManager", "getSecurityGuardsList");
    // Only the engine fetch runs; nothing is queued on the business executor. A null userProfile
    // throws here.
    apartmentManager.engine.getSecurityGuards(apartmentManager.userProfile.getUserid(), apartmentManager.userProfile.getActiveFlat());
  }
}

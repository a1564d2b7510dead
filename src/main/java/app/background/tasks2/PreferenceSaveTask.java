/*
 * Sets the new-apartment-added preference to true; NewApartmentFlagTask later reports it and
 * resets it to false.
 */
package app.background.tasks2;

import com.selrivo.user.common.preferences.SavePref;

public final class PreferenceSaveTask implements Runnable {
   public static final PreferenceSaveTask instance = new PreferenceSaveTask();

   @Override
   public void run() {
      (new SavePref()).setNewApartmentAdded(true);
   }
}

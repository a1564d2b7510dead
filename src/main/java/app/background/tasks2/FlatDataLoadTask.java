/*
 * Asks the flat engine for the country list using the profile's user id; the profile is
 * dereferenced unchecked, so it must be set before run.
 */
package app.background.tasks2;

import com.selrivo.user.modules.flats.manager.FlatManager;

public final class FlatDataLoadTask implements Runnable {
   public static final FlatDataLoadTask instance = new FlatDataLoadTask();

   @Override
   public void run() {
      FlatManager flatManager = FlatManager.instance;
      flatManager.flatEngine.fetchCountryList(flatManager.userProfile.getUserid());
   }
}

/*
 * Sends the profile's active flat and user id to the flat engine. It does nothing when the profile
 * is null or its active flat is empty. One shared instance serves every caller, since the task
 * keeps no state.
 */
package app.background.tasks2;

import android.text.TextUtils;

import com.selrivo.user.modules.flats.manager.FlatManager;
import com.selrivo.user.modules.userprofile.entity.UserProfile;

public final class ActiveFlatSyncTask implements Runnable {
   public static final ActiveFlatSyncTask instance = new ActiveFlatSyncTask();

   @Override
   public void run() {
      FlatManager flatManager = FlatManager.instance;
      UserProfile userProfile = flatManager.userProfile;
      CharSequence activeFlat;
      if (userProfile != null)  {
         activeFlat = flatManager.userProfile.getActiveFlat();
      } else {
         activeFlat = null;
      }

      // TextUtils.isEmpty is true for both null and zero-length text, so either one skips the
      // engine call.
      if (!TextUtils.isEmpty(activeFlat)) {
         String userId = flatManager.userProfile.getUserid();
         flatManager.flatEngine.setActiveFlat(flatManager.userProfile.getActiveFlat(), userId);
      }

   }
}

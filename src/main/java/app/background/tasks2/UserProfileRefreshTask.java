/*
 * Starts a profile fetch through UserProfileManager; one shared instance serves every caller,
 * since the task keeps no state.
 */
package app.background.tasks2;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

public final class UserProfileRefreshTask implements Runnable {
   public static final UserProfileRefreshTask instance = new UserProfileRefreshTask();

   @Override
   public void run() {
      UserProfileManager.instance.fetchProfile();
   }
}

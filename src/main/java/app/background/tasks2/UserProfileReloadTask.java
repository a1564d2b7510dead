/*
 * Starts a profile fetch through UserProfileManager, the same call UserProfileRefreshTask makes;
 * one shared instance serves every caller.
 */
package app.background.tasks2;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

public final class UserProfileReloadTask implements Runnable {
   public static final UserProfileReloadTask instance = new UserProfileReloadTask();

   @Override
   public void run() {
      UserProfileManager.instance.fetchProfile();
   }
}

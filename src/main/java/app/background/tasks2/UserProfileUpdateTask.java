package app.background.tasks2;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

public final class UserProfileUpdateTask implements Runnable {
   public final String userId;

   public UserProfileUpdateTask(String userId) {
      this.userId = userId;
   }

   @Override
   public void run() {
      String userId = this.userId;
      UserProfileManager manager = UserProfileManager.instance;
      // Reloads the signed-in user's profile with the manager's config; userId goes in as the
      // refresh flag ("1"), as onUserInfoRefresh does.
      manager.userProfileEngine.cacheUserProfile(manager.userProfile, manager.appConfig, userId);
   }
}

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
      // Passes the manager's shared requestContext and requestCallback along with the given
      // userId.
      manager.profileApi.updateUserProfile(manager.requestContext, manager.requestCallback, userId);
   }
}

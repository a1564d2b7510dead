package app.background.tasks2;

import com.selrivo.user.app.AppController;
import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

public final class UserProfileSaveTask implements Runnable {
   public final String userId;

   public UserProfileSaveTask(String userId) {
      this.userId = userId;
   }

   @Override
   public void run() {
      String userId = this.userId;
      // Without a profile nothing is saved; the signed-in user id goes first, the stored userId
      // second.
      if (AppController.getInstance().userProfile != null) {
         UserProfileManager manager = UserProfileManager.instance;
         String currentUserId = AppController.getInstance().userProfile.getUserid();
         manager.profileApi.saveUserProfileV2(currentUserId, userId);
      }

   }
}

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
      // Without a profile nothing is sent. The signed-in user's address outside the app's
      // societies (the flat this task was built with) is deleted; the result comes back as the
      // delete-address events.
      if (AppController.getInstance().userProfile != null) {
         UserProfileManager manager = UserProfileManager.instance;
         String currentUserId = AppController.getInstance().userProfile.getUserid();
         manager.userProfileEngine.deleteNonMgAddress(currentUserId, userId);
      }

   }
}

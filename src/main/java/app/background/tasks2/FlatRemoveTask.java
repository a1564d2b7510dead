package app.background.tasks2;

import com.selrivo.user.modules.flats.manager.FlatManager;

public final class FlatRemoveTask implements Runnable {
   public final String userId;

   public FlatRemoveTask(String userId) {
      this.userId = userId;
   }

   /**
    * Passes the stored userId first and the current profile's user id second.
    */
   @Override
   public void run() {
      String userId = this.userId;
      FlatManager flatManager = FlatManager.instance;
      flatManager.flatEngine.setActiveFlat(userId, flatManager.userProfile.getUserid());
   }
}

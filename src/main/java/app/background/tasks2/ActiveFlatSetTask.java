package app.background.tasks2;

import com.selrivo.user.modules.flats.manager.FlatManager;

public final class ActiveFlatSetTask implements Runnable {
   public final String flatId;

   public ActiveFlatSetTask(String flatId) {
      this.flatId = flatId;
   }

   /**
    * Passes the stored flatId first and the current profile's user id second.
    */
   @Override
   public void run() {
      String flatId = this.flatId;
      FlatManager flatManager = FlatManager.instance;
      flatManager.flatEngine.setActiveFlat(flatId, flatManager.userProfile.getUserid());
   }
}

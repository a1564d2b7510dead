package app.background.tasks2;

import com.selrivo.user.modules.flats.manager.FlatManager;

public final class FlatPropertyUpdateTask implements Runnable {
   public final String userId;
   public final String flatId;
   public final String occupancyStatus;

   public FlatPropertyUpdateTask(String userId, String flatId, String occupancyStatus) {
      this.userId = userId;
      this.flatId = flatId;
      this.occupancyStatus = occupancyStatus;
   }

   @Override
   public void run() {
      String userId = this.userId;
      String flatId = this.flatId;
      String occupancyStatus = this.occupancyStatus;
      // Argument order is userId, flatId, occupancyStatus; swapping the two ids still compiles
      // because both are strings.
      FlatManager.instance.flatEngine.changeOccupancyRest(userId, flatId, occupancyStatus);
   }
}

package app.background.tasks2;

import com.selrivo.user.modules.flats.manager.FlatManager;

public final class FlatPropertyUpdateTask implements Runnable {
   public final String userId;
   public final String flatId;
   public final String flatName;

   public FlatPropertyUpdateTask(String userId, String flatId, String flatName) {
      this.userId = userId;
      this.flatId = flatId;
      this.flatName = flatName;
   }

   @Override
   public void run() {
      String userId = this.userId;
      String flatId = this.flatId;
      String flatName = this.flatName;
      // Argument order is userId, flatId, flatName; swapping the two ids still compiles because
      // both are strings.
      FlatManager.instance.flatEngine.changeOccupancyRest(userId, flatId, flatName);
   }
}

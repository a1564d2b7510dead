package app.background.tasks2;

import com.selrivo.user.modules.flats.manager.FlatManager;

public final class FlatUpdateTask implements Runnable {
   public final String flatId;
   public final String userId;

   public FlatUpdateTask(String flatId, String userId) {
      this.flatId = flatId;
      this.userId = userId;
   }

   @Override
   public void run() {
      String flatId = this.flatId;
      String userId = this.userId;
      // Goes through FlatManager.getFlatList rather than flatApi, passing flatId before userId.
      FlatManager.instance.getFlatList(flatId, userId);
   }
}

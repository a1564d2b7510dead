/*
 * Requests the flat list for one society and building through FlatManager.getFlatList, using the
 * ids fixed at construction.
 */
package app.background.tasks2;

import com.selrivo.user.modules.flats.manager.FlatManager;

public final class FlatUpdateTask implements Runnable {
   /**
    * Both ids are plain strings, so callers must keep the constructor order societyId, buildingId.
    */
   public final String societyId;
   public final String buildingId;

   public FlatUpdateTask(String societyId, String buildingId) {
      this.societyId = societyId;
      this.buildingId = buildingId;
   }

   @Override
   public void run() {
      String societyId = this.societyId;
      String buildingId = this.buildingId;
      // Goes through FlatManager.getFlatList rather than flatApi, passing societyId before buildingId.
      FlatManager.instance.getFlatList(societyId, buildingId);
   }
}

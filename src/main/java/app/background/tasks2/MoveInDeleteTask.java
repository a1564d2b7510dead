/*
 * Deletes a move-in entry through MIMOManager for the user, flat and society captured at
 * construction.
 */
package app.background.tasks2;

import com.selrivo.user.modules.welvovel.manager.MIMOManager;

public final class MoveInDeleteTask implements Runnable {
   public final String userId;
   public final String flatId;
   public final String societyId;

   public MoveInDeleteTask(String userId, String flatId, String societyId) {
      this.userId = userId;
      this.flatId = flatId;
      this.societyId = societyId;
   }

   @Override
   public void run() {
      String userId = this.userId;
      String flatId = this.flatId;
      String societyId = this.societyId;
      // The type is the fixed string "MOVEIN", and the last argument is always null.
      MIMOManager.instance.deleteMoveInOut(userId, flatId, societyId, "MOVEIN", null);
   }
}

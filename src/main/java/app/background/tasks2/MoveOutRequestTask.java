/*
 * Sends a move-out request through MIMOManager.postInitialMoveInSubmit, with the type string
 * "MOVEOUT". The user, flat, date, society, reason and flat details are all captured at
 * construction and passed on unchanged.
 */
package app.background.tasks2;

import com.selrivo.user.modules.welvovel.entity.request.FlatDetails;
import com.selrivo.user.modules.welvovel.manager.MIMOManager;

public final class MoveOutRequestTask implements Runnable {
   public final String userId;
   public final String flatId;
   /**
    * Kept as a long and passed through as is; the caller decides its unit.
    */
   public final long moveOutDate;
   public final String societyId;
   public final String moveOutReason;
   public final FlatDetails flatDetails;

   public MoveOutRequestTask(String userId, String flatId, long moveOutDate, String societyId, String moveOutReason, FlatDetails flatDetails) {
      this.userId = userId;
      this.flatId = flatId;
      this.moveOutDate = moveOutDate;
      this.societyId = societyId;
      this.moveOutReason = moveOutReason;
      this.flatDetails = flatDetails;
   }

   @Override
   public void run() {
      String userId = this.userId;
      String flatId = this.flatId;
      long moveOutDate = this.moveOutDate;
      String societyId = this.societyId;
      String moveOutReason = this.moveOutReason;
      FlatDetails flatDetails = this.flatDetails;
      // The sixth argument, between the reason and the flat details, is always null here.
      MIMOManager.instance.postInitialMoveInSubmit(userId, flatId, moveOutDate, societyId, moveOutReason, null, flatDetails, "MOVEOUT");
   }
}

/*
 * Removes the stored smart-access metric for the flat given at construction. The call goes through
 * FlatManager's database controller, keyed by the signed-in user's id.
 */
package app.background.tasks2;

import com.selrivo.user.app.AppController;
import com.selrivo.user.modules.flats.manager.FlatManager;

public final class SmartAccessMetricRemoveTask implements Runnable {
   public final String flatId;

   public SmartAccessMetricRemoveTask(String flatId) {
      this.flatId = flatId;
   }

   @Override
   public void run() {
      String flatId = this.flatId;
      // If the profile or its user id is null, run does nothing and no removal happens.
      if (AppController.getInstance().userProfile != null && AppController.getInstance().userProfile.getUserid() != null) {
         String userId = AppController.getInstance().userProfile.getUserid();
         FlatManager.instance.flatDbController.removeSmartAccessMetric(userId, flatId);
      }

   }
}

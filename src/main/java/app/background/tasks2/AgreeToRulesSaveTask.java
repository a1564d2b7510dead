/*
 * Records through MIMOManager that the user given at construction agreed to the rules; the status
 * passed is always true.
 */
package app.background.tasks2;

import com.selrivo.user.modules.welvovel.manager.MIMOManager;

public final class AgreeToRulesSaveTask implements Runnable {
   public final String userId;

   public AgreeToRulesSaveTask(String userId) {
      this.userId = userId;
   }

   @Override
   public void run() {
      String userId = this.userId;
      MIMOManager.instance.saveAgreeToRulesStatus(userId, true);
   }
}

/*
 * Runnable that, when run, passes the two strings captured at construction straight to the profile
 * engine's sendReminder call, in the same order.
 */
package com.selrivo.user.modules.userprofile.ui.viewmodel;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

public class FetchReminderTask implements Runnable {

  public final String firstValue;
  public final String secondValue;

  public FetchReminderTask(UnApprovedViewModel model, String first, String second) {
    firstValue = first;
    secondValue = second;
  }

  public void run() {
    UserProfileManager.instance.userProfileEngine.sendReminder(firstValue, secondValue);
  }
}

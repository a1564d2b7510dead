/*
 * Runnable that logs the step, then starts the engine's simple sign-up with only the current app
 * config, passing null for the other four arguments.
 */
package com.selrivo.user.modules.userprofile.ui.viewmodel;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;
import com.selrivo.user.utilities.logging.Log;

public class SimpleSignUpTask implements Runnable {

  public void run() {
    UserProfileManager manager = UserProfileManager.INSTANCE;
    Log.INSTANCE.log("UserProfileManager", "simpleSignUp");
    manager.userProfileEngine.simpleSignUp(null, null, null, null, manager.appConfig);
  }
}

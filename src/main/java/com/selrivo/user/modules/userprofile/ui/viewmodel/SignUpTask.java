/*
 * Runnable that submits the stored sign-up request to the profile engine together with the GCM
 * token from the manager's app config.
 */
package com.selrivo.user.modules.userprofile.ui.viewmodel;

import com.selrivo.user.modules.userprofile.entity.SignUpReq;
import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

public class SignUpTask implements Runnable {

  public final SignUpReq signUpReq;

  public SignUpTask(SimpleSignUpViewModel model, SignUpReq signUpReq) {
    this.signUpReq = signUpReq;
  }

  public void run() {
    UserProfileManager manager = UserProfileManager.instance;
    // A null appConfig sends a null token instead of throwing a NullPointerException, so sign-up
    // still goes ahead without a token.
    manager.userProfileEngine.signUp(signUpReq, manager.appConfig == null ? null : manager.appConfig.gcmToken);
  }

}

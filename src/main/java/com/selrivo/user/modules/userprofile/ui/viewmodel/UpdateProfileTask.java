/*
 * Runnable that asks the engine for an OTP, putting its two captured strings in the third and
 * fourth arguments, where submitSimpleSignUp puts email and null, with null for the first two.
 */
package com.selrivo.user.modules.userprofile.ui.viewmodel;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

public class UpdateProfileTask implements Runnable {

  public final String firstValue;
  public final String secondValue;

  public UpdateProfileTask(SimpleSignUpViewModel model, String first, String second) {
    firstValue = first;
    secondValue = second;
  }

  public void run() {
    UserProfileManager.instance.userProfileEngine.requestOtp(null, null, firstValue, secondValue);
  }
}

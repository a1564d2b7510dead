/*
 * Moves SimpleSignUpActivity to the sign-up step named by each observed SignupOtpData. Every value
 * is logged, null included. A non-null value is kept as the activity's OTP data, its fragmentNum
 * becomes the current fragment, and showCurrentStep then runs.
 */
package app.profile.ui.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.modules.userprofile.ui.SimpleSignUpActivity;
import com.selrivo.user.modules.userprofile.ui.viewmodel.SignupOtpData;
import com.selrivo.user.utilities.logging.Log;

import java.util.Objects;

public final class SimpleSignUpTransitionObserver implements Observer {
    public final SimpleSignUpActivity activity;

    @Override
    public final void onChanged(Object obj) {
        SimpleSignUpActivity simpleSignUpActivity = this.activity;
        SignupOtpData signupOtpData = (SignupOtpData) obj;
        Objects.requireNonNull(simpleSignUpActivity);
        Log.instance.debug("SimpleSignUpActivity", "fragmentTransitionObservable: " + signupOtpData);
        if (signupOtpData != null) {
            simpleSignUpActivity.otpData = signupOtpData;
            simpleSignUpActivity.currentFragment = signupOtpData.fragmentNum;
            // The step is shown only after both fields have been assigned.
            simpleSignUpActivity.showCurrentStep();
        }
    }

    public SimpleSignUpTransitionObserver(SimpleSignUpActivity simpleSignUpActivity) {
        this.activity = simpleSignUpActivity;
    }
}

/*
 * Sends SimpleSignUpActivity on to SplashActivity once sign-up info arrives. Every observed value
 * is logged, null included. Only a non-null SignUpInfoData starts the splash screen in a fresh
 * task and finishes the sign-up activity.
 */
package app.profile.ui.listeners;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.selrivo.user.modules.shared.SplashActivity;
import com.selrivo.user.modules.userprofile.ui.SimpleSignUpActivity;
import com.selrivo.user.modules.userprofile.ui.viewmodel.SignUpInfoData;
import com.selrivo.user.utilities.logging.Log;

import java.util.Objects;

public final class SimpleSignUpSplashObserver implements Observer {
    public final SimpleSignUpActivity activity;

    @Override
    public final void onChanged(Object obj) {
        SimpleSignUpActivity simpleSignUpActivity = this.activity;
        // The data is only checked for null; none of its fields are read here.
        SignUpInfoData signUpInfoData = (SignUpInfoData) obj;
        Objects.requireNonNull(simpleSignUpActivity);
        Log.instance.debug("SimpleSignUpActivity", "onChanged: " + signUpInfoData);
        if (signUpInfoData != null) {
            Intent intent = new Intent(simpleSignUpActivity, SplashActivity.class);
            // The existing task is cleared, so back cannot return to sign up.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            simpleSignUpActivity.startActivity(intent);
            // The activity also finishes itself explicitly after the start call, besides the
            // task-clearing flags.
            simpleSignUpActivity.finish();
        }
    }

    public SimpleSignUpSplashObserver(SimpleSignUpActivity simpleSignUpActivity) {
        this.activity = simpleSignUpActivity;
    }
}

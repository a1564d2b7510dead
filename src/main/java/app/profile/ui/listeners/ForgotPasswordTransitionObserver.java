/*
 * Moves ForgotPasswordActivity to the step named by each observed ForgotPwdData. Every value is
 * logged, null included. A non-null value is stored on the activity, its fragment number becomes
 * the current fragment, and showFragment is then called.
 */
package app.profile.ui.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.modules.userprofile.ui.ForgotPasswordActivity;
import com.selrivo.user.modules.userprofile.ui.viewmodel.ForgotPwdData;
import com.selrivo.user.utilities.logging.Log;

import java.util.Objects;

public final class ForgotPasswordTransitionObserver implements Observer {
    public final ForgotPasswordActivity activity;

    @Override
    public final void onChanged(Object obj) {
        ForgotPasswordActivity forgotPasswordActivity = this.activity;
        ForgotPwdData forgotPwdData = (ForgotPwdData) obj;
        Objects.requireNonNull(forgotPasswordActivity);
        Log.instance.debug("ForgotPasswordActivity", "fragmentTransitionObservable: " + forgotPwdData);
        if (forgotPwdData != null) {
            // Both the data and the step number are assigned before showFragment is called.
            forgotPasswordActivity.forgotPwdData = forgotPwdData;
            forgotPasswordActivity.currentFragment = forgotPwdData.getFragmentNum();
            forgotPasswordActivity.showFragment();
        }
    }

    public ForgotPasswordTransitionObserver(ForgotPasswordActivity forgotPasswordActivity) {
        this.activity = forgotPasswordActivity;
    }
}

/*
 * Keeps SimpleSignUpActivity's userSignUpData in step with observed data. Each change is logged
 * without its value. A non-null value replaces the stored data, and null leaves the earlier data
 * in place.
 */
package app.profile.ui.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.modules.userprofile.ui.SimpleSignUpActivity;
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserSignUpData;
import com.selrivo.user.utilities.logging.Log;

import java.util.Objects;

public final class SimpleSignUpUserDataObserver implements Observer {
    public final SimpleSignUpActivity activity;

    @Override
    public final void onChanged(Object obj) {
        SimpleSignUpActivity simpleSignUpActivity = this.activity;
        UserSignUpData userSignUpData = (UserSignUpData) obj;
        Objects.requireNonNull(simpleSignUpActivity);
        Log.instance.debug("SimpleSignUpActivity", "usersignupDataObservable");
        if (userSignUpData != null) {
            // Only the field is updated; this observer redraws nothing on screen.
            simpleSignUpActivity.userSignUpData = userSignUpData;
        }
    }

    public SimpleSignUpUserDataObserver(SimpleSignUpActivity simpleSignUpActivity) {
        this.activity = simpleSignUpActivity;
    }
}

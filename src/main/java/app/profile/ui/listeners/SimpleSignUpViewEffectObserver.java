/*
 * Closes SimpleSignUpActivity when the observed wrapper holds a UserProfileViewEffect; any other
 * effect is ignored.
 */
package app.profile.ui.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.common.entity.ContentWrapper;
import com.selrivo.user.common.extensions.ViewEffect;
import com.selrivo.user.modules.userprofile.entity.UserProfileViewEffect;
import com.selrivo.user.modules.userprofile.ui.SimpleSignUpActivity;

import java.util.Objects;

public final class SimpleSignUpViewEffectObserver implements Observer {
    public final SimpleSignUpActivity activity;

    @Override
    public final void onChanged(Object obj) {
        SimpleSignUpActivity simpleSignUpActivity = this.activity;
        ContentWrapper contentWrapper = (ContentWrapper) obj;
        Objects.requireNonNull(simpleSignUpActivity);
        // The wrapper itself must be non-null, because getValue is called on it. A null content
        // value fails the instanceof test and is ignored. Content that is not a ViewEffect throws
        // ClassCastException.
        if (((ViewEffect) contentWrapper.getValue()) instanceof UserProfileViewEffect) {
            simpleSignUpActivity.finish();
        }
    }

    public SimpleSignUpViewEffectObserver(SimpleSignUpActivity simpleSignUpActivity) {
        this.activity = simpleSignUpActivity;
    }
}

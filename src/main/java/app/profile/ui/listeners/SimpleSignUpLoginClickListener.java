/*
 * Records a sign-up metric through SimpleSignUpFragment when the log-in control is clicked;
 * posting the metric is its only effect.
 */
package app.profile.ui.listeners;

import android.view.View;

import com.selrivo.user.modules.userprofile.ui.SimpleSignUpFragment;
import com.selrivo.user.utilities.CommonUtility;

import java.util.Objects;

public final class SimpleSignUpLoginClickListener implements View.OnClickListener {
    public final SimpleSignUpFragment fragment;

    @Override
    public final void onClick(View view) {
        SimpleSignUpFragment simpleSignUpFragment = this.fragment;
        Objects.requireNonNull(simpleSignUpFragment);
        // The map pairs the name label with the log-in screen label; the other three slots are
        // null.
        simpleSignUpFragment.postCustomMetricEvent("sign up", CommonUtility.buildOccupancyMap("name", (String) null, (String) null, "log in", (String) null));
    }

    public SimpleSignUpLoginClickListener(SimpleSignUpFragment simpleSignUpFragment) {
        this.fragment = simpleSignUpFragment;
    }
}

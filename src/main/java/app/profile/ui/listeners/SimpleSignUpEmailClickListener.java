/*
 * Records a sign-up metric through SimpleSignUpFragment when the email control is clicked; posting
 * the metric is its only effect.
 */
package app.profile.ui.listeners;

import android.view.View;

import com.selrivo.user.modules.userprofile.ui.SimpleSignUpFragment;
import com.selrivo.user.utilities.CommonUtility;

import java.util.Objects;

public final class SimpleSignUpEmailClickListener implements View.OnClickListener {
    public final SimpleSignUpFragment fragment;

    @Override
    public final void onClick(View view) {
        SimpleSignUpFragment simpleSignUpFragment = this.fragment;
        Objects.requireNonNull(simpleSignUpFragment);
        // Only the action and screen labels are set; the other three map slots are null.
        simpleSignUpFragment.postCustomMetricEvent("sign up", CommonUtility.buildOccupancyMap("email", (String) null, (String) null, "sign up", (String) null));
    }

    public SimpleSignUpEmailClickListener(SimpleSignUpFragment simpleSignUpFragment) {
        this.fragment = simpleSignUpFragment;
    }
}

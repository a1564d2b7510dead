/*
 * Turns error messages from the security alert list into a toast after stopping the progress
 * indicator.
 */
package app.dorrivan.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.modules.dorrivan.ui.SecurityAlertListActivity;
import com.selrivo.user.utilities.CommonUtility;

public final class SecurityAlertErrorObserver implements Observer<String> {
    public final SecurityAlertListActivity activity;

    public SecurityAlertErrorObserver(SecurityAlertListActivity securityAlertListActivity) {
        this.activity = securityAlertListActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(String message) {
        SecurityAlertListActivity securityAlertListActivity = this.activity;
        // Progress is hidden on every emission, a null one included, so a failure without text
        // still ends the spinner.
        securityAlertListActivity.showProgress(false, null);
        if (message != null) {
            CommonUtility.showCompleteToast(message);
        }
    }
}

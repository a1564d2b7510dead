/*
 * Watches the resend-SMS result on the security alert list screen; on "success" it shows a
 * confirmation toast and, if an active flat is known, requests the security contacts again.
 */
package app.dorrivan.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.app.AppController;
import com.selrivo.user.modules.dorrivan.ui.SecurityAlertListActivity;
import com.selrivo.user.utilities.CommonUtility;

public final class ResendSmsResultObserver implements Observer<String> {
    public final SecurityAlertListActivity activity;

    public ResendSmsResultObserver(SecurityAlertListActivity securityAlertListActivity) {
        this.activity = securityAlertListActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(String result) {
        SecurityAlertListActivity securityAlertListActivity = this.activity;
        // Any other value, including null, is ignored; putting the literal first keeps a null
        // result from throwing.
        if ("success".equals(result)) {
            CommonUtility.showGreenToast("Sms resent successfully");
            // The refresh takes the user id and active flat from the profile but the society id
            // from the activity's activeFlat, so it is skipped when that is null.
            if (securityAlertListActivity.activeFlat != null) {
                securityAlertListActivity.viewModel.sendSecurityContactRequest(AppController.getInstance().userProfile.getUserid(), AppController.getInstance().userProfile.getActiveFlat(), securityAlertListActivity.activeFlat.getSocietyid());
            }
        }
    }
}

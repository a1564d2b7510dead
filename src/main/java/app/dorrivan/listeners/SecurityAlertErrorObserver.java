package app.dorrivan.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.modules.dorrivan.ui.SecurityAlertListActivity;
import com.selrivo.user.utilities.CommonUtility;

/**
 * Shows an error reported on the security alert list screen.
 */
public final class SecurityAlertErrorObserver implements Observer<String> {
    public final SecurityAlertListActivity activity;

    public SecurityAlertErrorObserver(SecurityAlertListActivity securityAlertListActivity) {
        this.activity = securityAlertListActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(String str) {
        SecurityAlertListActivity securityAlertListActivity = this.activity;
        String str2 = str;
        // Progress is hidden for every emission, including null. Only a non-null message shows a
        // toast.
        securityAlertListActivity.showProgress(false, null);
        if (str2 != null) {
            CommonUtility.showCompleteToast(str2);
        }
    }
}

/*
 * Handles the resend-SMS button in a security alert popup. When the button is at full alpha it
 * closes the popup, shows progress and queues a ResendSmsRetryTask on the view model's business
 * executor with the active flat's flat and society ids and the chosen contact. At any other alpha
 * it only shows a toast saying resend comes later.
 */
package app.dorrivan.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import app.dorrivan.listeners.send.ResendSmsRetryTask;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.dorrivan.ui.SecurityAlertListActivity;
import com.selrivo.user.modules.dorrivan.ui.pojo.SecurityContact;
import com.selrivo.user.utilities.CommonUtility;

public final class SecurityAlertListResendSmsClickListener implements View.OnClickListener {
    public final SecurityAlertListActivity activity;
    public final Button resendButton;
    public final PopupWindow popupWindow;
    public final SecurityContact securityContact;

    public SecurityAlertListResendSmsClickListener(SecurityAlertListActivity securityAlertListActivity, Button button, PopupWindow popupWindow, SecurityContact securityContact) {
        this.activity = securityAlertListActivity;
        this.resendButton = button;
        this.popupWindow = popupWindow;
        this.securityContact = securityContact;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SecurityAlertListActivity securityAlertListActivity = this.activity;
        Button button = this.resendButton;
        PopupWindow popupWindow = this.popupWindow;
        SecurityContact securityContact = this.securityContact;
        // the button is dimmed while resending is not yet allowed
        if (button.getAlpha() == 1.0f) {
            // The popup is dismissed before the progress indicator appears over the screen.
            popupWindow.dismiss();
            securityAlertListActivity.showProgress(true, null);
            BaseViewModel viewModel = securityAlertListActivity.viewModel;
            // Both ids come from activeFlat, which has to be non-null on this path since it is
            // dereferenced without a check.
            String flatId = securityAlertListActivity.activeFlat.getFlatId();
            String societyId = securityAlertListActivity.activeFlat.getSocietyid();
            // The click returns right after submitting the task, leaving the progress indicator
            // on; the task carries only the two ids and the contact.
            viewModel.businessExecutor.submit(new ResendSmsRetryTask(flatId, societyId, securityContact));
        } else {
            CommonUtility.showCompleteToast("Resend SMS will be enabled after 24 hours");
        }
    }
}

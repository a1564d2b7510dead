/*
 * Handles a click on the resend-SMS button of a security-alert popup for one SecurityContact. The
 * button's alpha acts as the gate: only exactly 1.0f lets the click through. In that case a
 * ResendSmsTask carrying the fragment's current flat and society ids and the contact is queued on
 * the fragment's view model executor. Any other alpha shows a toast about the wait instead.
 */
package app.dorrivan.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import app.dorrivan.listeners.send.ResendSmsTask;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.dorrivan.ui.SecurityAlertFragment;
import com.selrivo.user.modules.dorrivan.ui.pojo.SecurityContact;
import com.selrivo.user.utilities.CommonUtility;

public final class SecurityAlertResendSmsClickListener implements View.OnClickListener {
    public final SecurityAlertFragment fragment;
    public final Button resendButton;
    public final PopupWindow popupWindow;
    public final SecurityContact contact;

    @Override
    public final void onClick(View view) {
        SecurityAlertFragment fragment = this.fragment;
        Button button = this.resendButton;
        PopupWindow popupWindow = this.popupWindow;
        SecurityContact contact = this.contact;
        // a dimmed button means the resend is not yet allowed
        if (button.getAlpha() == 1.0f) {
            // Full opacity allows the resend: the popup closes, the loader shows and the request is
            // handed to the view model's business executor.
            popupWindow.dismiss();
            // Nothing in this listener hides the loader again.
            fragment.loaderLayout.setVisibility(View.VISIBLE);
            BaseViewModel viewModel = fragment.dorriVanViewModel;
            // The ids are read from fragment.flat at click time and copied into the task, so a
            // later change of flat does not alter a resend that is already queued.
            String flatId = fragment.flat.getFlatId();
            String societyId = fragment.flat.getSocietyid();
            viewModel.businessExecutor.execute(new ResendSmsTask(flatId, societyId, contact));
        } else {
            CommonUtility.showCompleteToast("Resend SMS will be enabled after 24 hours");
        }
    }

    public SecurityAlertResendSmsClickListener(SecurityAlertFragment fragment, Button button, PopupWindow popupWindow, SecurityContact contact) {
        this.fragment = fragment;
        this.resendButton = button;
        this.popupWindow = popupWindow;
        this.contact = contact;
    }
}

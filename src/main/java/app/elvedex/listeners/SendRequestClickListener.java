/*
 * Sends a free-slots update for the help profile, showing the sheet's loading state first.
 */
package app.elvedex.listeners;

import android.view.View;

import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity;

public final class SendRequestClickListener implements View.OnClickListener {
    public final DailyHelpProfileRevampActivity activity;

    public SendRequestClickListener(DailyHelpProfileRevampActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.showSheetLoading();
        activity.requestTag = DailyHelpProfileRevampActivity.REQUEST_TAG.SEND_REQUEST;
        // The request uses the profile's stored mobile rather than typed input, with an empty OTP
        // and verification id. It sets the same SEND_REQUEST tag as RequestOtpClickListener.
        activity.viewModel.updateDailyHelpProfile(activity.helpProfile.getDhelpid(), activity.helpProfile.getDhelpmobile(), "","", DailyHelpProfileRevampActivity.ACTION_TYPE.FREE_SLOTS.name(), "");

    }
}

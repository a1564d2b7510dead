/*
 * Resends the mobile-number request for the current daily help. It shows the sheet loader, tags
 * the pending request as SEND_REQUEST, and asks the view model to update the profile using the
 * activity's mobileNumber.
 */
package app.elvedex.listeners;

import android.view.View;

import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity;

public final class DailyHelpResendMobileClickListener implements View.OnClickListener {
    public final DailyHelpProfileRevampActivity activity;

    public DailyHelpResendMobileClickListener(DailyHelpProfileRevampActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DailyHelpProfileRevampActivity activity = this.activity;
        activity.showSheetLoading();
        // The tag is set before the view model call, so it is already in place whenever that call
        // reports back.
        activity.requestTag = DailyHelpProfileRevampActivity.REQUEST_TAG.SEND_REQUEST;
        // The other text arguments are empty strings, and the action type is the name of the
        // MOBILE enum constant.
        activity.viewModel.updateDailyHelpProfile(activity.helpProfile.getDhelpid(), activity.mobileNumber, "", "", DailyHelpProfileRevampActivity.ACTION_TYPE.MOBILE.name(), "");
    }
}

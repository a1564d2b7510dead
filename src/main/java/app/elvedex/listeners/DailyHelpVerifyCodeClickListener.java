/*
 * Handles the verification code step in the daily help bottom sheet. An empty trimmed code shows
 * an error text under the field. Otherwise it saves a "verify details" metric, tags the request as
 * VERIFY_REQUEST, shows the loader and calls hireDailyHelp with the code.
 */
package app.elvedex.listeners;

import android.text.TextUtils;
import android.view.View;

import com.selrivo.user.bah.R;
import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity;
import com.selrivo.user.utilities.CommonUtility;

public final class DailyHelpVerifyCodeClickListener implements View.OnClickListener {
    public final DailyHelpProfileRevampActivity activity;

    public DailyHelpVerifyCodeClickListener(DailyHelpProfileRevampActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DailyHelpProfileRevampActivity activity = this.activity;
        String codeText = CommonUtility.getTrimmedText(activity.binding.bottomSheetLayout.codeEditText);
        // TextUtils.isEmpty treats both null and the empty string as empty, so either one shows
        // the error and sends nothing.
        if (TextUtils.isEmpty(codeText)) {
            activity.binding.bottomSheetLayout.codeHelperErrorText.setVisibility(View.VISIBLE);
            activity.binding.bottomSheetLayout.codeHelperErrorText.setText(activity.getString(R.string.edit_profile_code_error));
        } else {
            activity.savePropertyForMetrics("my daily help", CommonUtility.buildDailyHelpMap("verify details", CommonUtility.toLowerCaseOrEmpty(activity.helpProfile.getDhelptypename()), "Profile", null, null));
            activity.requestTag = DailyHelpProfileRevampActivity.REQUEST_TAG.VERIFY_REQUEST;
            // isContactEditing chooses MOBILE while the contact is being edited and FREE_SLOTS
            // otherwise. The view model receives the enum constant's name, not the constant
            // itself.
            String actionType = (
                    activity.isContactEditing ?
                    DailyHelpProfileRevampActivity.ACTION_TYPE.MOBILE :
                    DailyHelpProfileRevampActivity.ACTION_TYPE.FREE_SLOTS)
                .name();
            activity.showSheetLoading();
            // The trimmed code is sent, and the last argument is always an empty string.
            activity.viewModel.hireDailyHelp(activity.helpProfile.getDhelpid(), codeText, actionType, "");
        }
    }
}

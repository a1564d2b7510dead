/*
 * Marks the shown daily help's mobile number as verified. It records a "verify" metric, shows the
 * bottom sheet's loading state, and queues a status task on the profile view model's business
 * executor with the help id and the VERIFIED status text. The task runs on the executor, and this
 * listener never hides the loading state itself.
 */
package app.elvedex.listeners;

import android.view.View;

import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity;
import com.selrivo.user.modules.elvedex.ui.viewmodel.HelpProfileViewModel;
import com.selrivo.user.modules.elvedex.ui.viewmodel.HelpProfileViewModelHelpStatusTask;
import com.selrivo.user.utilities.CommonUtility;

import java.util.Objects;

public final class MobileVerifyClickListener implements View.OnClickListener {
    public final DailyHelpProfileRevampActivity activity;

    @Override
    public final void onClick(View view) {
        DailyHelpProfileRevampActivity dailyHelpProfileRevampActivity = this.activity;
        // requireNonNull fails fast on a null activity before any metric or task is started.
        Objects.requireNonNull(dailyHelpProfileRevampActivity);
        dailyHelpProfileRevampActivity.savePropertyForMetrics("my daily help", CommonUtility.buildActionStatusMap("verify"));
        dailyHelpProfileRevampActivity.showSheetLoading();
        HelpProfileViewModel viewModel = dailyHelpProfileRevampActivity.viewModel;
        String dhelpid = dailyHelpProfileRevampActivity.helpProfile.getDhelpid();
        String status = DailyHelpProfileRevampActivity.MOBILENUMBERSTATUS.VERIFIED.toString();
        viewModel.businessExecutor.execute(new HelpProfileViewModelHelpStatusTask(viewModel, dhelpid, status));
    }

    public MobileVerifyClickListener(DailyHelpProfileRevampActivity dailyHelpProfileRevampActivity) {
        this.activity = dailyHelpProfileRevampActivity;
    }
}

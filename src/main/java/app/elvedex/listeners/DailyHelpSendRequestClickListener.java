package app.elvedex.listeners;

import android.view.View;

import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity;
import com.selrivo.user.modules.elvedex.ui.viewmodel.HelpProfileViewModel;
import com.selrivo.user.modules.elvedex.ui.viewmodel.HelpProfileViewModelNotificationStatusTask;

public final class DailyHelpSendRequestClickListener implements View.OnClickListener {
    public final DailyHelpProfileRevampActivity activity;

    public DailyHelpSendRequestClickListener(DailyHelpProfileRevampActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DailyHelpProfileRevampActivity activity = this.activity;
        // Tag and loading state are set before the work is queued, so they are in place whenever
        // HelpProfileViewModelNotificationStatusTask runs on the executor.
        activity.requestTag = DailyHelpProfileRevampActivity.REQUEST_TAG.SEND_REQUEST;
        activity.showSheetLoading();
        HelpProfileViewModel viewModel = activity.viewModel;
        String mobileNumber = activity.mobileNumber;
        // Values are read now and handed to HelpProfileViewModelNotificationStatusTask, so later changes on the
        // activity do not affect this request.
        String dhelpid = activity.helpProfile.getDhelpid();
        viewModel.businessExecutor.execute(new HelpProfileViewModelNotificationStatusTask(viewModel, mobileNumber, dhelpid));
    }
}

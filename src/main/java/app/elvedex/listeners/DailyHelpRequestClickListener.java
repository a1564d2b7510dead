/*
 * Sends the daily help's chosen free time slots to be saved. It reads the slot selection, keeps it
 * on the activity, shows the sheet's loading state, and queues a profile update task with the help
 * id and selection on the view model's business executor.
 */
package app.elvedex.listeners;

import android.view.View;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity;
import app.elvedex.tasks.HelpProfileUpdateTask;

public final class DailyHelpRequestClickListener implements View.OnClickListener {
    public final DailyHelpProfileRevampActivity activity;

    @Override
    public final void onClick(View view) {
        DailyHelpProfileRevampActivity dailyHelpProfileRevampActivity = this.activity;
        // Only the entry at index 1 of getSelectedSlots' result is kept. It is stored on the
        // activity before the task arguments read it back from there.
        dailyHelpProfileRevampActivity.freeSlotsSelection = dailyHelpProfileRevampActivity.localHelpsUtil.getSelectedSlots(false, null).get(1);
        dailyHelpProfileRevampActivity.showSheetLoading();
        BaseViewModel viewModel = dailyHelpProfileRevampActivity.viewModel;
        String dhelpid = dailyHelpProfileRevampActivity.helpProfile.getDhelpid();
        String selection = dailyHelpProfileRevampActivity.freeSlotsSelection;
        viewModel.businessExecutor.execute(new HelpProfileUpdateTask(dhelpid, selection));
    }

    public DailyHelpRequestClickListener(DailyHelpProfileRevampActivity dailyHelpProfileRevampActivity) {
        this.activity = dailyHelpProfileRevampActivity;
    }
}

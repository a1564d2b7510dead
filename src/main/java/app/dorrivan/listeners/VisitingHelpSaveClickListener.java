/*
 * Click handler that hides the keyboard and shows errorLayout's root. It queues a task that saves
 * the selected company and other category as recent items, then saves the pre-approval and tracks
 * the event.
 */
package app.dorrivan.listeners;

import android.view.View;

import com.selrivo.user.modules.dorrivan.ui.VisitingHelpApprovalFragment;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.DorriVanKidViewModel;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.VisitingHelpRecentItemsSaveTask;

public final class VisitingHelpSaveClickListener implements View.OnClickListener {

    private final VisitingHelpApprovalFragment fragment;

    public VisitingHelpSaveClickListener(VisitingHelpApprovalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.closeKeyboard();
        fragment.binding.errorLayout.rootLayout.setVisibility(View.VISIBLE);
        DorriVanKidViewModel kidViewModel = fragment.kidViewModel;
        // selectedCompany and selectedOtherCategory are read at click time and handed to the task
        // on businessExecutor.
        kidViewModel.businessExecutor.execute(new VisitingHelpRecentItemsSaveTask(kidViewModel, fragment.selectedCompany, fragment.selectedOtherCategory));
        fragment.kidViewModel.savePreApproveData(fragment.preApproveData);
        fragment.trackPreApprovalEvent();
    }
}

/*
 * LiveData observer for a new date range on a frequent entry log. It stores the start and end
 * times on the activity and queues a task that sends one invitation for the logged visitor. It
 * then shows loading.
 */
package app.dorrivan.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.common.navigation.model.FrequentDateChangeModel;
import com.selrivo.user.modules.dorrivan.ui.FrequentEntryLogActivity;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.FrequentLogDetailViewModel;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.FrequentLogInviteSendTask;
import com.selrivo.user.modules.visitors.entity.Invitation;

import java.util.ArrayList;

public final class FrequentEntryLogDateObserver implements Observer {

    private final FrequentEntryLogActivity activity;

    public FrequentEntryLogDateObserver(FrequentEntryLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object event) {
        FrequentDateChangeModel input = (FrequentDateChangeModel) event;
        // A null event is ignored.
        if (input != null) {
            // The times are written to the activity first, and the task is then built from those
            // activity fields.
            activity.startTime = input.startTime;
            activity.endTime = input.endTime;
            ArrayList<Invitation> invitations = new ArrayList<>();
            invitations.add(new Invitation(activity.entryLogDetail.getVisitorName(), activity.entryLogDetail.getVisitorMobile()));
            FrequentLogDetailViewModel detailViewModel = activity.detailViewModel;
            // The fixed "1213" and 1 arguments are passed as written. The gathering id comes from
            // the event.
            detailViewModel.businessExecutor.execute(new FrequentLogInviteSendTask(detailViewModel, "1213", invitations,
                    activity.startTime, activity.endTime, activity.entryId, 1, input.gatheringId));
            // Loading is shown as soon as the task is queued, without waiting for it to finish.
            activity.showLoading(true, null);
        }
    }
}

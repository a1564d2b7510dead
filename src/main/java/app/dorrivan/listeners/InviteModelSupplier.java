/*
 * Builds a fresh ShareInviteModel from the activity's current entryLogDetail each time get() is
 * called, so the invite reflects whatever detail the activity holds at that moment rather than at
 * construction.
 */
package app.dorrivan.listeners;

import com.selrivo.user.modules.dorrivan.ui.FrequentEntryLogActivity;
import com.selrivo.user.modules.visitors.entity.ShareInviteModel;

import java.util.function.Supplier;

public final class InviteModelSupplier implements Supplier {
    public final FrequentEntryLogActivity activity;

    @Override
    public final Object get() {
        // A null multi flag stays null in the model; any other value than 1, such as 0 or 2,
        // becomes false.
        FrequentEntryLogActivity activity = this.activity;
        // the multi-entry flag is stored as an Integer, 1 meaning true
        return new ShareInviteModel(activity.entryLogDetail.getVisitorName(), activity.entryLogDetail.gatheringTitle,
                activity.entryLogDetail.notes, activity.entryLogDetail.getPasscode(),
                activity.entryLogDetail.getIsMulti() == null ? null : activity.entryLogDetail.getIsMulti() == 1,
                activity.entryLogDetail.getStartTime(), activity.entryLogDetail.getEndTime(),
                activity.entryLogDetail.themeId, activity.entryLogDetail.gatheringId);
    }

    public InviteModelSupplier(FrequentEntryLogActivity activity) {
        this.activity = activity;
    }
}

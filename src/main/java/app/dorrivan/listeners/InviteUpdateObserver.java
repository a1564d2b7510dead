/*
 * Reacts to the list of invitations posted after an invite update. A non-null list shows a success
 * toast, sets the activity's result to RESULT_OK and reloads the entry log details through
 * detailViewModel using the activity's entryId and gatheringId. When the first invitation is
 * multi-entry, it also posts a GuestShareModel to the navigation live data. A null value does
 * nothing.
 */
package app.dorrivan.listeners;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.navigation.model.GuestShareModel;
import com.selrivo.user.modules.dorrivan.ui.FrequentEntryLogActivity;
import com.selrivo.user.modules.visitors.entity.Invitation;
import com.selrivo.user.utilities.CommonUtility;

import java.util.ArrayList;

public final class InviteUpdateObserver implements Observer {
    public final FrequentEntryLogActivity activity;

    @Override
    public final void onChanged(Object observable) {
        FrequentEntryLogActivity activity = this.activity;
        // The posted value must be an ArrayList; any other type fails this cast.
        ArrayList arrayList = (ArrayList) observable;
        if (arrayList != null) {
            // Leaves and re-enters edit mode, sets the result to RESULT_OK and refetches the entry
            // log so the screen shows the saved invite.
            activity.showLoading(false, null);
            CommonUtility.showGreenToast(activity.getResources().getString(R.string.guest_invite_updated_successfully));
            activity.setResult(Activity.RESULT_OK);
            // The loader is hidden and then shown again for the reload started on the next line.
            activity.showLoading(true, null);
            activity.detailViewModel.loadFrequentLogDetails(activity.entryId, activity.gatheringId);
            // Only the first invitation decides the share step, and an empty list skips it. The
            // whole list is handed on to GuestShareModel.
            if (!arrayList.isEmpty() && ((Invitation) arrayList.get(0)).getIsMulti() ==
                    1) {
                activity.navigationViewModel.navigationLiveData.postValue(new GuestShareModel("FrequentEntryLogActivity",
                        activity, arrayList, activity.activeFlat));
            }
        }
    }

    public InviteUpdateObserver(FrequentEntryLogActivity activity) {
        this.activity = activity;
    }
}

/*
 * Handles the agree button of the terms dialog: each view model the fragment holds is told about
 * the agreement, and then the dialog closes. Any view model that is null is skipped, so any mix of
 * them may be absent.
 */
package flats.ui.listeners;

import android.view.View;

import com.selrivo.user.modules.flats.ui.fragments.AgreeToTermsFragment;
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveOutAction;

public final class AgreeToTermsAgreeClickListener implements View.OnClickListener {

    public final AgreeToTermsFragment fragment;

    public AgreeToTermsAgreeClickListener(AgreeToTermsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.addYourHomeViewModel != null) {
            fragment.addYourHomeViewModel.isUploading().postValue(true);
        }
        if (fragment.flatSettingViewModel != null) {
            fragment.flatSettingViewModel.householdPending.postValue(true);
        }
        if (fragment.moveOutViewModel != null) {
            fragment.moveOutViewModel.handleAction(new MoveOutAction.ChangeAgreeToRulesStatus(
                    "", true));
        }
        // Dismissal comes last, so every update has already been posted before the dialog goes
        // away.
        fragment.dismiss();
    }
}

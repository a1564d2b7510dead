/*
 * Handles a tap on the add-workplace control of ChooseCommunityActivity. It first saves a sign-up
 * metric through the activity, then starts AddYourHomeActivity for a business society, opening at
 * its country step.
 */
package app.profile.ui.listeners;

import android.view.View;

import com.selrivo.user.modules.flats.ui.AddYourHomeActivity;
import com.selrivo.user.modules.flats.ui.fragments.FragmentType;
import com.selrivo.user.modules.flats.ui.viewmodels.SocietyType;
import com.selrivo.user.modules.userprofile.ui.ChooseCommunityActivity;
import com.selrivo.user.utilities.CommonUtility;

import java.util.Objects;

public final class ChooseCommunityAddWorkplaceClickListener implements View.OnClickListener {
    public final ChooseCommunityActivity activity;

    @Override
    public final void onClick(View view) {
        ChooseCommunityActivity chooseCommunityActivity = this.activity;
        Objects.requireNonNull(chooseCommunityActivity);
        // Only the action and screen labels are filled in; the other three slots of the occupancy
        // map stay null.
        chooseCommunityActivity.savePropertyForMetrics("sign up", CommonUtility.buildOccupancyMap("add workplace", (String) null, (String) null, "choose community", (String) null));
        // The activity is not finished here, so it stays behind the new screen.
        chooseCommunityActivity.startActivity(AddYourHomeActivity.createIntent(chooseCommunityActivity, false, FragmentType.COUNTRY, SocietyType.BUSINESS));
    }

    public ChooseCommunityAddWorkplaceClickListener(ChooseCommunityActivity chooseCommunityActivity) {
        this.activity = chooseCommunityActivity;
    }
}

/*
 * Reacts to a Boolean observed by ChooseCommunityActivity. Only true moves the user on; null or
 * false does nothing. On true it hands a RegisterForGcmTask to the view model's business executor,
 * opens HomeActivity in a new task with the showFlatList extra set to true, and finishes the
 * choose-community screen.
 */
package app.profile.ui.listeners;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.selrivo.user.modules.dashboard.ui.HomeActivity;
import com.selrivo.user.modules.userprofile.ui.ChooseCommunityActivity;
import com.selrivo.user.modules.userprofile.ui.viewmodel.ChooseCommunityViewModel;
import com.selrivo.user.modules.userprofile.ui.viewmodel.RegisterForGcmTask;
import com.selrivo.user.utilities.logging.Log;

import java.util.Objects;

public final class ChooseCommunityHomeNavigator implements Observer {
    public final ChooseCommunityActivity activity;

    @Override
    public final void onChanged(Object obj) {
        ChooseCommunityActivity chooseCommunityActivity = this.activity;
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(chooseCommunityActivity);
        if (bool != null && bool.booleanValue()) {
            Log.instance.debug("ChooseCommunityActivity", "startHomeActivity");
            ChooseCommunityViewModel chooseCommunityViewModel = chooseCommunityActivity.viewModel;
            // The registration task is handed to the executor before the activity switch begins.
            chooseCommunityViewModel.getBusinessExecutor().execute(new RegisterForGcmTask(chooseCommunityViewModel));
            Intent intent = new Intent(chooseCommunityActivity, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putBoolean("showFlatList", true);
            intent.putExtras(bundle);
            chooseCommunityActivity.startActivity(intent);
            // Finishing removes the choose-community screen, so back from home does not return to
            // it.
            chooseCommunityActivity.finish();
        }
    }

    public ChooseCommunityHomeNavigator(ChooseCommunityActivity chooseCommunityActivity) {
        this.activity = chooseCommunityActivity;
    }
}

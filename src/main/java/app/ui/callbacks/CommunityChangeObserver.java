/*
 * LiveData observer that routes a community selection by its FragmentData tag. From settings, it
 * starts HomeActivity with the community and a move-to-community marker as extras. From home, it
 * passes the community straight to the current activity. Tags match regardless of case, and other
 * tags or null data do nothing.
 */
package app.ui.callbacks;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.selrivo.user.common.ui.CommonBaseActivity;
import com.selrivo.user.modules.apartment.entity.Community;
import com.selrivo.user.modules.dashboard.entity.FragmentData;
import com.selrivo.user.modules.dashboard.ui.HomeActivity;
import com.selrivo.user.utilities.logging.Log;

public final class CommunityChangeObserver implements Observer {
    public final CommonBaseActivity activity;

    public CommunityChangeObserver(CommonBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        FragmentData fragmentData = (FragmentData) obj;
        CommonBaseActivity commonBaseActivity = activity;
        if (fragmentData != null) {
            String tag = fragmentData.getTag();
            // The payload is cast before the tag is checked, so for every tag it must be a
            // Community or null.
            Community community = (Community) fragmentData.getPayload();
            if ("SettingsActivity".equalsIgnoreCase(tag)) {
                Intent intent = new Intent(commonBaseActivity.getApplicationContext(), HomeActivity.class);
                intent.putExtra("key_community", community);
                intent.putExtra("moved_to", "selrivo_move_to_community");
                commonBaseActivity.startActivity(intent);
            } else if ("HomeActivity".equalsIgnoreCase(tag)) {
                Log.instance.debug("CommonBaseActivity", "getRaiseComplaint DashboardActivity");
                commonBaseActivity.onCommunityChanged(community);
            }
        }
    }
}

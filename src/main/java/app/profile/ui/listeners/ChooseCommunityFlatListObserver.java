/*
 * Feeds an observed list of flats into the SelectFlatAdapter of ChooseCommunityActivity and
 * switches the screen between two layouts. Each update first hides progress. A non-empty list
 * shows the flat group and hides the lead description and callback button. A null or empty list
 * does the reverse and clears the adapter.
 */
package app.profile.ui.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.selrivo.user.modules.flats.ui.adapters.SelectFlatAdapter;
import com.selrivo.user.modules.userprofile.ui.ChooseCommunityActivity;

import java.util.ArrayList;
import java.util.List;

public final class ChooseCommunityFlatListObserver implements Observer {
    public final ChooseCommunityActivity activity;

    @Override
    public final void onChanged(Object obj) {
        ChooseCommunityActivity chooseCommunityActivity = this.activity;
        List list = (List) obj;
        chooseCommunityActivity.showProgress(false, (String) null);
        // Null and empty lists are handled the same way, since size() <= 0 holds only for an empty
        // list.
        if (list == null || list.size() <= 0) {
            chooseCommunityActivity.groupFlats.setVisibility(View.GONE);
            chooseCommunityActivity.leadDescView.setVisibility(View.VISIBLE);
            chooseCommunityActivity.requestCallbackButton.setVisibility(View.VISIBLE);
            SelectFlatAdapter selectFlatAdapter = chooseCommunityActivity.flatAdapter;
            // A fresh empty list replaces the adapter's data, so the old flats vanish once the
            // adapter is notified.
            selectFlatAdapter.flats = new ArrayList();
            selectFlatAdapter.notifyDataSetChanged();
            chooseCommunityActivity.flatAdapter.notifyDataSetChanged();
            return;
        }
        chooseCommunityActivity.groupFlats.setVisibility(View.VISIBLE);
        chooseCommunityActivity.leadDescView.setVisibility(View.GONE);
        chooseCommunityActivity.requestCallbackButton.setVisibility(View.GONE);
        SelectFlatAdapter selectFlatAdapter2 = chooseCommunityActivity.flatAdapter;
        // The observed list object itself becomes the adapter's data.
        selectFlatAdapter2.flats = list;
        selectFlatAdapter2.notifyDataSetChanged();
        chooseCommunityActivity.flatAdapter.notifyDataSetChanged();
    }

    public ChooseCommunityFlatListObserver(ChooseCommunityActivity chooseCommunityActivity) {
        this.activity = chooseCommunityActivity;
    }
}

/*
 * Responds to the local services "inside" filter toggle by restarting the provider search from the
 * first page. Both branches run the same reset: show the loader, set the visit status, zero the
 * page offset, empty the provider list, refresh the adapter, swap the scroll listener, then fetch.
 * Only the visit status differs, "I" when checked and null when unchecked.
 */
package app.elvedex.listeners;

import android.widget.CompoundButton;

import com.selrivo.user.modules.elvedex.ui.LocalServicesActivity;
import com.selrivo.user.modules.elvedex.ui.LocalServicesActivityScrollListener;
import com.selrivo.user.utilities.CommonUtility;

public final class LocalServicesFilterCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final LocalServicesActivity activity;

    public LocalServicesFilterCheckListener(LocalServicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isInside) {
        LocalServicesActivity activity = this.activity;
        if (isInside) {
            activity.showLoading(true, null);
            activity.searchRequest.setVisitStatus("I");
            // With offset 0 and an emptied list, new results are not appended after rows fetched
            // under the old filter setting.
            activity.searchRequest.setPageOffset(0);
            activity.providers.clear();
            activity.adapter.notifyDataSetChanged();
            // This removes every scroll listener on the RecyclerView, not only the old one. A new
            // LocalServicesActivityScrollListener is stored on the activity and attached so its
            // state starts over with the new search.
            activity.recyclerView.clearOnScrollListeners();
            LocalServicesActivityScrollListener scrollListener = new LocalServicesActivityScrollListener(activity);
            activity.scrollListener = scrollListener;
            activity.recyclerView.addOnScrollListener(scrollListener);
            activity.fetchLocalServices();
        } else {
            activity.showLoading(true, null);
            activity.searchRequest.setVisitStatus(null);
            activity.searchRequest.setPageOffset(0);
            activity.providers.clear();
            activity.adapter.notifyDataSetChanged();
            activity.recyclerView.clearOnScrollListeners();
            LocalServicesActivityScrollListener scrollListener = new LocalServicesActivityScrollListener(activity);
            activity.scrollListener = scrollListener;
            activity.recyclerView.addOnScrollListener(scrollListener);
            activity.fetchLocalServices();
        }
        // Both metrics are saved on every toggle, checked or unchecked, and the filter value
        // logged is "inside" in both cases.
        activity.savePropertyForMetrics("Local services", CommonUtility.buildActionMap("filter click"));
        activity.savePropertyForMetrics("Local services", CommonUtility.buildFilterMap("inside"));
    }
}

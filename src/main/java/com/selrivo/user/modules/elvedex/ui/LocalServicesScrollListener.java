package com.selrivo.user.modules.elvedex.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.selrivo.user.utilities.logging.Log;

/**
 * Requests the next page from the activity when the user scrolls within visibleThreshold rows of
 * the end of the loaded list.
 */
public class LocalServicesScrollListener extends RecyclerView.OnScrollListener {
    public final LocalServicesListActivity activity;

    public LocalServicesScrollListener(LocalServicesListActivity activity) {
        this.activity = activity;
    }

    public int previousTotal = 0; // The total number of items in the dataset after the last load
    public boolean loading = true; // True if we are still waiting for the last set of data to load.
    public int visibleThreshold = 8; // The minimum amount of items to have below your current scroll position before loading more
    public int firstVisibleItem, visibleItemCount, totalItemCount;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        visibleItemCount = activity.listView.getChildCount();
        totalItemCount = activity.layoutManager.getItemCount();
        firstVisibleItem = activity.layoutManager.findFirstVisibleItemPosition();

        // Loading clears only once the item count grows. A page that adds no rows keeps it set,
        // which stops further requests.
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }
        // For example, with 30 items, 6 visible and the first visible at 17, 24 <= 25, so the next
        // page is fetched.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
            Log.Companion.debug("LocalServicesListActivity", "fetching more elements");
            activity.fetchLocalServices();
            loading = true;
        }
    }
};

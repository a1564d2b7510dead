package com.selrivo.user.modules.elvedex.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.selrivo.user.utilities.logging.Log;

/**
 * Requests the next page of daily helps when the list is scrolled near its end.
 */
public class DailyHelpListScrollListener extends RecyclerView.OnScrollListener {
    // The total number of items in the dataset after the last load
    public int previousTotalItemCount = 0;

    // True if we are still waiting for the last set of data to load.
    public boolean isLoading = true;

    // Sets the visible threshold for when to load more. If this number of items before the end is
    // reached
    public int visibleThreshold = 8;

    // Position of the first visible item
    public int firstVisibleItem;

    // Number of child views currently laid out
    public int visibleItemCount;

    // Total number of items in the adapter
    public int totalItemCount;

    public final LocalServicesCategoryListActivity activity;

    public DailyHelpListScrollListener(LocalServicesCategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {
        super.onScrolled(rv, dx, dy);
        visibleItemCount = activity.mDailyHelpListView.getChildCount();
        totalItemCount = activity.layoutManager.getItemCount();
        firstVisibleItem =
                activity.layoutManager.findFirstVisibleItemPosition();
        // A load counts as finished only when the item count grows. If a page adds nothing,
        // isLoading stays true and this listener asks for no more pages.
        if (isLoading && (totalItemCount > previousTotalItemCount)) {
            isLoading = false;
            previousTotalItemCount = totalItemCount;
        }
        // Fetches when the number of unseen items below the viewport is within the threshold. For
        // example, with 40 items, 10 laid out and the first visible at 22, 30 ≤ 30 triggers a
        // load.
        if (!isLoading
                && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
            // End has been reached
            Log.logger.debug("LocalServicesCategoryListActivity", "fetching more elements");
            activity.loadDailyHelpList();
            isLoading = true;
        }
    }
}

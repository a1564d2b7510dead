/*
 * Endless-scroll pager for the provider list. After each scroll it compares the rows left below
 * the visible window with visibleThreshold and calls fetchLocalServices when too few remain.
 * isLoading starts true and blocks repeat fetches until the item count grows past
 * previousTotalItemCount, which is why the activity replaces this listener whenever it clears the
 * list.
 */
package com.selrivo.user.modules.elvedex.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.selrivo.user.utilities.logging.Log;

public class LocalServicesActivityScrollListener extends RecyclerView.OnScrollListener {
    
    public int visibleThreshold = 8;
    public int visibleItemCount, totalItemCount, firstVisibleItem;
    public int previousTotalItemCount = 0;
    public boolean isLoading = true;
    public final LocalServicesActivity activity;
        public LocalServicesActivityScrollListener(LocalServicesActivity activity)
        {
            this.activity = activity;
        }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = activity.recyclerView.getChildCount();
                totalItemCount = activity.layoutManager.getItemCount();
                firstVisibleItem = activity.layoutManager.findFirstVisibleItemPosition();
                if (isLoading) {
                    if (totalItemCount > previousTotalItemCount) {
                        isLoading = false;
                        previousTotalItemCount = totalItemCount;
                    }
                }
                // For example, with 20 items, 6 visible children and the first visible row at 6:
                // 20 - 6 = 14 <= 6 + 8, so the next page is requested.
                if (!isLoading && (totalItemCount - visibleItemCount) <= (
                        firstVisibleItem + visibleThreshold)) {
                    Log.INSTANCE.debug("LocalServicesActivity", "fetching more elements");
                    // User has scrolled to the end of the list, fetch more items here
                    activity.fetchLocalServices();
                    isLoading = true;
                }
            }
}

/*
 * Asks the history activity for the next page when the user scrolls near the end of the list,
 * allowing at most one request each time the item count grows past its previous highest value.
 */
package com.selrivo.user.modules.vehicles.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivo.user.utilities.logging.Log;

public class ScrollListener extends RecyclerView.OnScrollListener {
    public final VehicleHistoryActivity activity;
    public int visibleCount;
    public int lastVisiblePosition;
    public int firstVisiblePosition;
    public int maxSeenPosition = 0;
    public boolean canTrigger = true;
    public int prefetchThreshold = 8; // Prefetch when 8 items before end

    public ScrollListener(VehicleHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView l, int scrollX, int scrollY) {
        super.onScrolled(l, scrollX, scrollY);
        visibleCount = activity.mListView.getChildCount();
        lastVisiblePosition = activity.layoutManager.getItemCount();
        firstVisiblePosition = activity.layoutManager.findFirstVisibleItemPosition();

        if (canTrigger && lastVisiblePosition > maxSeenPosition) {
            canTrigger = false;
            maxSeenPosition = lastVisiblePosition; // Only update maxSeenPosition here
        }

        // lastVisiblePosition holds the item count here. Example: 20 items, 5 attached children
        // and first visible position 7 give 20 - 5 = 15 <= 7 + 8, so a load starts; re-arming then
        // waits until the item count exceeds 20.
        if (!canTrigger && lastVisiblePosition - visibleCount <= firstVisiblePosition + prefetchThreshold) {
            Log.instance.log("VehicleHistoryActivity", "fetching more elements");
            activity.loadHistory(false);
            canTrigger = true;
        }
    }
}

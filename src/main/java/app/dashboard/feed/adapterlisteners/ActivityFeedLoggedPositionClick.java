/*
 * Click handler that first writes a log line under the adapter's tag. It then passes the tagged
 * ActivityFeedUI and the stored row position straight to the adapter callback's
 * onDescriptionClicked, without going through handleDescriptionClick.
 */
package app.dashboard.feed.adapterlisteners;

import android.view.View;

import com.selrivo.user.modules.dashboard.entity.ActivityFeedUI;
import com.selrivo.user.modules.dashboard.ui.adapters.ActivityFeedAdapter;
import com.selrivo.user.utilities.logging.Log;

import java.util.Objects;

public final class ActivityFeedLoggedPositionClick implements View.OnClickListener {
    public final ActivityFeedAdapter adapter;
    /**
     * Captured when the listener is built and never re-read, so a row that later moves still
     * reports its position at binding time.
     */
    public final int position;

    public ActivityFeedLoggedPositionClick(ActivityFeedAdapter activityFeedAdapter, int i) {
        this.adapter = activityFeedAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ActivityFeedAdapter activityFeedAdapter = this.adapter;
        int i = this.position;
        Objects.requireNonNull(activityFeedAdapter);
        Log.Companion.log("ActivityFeedAdapter", "onClick");
        ActivityFeedUI activityFeedUI = (ActivityFeedUI) view.getTag();
        activityFeedAdapter.callback.onDescriptionClicked(activityFeedUI, i);
    }
}

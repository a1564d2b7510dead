package com.selrivo.user.common.ui;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrivo.user.utilities.logging.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Reports which tracked views meet their visibility threshold. Pre-draw passes trigger a check
 * that runs 1000 ms later.
 */
public class ListVisibilityTracker {

    public VisibilityTrackerListener listener;
    public Handler handler;
    /**
     * Weak keys let views that leave the layout be collected without an explicit untrack.
     */
    public WeakHashMap<View, TrackingInfo> trackedViews = new WeakHashMap<>();
    public ListVisibilityTracker.VisibilityChecker visibilityChecker;
    /**
     * Starts false and is not changed in this class, so no check is scheduled until it is set to
     * true.
     */
    public boolean isTracking = false;
    public Runnable visibilityRunnable;
    public boolean isCheckScheduled;
    public ViewTreeObserver.OnPreDrawListener preDrawListener;

    public ListVisibilityTracker(View rootView) {
        rootView.getRootView();

        ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
        // A no-argument Handler binds to the current thread's looper, so the visibility runnable
        // runs on the thread that builds the tracker.
        handler = new Handler();
        visibilityChecker = new ListVisibilityTracker.VisibilityChecker();
        visibilityRunnable = new ListVisibilityTracker.VisibilityRunnable();

        // Verify if the ViewTreeObserver is active
        if (viewTreeObserver.isAlive()) {
            preDrawListener= new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    scheduleVisibilityCheck();
                    // Returning true lets the draw proceed.
                    return true;
                }
            };
            viewTreeObserver.addOnPreDrawListener(preDrawListener);
        } else {
            Log.INSTANCE.debug( "ListVisibilityTracker", "Visibility tracker root view is not alive");
        }
    }

    /**
     * Tracks a view for visibility.
     *
     * @param view                              The View to track.
     * @param viewVisibilityPercentageThreshold Minimum visible percentage for this View.
     */
    public void trackView(@NonNull View view, int viewVisibilityPercentageThreshold) {
        // Tracking a view again only updates its threshold and schedules no extra check.
        TrackingInfo trackingInfo = trackedViews.get(view);
        if (trackingInfo == null) {
            trackingInfo = new TrackingInfo();
            trackedViews.put(view, trackingInfo);
            scheduleVisibilityCheck();
        }
        trackingInfo.minVisiblePercent = viewVisibilityPercentageThreshold;
    }

    /**
     * Schedules a visibility check if not already scheduled, tracking is active, and trackedViews is not empty.
     */
    public final void scheduleVisibilityCheck() {
        // The flag collapses many pre-draw calls into a single check; it is cleared when the check
        // starts.
        if (!isCheckScheduled && isTracking && !trackedViews.isEmpty()) {
            isCheckScheduled = true;
            handler.postDelayed(visibilityRunnable, 1000);
        }
    }

    /**
     * Classes keeping track of the minimum percentage of the view that must be visible for it to be considered visible.
     */
    public static class TrackingInfo {

        public int minVisiblePercent;
    }


    /**
     * A class intended to perform visibility checks on the provided views.
     */
    public static class VisibilityChecker {

        public final Rect visibleRect;

        VisibilityChecker() {
            visibleRect = new Rect();
        }

        /**
         * Check visibility of the given view.
         *
         * @param view               The view to assess.
         * @param minimumVisiblePercent Minimum percentage of the view that has to be visible.
         * @return true if the percentage of the view that is visible is greater than or equal to the provided
         * minimum percentage, and false otherwise.
         */
        boolean isVisible(@Nullable View view, int minimumVisiblePercent) {
            if (view == null || !view.isShown() || view.getVisibility() != View.VISIBLE || view.getParent() == null) {
                return false;
            }
            if (view.getGlobalVisibleRect(visibleRect)) {
                // The long casts keep width times height from overflowing int on large views.
                long visibleViewArea = (long) visibleRect.height() * visibleRect.width();
                long totalViewArea = (long) view.getHeight() * view.getWidth();

                // Views with zero size, such as ones not yet laid out, count as invisible.
                if (totalViewArea <= 0) return false;

                // Cross-multiplying avoids division rounding. Example: a 100x50 visible part of a
                // 100x100 view at threshold 50 gives 500000 >= 500000, so the view counts as
                // visible.
                return 100 * visibleViewArea >= (long) minimumVisiblePercent * totalViewArea;
            }

            return false;
        }
    }

    public class VisibilityRunnable implements Runnable {

        public final List<View> visibleViews = new ArrayList<>();
        public final List<View> invisibleViews = new ArrayList<>();

        @Override
        public void run() {
            // Cleared first so a pre-draw during the callback can schedule the next check; the
            // runnable never reschedules itself.
            isCheckScheduled = false;

            for (Map.Entry<View, TrackingInfo> entry : trackedViews.entrySet()) {
                View view = entry.getKey();
                int minimumVisiblePercent = entry.getValue().minVisiblePercent;
                if (visibilityChecker.isVisible(view, minimumVisiblePercent)) {
                    visibleViews.add(view);
                } else {
                    invisibleViews.add(view);
                }
            }

            // Both lists are reused and cleared right after the callback, so a listener that keeps
            // them must copy them.
            if (listener != null) {
                listener.onVisibilityChanged(visibleViews, invisibleViews);
            }
            visibleViews.clear();
            invisibleViews.clear();
        }
    }
    public interface VisibilityTrackerListener {

        void onVisibilityChanged(List<View> visibleViews, List<View> invisibleViews);
    }

}

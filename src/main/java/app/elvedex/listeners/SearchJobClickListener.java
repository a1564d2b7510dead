/*
 * Opens the services web page and logs a "post job opening" metric whose second value is "search".
 */
package app.elvedex.listeners;

import android.view.View;

import com.selrivo.user.modules.elvedex.ui.LocalServicesStartActivity;
import com.selrivo.user.utilities.CommonUtility;

public final class SearchJobClickListener implements android.view.View.OnClickListener {
    public final LocalServicesStartActivity activity;

    public SearchJobClickListener(LocalServicesStartActivity activity) {
        this.activity = activity;
    }

        @Override
        public final void onClick(View it) {
            activity.openServicesWebPage();
            // This matches PostJobOpeningClickListener except for that value, which separates the
            // two entry points in metrics.
            activity.savePropertyForMetrics("Local services",
                    CommonUtility.buildPlaceStatusMap("post job opening", "search", null));
        }
}

/*
 * Opens the services web page and logs a "post job opening" metric from the daily help directory
 * place.
 */
package app.elvedex.listeners;

import android.view.View;

import com.selrivo.user.modules.elvedex.ui.LocalServicesStartActivity;
import com.selrivo.user.utilities.CommonUtility;

public final class PostJobOpeningClickListener implements android.view.View.OnClickListener {
    public final LocalServicesStartActivity activity;

    public PostJobOpeningClickListener(LocalServicesStartActivity activity) {
        this.activity = activity;
    }

        @Override
        public final void onClick(View it) {
            activity.openServicesWebPage();
            // SearchJobClickListener sends the same metric with "search" as the second value. The
            // page is opened before logging.
            activity.savePropertyForMetrics("Local services", CommonUtility.buildPlaceStatusMap(
                    "post job opening", "daily help directory", null));
        }
}

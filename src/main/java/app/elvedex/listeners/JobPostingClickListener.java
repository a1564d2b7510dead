/*
 * Opens the job posting page in a web view, with the user and flat details added as a URL-encoded
 * query, then records a metric for the service type shown. The query is built from the global user
 * profile and the activity's flat. A missing profile leaves out the access key and user id but
 * still opens the page. An encoding failure is logged and reported by toast, and the metric is
 * saved in either case.
 */
package app.elvedex.listeners;

import android.view.View;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CustomWebviewActivity;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.elvedex.ui.LocalServicesActivity;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.ServerAddresses;
import com.selrivo.user.utilities.logging.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

public final class JobPostingClickListener implements View.OnClickListener {
    public final LocalServicesActivity activity;

    @Override
    public final void onClick(View view) {
        LocalServicesActivity localServicesActivity = this.activity;
        Objects.requireNonNull(localServicesActivity);
        try {
            StringBuilder query = new StringBuilder();
            // The profile is checked before each block that uses it, so the key and user id are
            // added only when a profile is present. Without a profile, the query starts with the
            // "&appVersion=" pair.
            if (AppController.getInstance().userProfile != null) {
                query.append("access-key=");
                query.append(URLEncoder.encode(AppController.getInstance().userProfile.getApiKey(), StandardCharsets.UTF_8.name()));
            }
            query.append("&appVersion=");
            query.append(URLEncoder.encode("4.2.0", StandardCharsets.UTF_8.name()));
            query.append("&deviceType=");
            query.append(URLEncoder.encode("N", StandardCharsets.UTF_8.name()));
            if (AppController.getInstance().userProfile != null) {
                query.append("&userid=");
                query.append(URLEncoder.encode(AppController.getInstance().userProfile.getUserid(), StandardCharsets.UTF_8.name()));
            }
            Flat flat = localServicesActivity.flat;
            // Without a flat, no society or flat parameters are added.
            if (flat != null) {
                // A flat id of "-1" means no flat is selected; the society is added only for a real temporary flat
                if ("-1".equals(flat.getFlatId())) {
                    if (!"-1".equals(localServicesActivity.flat.getTempFlatId()) && !"-2".equals(localServicesActivity.flat.getTempFlatId())) {
                        query.append("&societyid=");
                        query.append(URLEncoder.encode(localServicesActivity.flat.getSocietyid(), StandardCharsets.UTF_8.name()));
                    }
                } else {
                    // A real flat sends both ids; for example, society "12" and flat "34" add
                    // "&societyid=12&flatid=34".
                    query.append("&societyid=");
                    query.append(URLEncoder.encode(localServicesActivity.flat.getSocietyid(), StandardCharsets.UTF_8.name()));
                    query.append("&flatid=");
                    query.append(URLEncoder.encode(localServicesActivity.flat.getFlatId(), StandardCharsets.UTF_8.name()));
                }
            }
            // The "?" separator is added here, so passportJobsUrl is used as a base URL with no
            // query of its own.
            localServicesActivity.startActivity(CustomWebviewActivity.createUrlIntent(localServicesActivity, ServerAddresses.passportJobsUrl + "?" + query.toString()));
        } catch (UnsupportedEncodingException e) {
            String message = e.getMessage();
            Log.instance.error("LocalServicesActivity", message);
            CommonUtility.showCompleteToast(AppController.getAppContext().getResources().getString(R.string.error_encoding_data));
        }
        // This call sits after the try block, so the metric is recorded even when encoding failed
        // and no page opened.
        localServicesActivity.savePropertyForMetrics("Local services", CommonUtility.buildPlaceStatusMap("post job opening", localServicesActivity.typeName, null));
    }

    public JobPostingClickListener(LocalServicesActivity localServicesActivity) {
        this.activity = localServicesActivity;
    }
}

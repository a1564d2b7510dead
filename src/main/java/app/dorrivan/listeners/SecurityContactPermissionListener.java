/*
 * Click handler for the contacts-read permission. It either asks for the permission again or, when
 * Android says no rationale should be shown, opens this app's system details page.
 */
package app.dorrivan.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.selrivo.user.common.ui.CommonBaseActivity;
import com.selrivo.user.modules.dorrivan.ui.SelectSecurityAlertContactActivity;
import com.selrivo.user.utilities.logging.Log;

public final class SecurityContactPermissionListener implements View.OnClickListener {

    private final SelectSecurityAlertContactActivity activity;

    public SecurityContactPermissionListener(SelectSecurityAlertContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CommonBaseActivity activity = this.activity;
        // shouldShowRequestPermissionRationale is false both before the first request and after
        // the user chose not to be asked again. Both cases lead to settings here.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.READ_CONTACTS")) {
            // Permission can no longer be asked for, so open the app's settings page
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.addCategory("android.intent.category.DEFAULT");
            // The package: URI selects this app's own details page.
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
        } else {
            activity.askContactPermission(null);
            Log.INSTANCE.log("SelectSecurityAlertContactActivity", "takePermission");
        }
    }
}

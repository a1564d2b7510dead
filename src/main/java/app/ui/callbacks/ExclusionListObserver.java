/*
 * LiveData observer that sets the webview activity's isHostInExclusion flag from a list of hosts.
 * A null or empty list clears the flag. Any other list is logged, and the flag becomes whether the
 * list contains initialHost.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.selrivo.user.common.ui.CustomWebviewActivity;
import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;

import java.util.List;

public final class ExclusionListObserver implements Observer {
    public final CustomWebviewActivity activity;

    public ExclusionListObserver(CustomWebviewActivity customWebviewActivity) {
        activity =
                customWebviewActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean hostExcluded;

        List list = (List) obj;

        CustomWebviewActivity customWebviewActivity = activity;
        if (list == null || list.isEmpty()) {
            Log.instance.debug("CustomWebviewActivity", "exclusionList: empty");
            customWebviewActivity.isHostInExclusion = false;
            return;
        }

        String concat = AppHelpers.concatList("exclusionList: ", list);
        Log.instance.debug("CustomWebviewActivity", concat);

        // Membership uses equals. For example, ["a.example", "b.example"] with initialHost
        // "b.example" gives true, while "B.example" gives false.
        if (list.contains(customWebviewActivity.initialHost)) {
            hostExcluded = true;
        } else {
            hostExcluded = false;
        }
        customWebviewActivity.isHostInExclusion = hostExcluded;
    }
}

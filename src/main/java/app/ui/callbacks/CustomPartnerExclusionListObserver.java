/*
 * Records whether the webview's starting host appears in the observed exclusion list, logging the
 * list each time; a null or empty list always clears the flag to false.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.selrivo.user.common.ui.CustomPartnerWebviewActivity;
import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;

import java.util.List;

public final class CustomPartnerExclusionListObserver implements Observer {
    public final CustomPartnerWebviewActivity webviewActivity;

    public CustomPartnerExclusionListObserver(CustomPartnerWebviewActivity webviewActivity) {
        this.webviewActivity = webviewActivity;
    }

    @Override
    public final void onChanged(Object arg) {
        List list = (List) arg;
        if (list != null && !list.isEmpty()) {
            String message = AppHelpers.concatList("exclusionList: ", list);
            Log.instance.debug("CustomPartnerWebviewActivity", message);
            // Membership uses the list's contains, so the host must equal an entry exactly.
            // Example: with the list [a.com, b.com], initial host b.com sets true and host c.com
            // sets false.
            webviewActivity.setHostInExclusion(list.contains(webviewActivity.getInitialHost()));
        } else {
            Log.instance.debug("CustomPartnerWebviewActivity", "exclusionList: empty");
            webviewActivity.setHostInExclusion(false);
        }
    }
}

/*
 * Failure callback for the webview activity's dynamic-link task. It logs the exception under the
 * activity's tag and then calls the activity's handleBackNavigation.
 */
package app.ui.callbacks;

import com.google.android.gms.tasks.OnFailureListener;
import com.selrivo.user.common.ui.CustomWebviewActivity;
import com.selrivo.user.utilities.logging.Log;

public final class DynamicLinkFailureListener implements OnFailureListener {
    public final CustomWebviewActivity activity;

    public DynamicLinkFailureListener(CustomWebviewActivity customWebviewActivity) {
        activity =
                customWebviewActivity;
    }

    @Override
    public final void onFailure(Exception exception) {
        CustomWebviewActivity customWebviewActivity = activity;
        Log.instance.exception("CustomWebviewActivity", "getDynamicLink:onFailure", exception);
        customWebviewActivity.handleBackNavigation();
    }
}

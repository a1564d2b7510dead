/*
 * Runnable that asks the webview activity to request microphone permission. It shows the
 * reqAudioFromUser string and passes a new CustomWebviewActivityAction that wraps the activity and
 * the stored navigation model.
 */
package app.ui.callbacks;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.navigation.model.NavigationModel;
import com.selrivo.user.common.ui.CustomWebviewActivity;
import com.selrivo.user.common.ui.CustomWebviewActivityAction;

public final class RequestAudioPermissionTask implements Runnable {
    public final CustomWebviewActivity activity;
    public final NavigationModel navigationModel;

    public RequestAudioPermissionTask(CustomWebviewActivity customWebviewActivity, NavigationModel navigationModel) {
        activity = customWebviewActivity;
        this.navigationModel = navigationModel;
    }

    @Override
    public final void run() {
        CustomWebviewActivity customWebviewActivity = activity;
        // Each run builds a fresh action from the navigation model captured at construction.
        customWebviewActivity.requestRecordAudioPermission(new CustomWebviewActivityAction(
                customWebviewActivity, navigationModel), customWebviewActivity.getString(R.string.reqAudioFromUser));
    }
}

/*
 * Handles the result of the ringtone picker. When the user confirms a choice, the approval
 * notification channel is reset and created again with the picked sound, and then the fragment
 * redraws its ringtone row. Cancelled results, missing data or no picked URI leave the channel
 * unchanged.
 */
package app.notifications.response.listeners.intercom;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.selrivo.user.app.AppController;
import com.selrivo.user.common.platform.NotificationHelper;
import com.selrivo.user.modules.notifications.ui.eIntercom.IntercomStep1Fragment;

public final class RingtonePickedCallback implements ActivityResultCallback {
    public final IntercomStep1Fragment fragment;

    @Override
    public final void onActivityResult(Object obj) {
        IntercomStep1Fragment fragment = this.fragment;
        ActivityResult activityResult = (ActivityResult) obj;

        // -1 is Activity.RESULT_OK; a cancelled picker returns 0 and is ignored.
        if (activityResult.getResultCode() == -1) {
            Intent intent = activityResult.getData();
            if (intent != null) {
                // The key is RingtoneManager's picked-URI extra; the picker returns a null Uri
                // when the user chooses silent, so that choice changes nothing.
                Uri uri = intent.getParcelableExtra("android.intent.extra.ringtone.PICKED_URI");
                if (uri != null) {
                    // Android does not let an app change the sound of an existing channel, so the
                    // old channel is reset first and the picked URI takes effect only through the
                    // new one.
                    new NotificationHelper(AppController.getAppContext()).resetApprovalChannel();
                    new NotificationHelper(AppController.getAppContext()).createApprovalChannel(uri);
                    fragment.setupRingtoneRow();
                }
            }
        }
    }

    public RingtonePickedCallback(IntercomStep1Fragment fragment) {
        this.fragment = fragment;
    }
}

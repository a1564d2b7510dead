/*
 * Handles a tap by opening the system picker for notification sounds, with the approval channel's
 * current sound preselected. The intent goes through the fragment's launcher, so the pick returns
 * to the callback that launcher was registered with.
 */
package app.core.ui.notifications.response.listeners.intercom;

import android.content.Intent;
import android.media.RingtoneManager;
import android.view.View;

import com.selrivo.user.app.AppController;
import com.selrivo.user.common.platform.NotificationHelper;
import com.selrivo.user.modules.notifications.ui.eIntercom.IntercomStep1Fragment;

/**
 * Opens the system ringtone picker on the current approval tone; RingtonePickedCallback applies
 * the pick.
 */
public final class RingtoneClickListener implements View.OnClickListener {
    public final IntercomStep1Fragment fragment;

    public RingtoneClickListener(IntercomStep1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        // TYPE_NOTIFICATION limits the picker to notification sounds.
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
        // The current sound is read again on each tap, so the picker shows any earlier change.
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,
                new NotificationHelper(AppController.getAppContext()).getApprovalChannelSound());
        fragment.ringtonePickerLauncher.launch(intent);
    }
}

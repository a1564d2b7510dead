/*
 * Answers a permission dialog click, whichever button was pressed, by asking the system for
 * microphone access on behalf of the fragment's hosting activity.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.selrivo.user.common.ui.CommonBaseFragment;

public final class AudioPermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final CommonBaseFragment fragment;

    public AudioPermissionDialogClickListener(CommonBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Request code 115 comes back with the activity's permission result.
        ActivityCompat.requestPermissions(fragment.getActivity(), new String[]{"android.permission.RECORD_AUDIO"}, 115);
    }
}

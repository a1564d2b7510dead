/*
 * Dialog button callback that asks for RECORD_AUDIO permission whichever button was pressed. The
 * grant or denial comes back to the activity's permission callback with request code 115.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.selrivo.user.common.ui.CommonBaseActivity;

public final class RecordAudioPermissionClickListener implements DialogInterface.OnClickListener {
    public final CommonBaseActivity activity;

    public RecordAudioPermissionClickListener(CommonBaseActivity commonBaseActivity) {
        this.activity = commonBaseActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        CommonBaseActivity commonBaseActivity = this.activity;
        ActivityCompat.requestPermissions(commonBaseActivity,
                new String[]{"android.permission.RECORD_AUDIO"},
                115);
    }
}

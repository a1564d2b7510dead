/*
 * Dialog cancel callback that finishes the owning activity and then dismisses the dialog, so
 * cancelling, for example with back, closes both.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import com.selrivo.user.common.ui.CommonBaseActivity;

public final class ActivityFinishCancelListener implements DialogInterface.OnCancelListener {
    public final CommonBaseActivity activity;

    public ActivityFinishCancelListener(CommonBaseActivity commonBaseActivity) {
        activity = commonBaseActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        activity.finish();
        dialog.dismiss();
    }
}

/*
 * Handles the two buttons of the exit confirm dialog on NotificationResponseActivity. Both buttons
 * store the dialog on the activity and close it. The positive button also stops the foreground
 * service, marks the validation's flat as selected, and posts timeoutTask at once instead of
 * waiting for the keep-alive delay.
 */
package com.selrivo.user.modules.notifications.ui;

import android.app.Dialog;

import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener;

public class ExitConfirmListener implements AlertDialogButtonClickListener {

        public final NotificationResponseActivity activity;

        public ExitConfirmListener(NotificationResponseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onNegativeClick(Dialog dialog) {
            this.activity.dialog = dialog;
            dialog.dismiss();
        }

        @Override
        public void onPositiveClick(Dialog dialog) {
            activity.dialog=dialog;
            activity.stopForegroundService();
            dialog.dismiss();
            activity.viewModel.setSelectedFlat(activity.notification.getValidationid());
            activity.handler.post(activity.timeoutTask);
        }
    }

/*
 * Handles the two buttons of the deny confirm dialog by acting on the NotificationResponseActivity
 * it is given. Both buttons store the dialog in activity.dialog, which onDestroy dismisses if it
 * is still showing, and then close it. Only the positive button answers the visitor: it sends "D",
 * stops the foreground service and logs a fullscreen deny metric.
 */
package com.selrivo.user.modules.notifications.ui;

import android.app.Dialog;

import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener;

public class DenyConfirmListener implements AlertDialogButtonClickListener {

        public final NotificationResponseActivity activity;

        public DenyConfirmListener(NotificationResponseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onNegativeClick(Dialog dialog) {
            activity.dialog = dialog;
            dialog.dismiss();
        }

        @Override
        public void onPositiveClick(Dialog dialog) {
            activity.dialog=dialog;
            activity.sendResponse("D");
            activity.responseCode = "D";
            dialog.dismiss();
            activity.stopForegroundService();
            activity.savePropertyForMetrics("approval alert", CommonUtility.buildVerifyEventMap("deny", activity.visitorType, activity.ecomStatus, "fullscreen"));
        }
    }

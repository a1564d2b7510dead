/*
 * Checks whether Google Play services is usable on the device and reports the outcome through the
 * listener held by a PlayServiceSetupHelper. run queries GoogleApiAvailability on whatever thread
 * executes the task, then posts all handling to MainExecutor's handler, so the dialog work and
 * callbacks run on that handler's thread. Success calls onSuccess; an error the user can resolve
 * shows the library's error dialog, kept in helper.errorDialog; any other error calls
 * onUnavailable. The task reads the helper's activity, listener and apiAvailability fields and
 * writes its errorDialog field.
 */
package com.selrivo.user.modules.shared;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.google.android.gms.common.ConnectionResult;
import com.selrivo.user.app.AppController;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.MainExecutor;

public class CheckPlayServicesTask implements Runnable {
    public final PlayServiceSetupHelper helper;

    public CheckPlayServicesTask(PlayServiceSetupHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        // Declared final so the posted runnable can capture it; a value of
        // ConnectionResult.SUCCESS means Play services is usable.
        final int errorCode = helper.apiAvailability.isGooglePlayServicesAvailable(AppController.getAppContext());
        Runnable result = new Runnable() {
            @Override
            public void run() {
                String msg = new StringBuilder("checkPlayServices: ").append(errorCode).toString();
                Log.logger.log("PlayServiceSetupHelper", msg);

                if (errorCode != ConnectionResult.SUCCESS) {
                    if (helper.apiAvailability.isUserResolvableError(errorCode)) {
                        // The 9000 is the request code that the activity receives back if the user
                        // follows the dialog's resolution.
                        helper.errorDialog = helper.apiAvailability.getErrorDialog(helper.activity,
                                errorCode, 9000);
                        // Blocks dismissal by an outside touch, leaving the back key, handled
                        // below, as the route that reports onUnavailable.
                        helper.errorDialog.setCanceledOnTouchOutside(false);
                        helper.errorDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode,
                                                 KeyEvent event) {
                                if (KeyEvent.KEYCODE_BACK == keyCode) {
                                    helper.errorDialog.dismiss();
                                    helper.listener.onUnavailable();
                                }
                                // Returning false leaves the key event unconsumed, so the dialog's
                                // own key handling still runs after the code above.
                                return false;
                            }
                        });
                        helper.errorDialog.show();

                        // Set only after show, and it merely logs; dismissing the dialog by other
                        // means notifies no listener.
                        helper.errorDialog
                                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        Log.logger.i("PlayServiceSetupHelper",
                                                "onDismiss");
                                    }
                                });
                    } else {
                        Log.logger
                                .i("PlayServiceSetupHelper",
                                        "This device is not supported.");
                        // Errors the user cannot resolve skip the dialog and report unavailability
                        // straight away.
                        helper.listener.onUnavailable();
                    }
                } else {
                    helper.listener.onSuccess();
                }
            }
        };
        MainExecutor.handler.post(result);
    }
}

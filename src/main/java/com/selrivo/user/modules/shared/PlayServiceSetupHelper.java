/*
 * Bundles the state that CheckPlayServicesTask reads and writes: the activity that hosts the error
 * dialog, the GoogleApiAvailability used for the check, the listener to notify and the dialog once
 * shown. The executor is taken from BusinessExecutor.instance when the helper is built.
 */
package com.selrivo.user.modules.shared;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.gms.common.GoogleApiAvailability;
import com.selrivo.user.utilities.threading.BusinessExecutor;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

public class PlayServiceSetupHelper {

    //To identify if the phone is supported
    public GoogleApiAvailability apiAvailability;
    public EventListener listener;

    public Activity activity;
    /**
     * Null until a check meets a user-resolvable error, when CheckPlayServicesTask assigns and
     * shows the dialog.
     */
    public Dialog errorDialog;
    public IBusinessExecutor executor;

    public PlayServiceSetupHelper(Activity activity,
                                  GoogleApiAvailability apiAvailability,
                                  EventListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.apiAvailability = apiAvailability;
        this.executor = BusinessExecutor.instance;
    }

    /**
     * Called from the runnable that CheckPlayServicesTask posts, not from the thread running the
     * availability check.
     */
    public interface EventListener {
        void onSuccess();
        void onUnavailable();
    }
}

/*
 * Asks Firebase Messaging for the current registration token when onStart runs, but only while a
 * network is active; the result goes to an FcmTokenCompleteListener built around this instance.
 * With no network it logs a NoInternetLog and does not retry. fcmToken is also written by
 * MyFcmListenerService when a token refreshes, and the public eventbus and executor are shared
 * singletons used by those collaborators.
 */
package com.selrivo.user.common.platform;

import com.google.firebase.messaging.FirebaseMessaging;
import com.selrivo.user.common.exception.NoInternetLog;
import com.selrivo.user.common.interfaces.platform.IFcmTokenHandler;
import com.selrivo.user.common.interfaces.platform.IPlatform;
import com.selrivo.user.utilities.ConnectivityUtil;
import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.BusinessExecutor;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import app.notifications.FcmTokenCompleteListener;

public class FcmInstanceIdHandler implements IFcmTokenHandler, IPlatform {
    public static final FcmInstanceIdHandler instance = new FcmInstanceIdHandler();
    public final IEventbus eventbus = EventbusImpl.instance;
    public final IBusinessExecutor executor = BusinessExecutor.instance;
    /**
     * Not assigned in this class; MyFcmListenerService sets it on token refresh.
     */
    public String fcmToken;

    @Override
    public void onStart() {
        // No retry happens here, so another token request needs a later onStart call.
        if (!ConnectivityUtil.isActiveNetworkConnected()) {
            NoInternetLog noInternetLog = new NoInternetLog("FcmInstanceIdHandler onStart: Internet Not Available");
            Log.instance.e("FcmInstanceIdHandler","Internet Not Available", noInternetLog);

        } else {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FcmTokenCompleteListener(this));
        }
    }

}

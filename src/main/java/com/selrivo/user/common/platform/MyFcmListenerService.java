/*
 * Firebase Messaging service that takes token refreshes and incoming messages off the calling
 * thread. A new token is handed to BusinessExecutor, which stores it on the FcmInstanceIdHandler
 * singleton, clears the saved token-error state and posts an FcmHandlerRefreshEvent. Each incoming
 * message is wrapped in an IncomingMessageTask for the same executor, with performance traces
 * started around the hand-off.
 */
package com.selrivo.user.common.platform;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.selrivo.user.common.preferences.SavePref;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.BusinessExecutor;

import app.notifications.FcmHandlerRefreshEvent;
import app.notifications.IncomingMessageTask;
import app.text.AppHelpers;

public class MyFcmListenerService extends FirebaseMessagingService  {
    private static final String LOG_TAG = "MyFcmListenerService";

    @Override
    public void onNewToken(String token) {
        Log.instance.info(LOG_TAG, token);
        fcmTokenWorker(token);
    }

    private void fcmTokenWorker(String token) {
        BusinessExecutor.instance.executor.execute(new Runnable() {
                @Override
                public void run() {
                    Log.instance.info(LOG_TAG, AppHelpers.concatTwoStrings("Refreshed token: ", token));
                    // A null token leaves the stored token and preferences unchanged.
                    if (token == null){
                        return;
                    }

                    FcmInstanceIdHandler fcmInstanceIdHandler = FcmInstanceIdHandler.instance;
                    Log.instance.info("FcmInstanceIdHandler", "onNewToken: " + token);
                    fcmInstanceIdHandler.fcmToken = token;
                    SavePref savePref = new SavePref();
                    // Resets the not-found counter and empties lastTokenError, so a good token
                    // clears earlier failure state.
                    savePref.setTokenNotFound(0);
                    AppHelpers.putStringPreference(savePref.preferences, "lastTokenError", "");
                    fcmInstanceIdHandler.eventbus.postAsync(new FcmHandlerRefreshEvent(fcmInstanceIdHandler));
                }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.instance.info( LOG_TAG, "ondestroy called" );
    }


    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {

        FcmMessagingHandler fcmMessagingHandler = FcmMessagingHandler.INSTANCE;
        // This trace is stopped right after execute, so it times only the hand-off to the
        // executor, not the message processing.
        Trace trace = FirebasePerformance.startTrace("fcm_messaging_handler_on_new_message");
        FirebasePerformanceUtil.Companion.INSTANCE.getInstance();
        // The static trace is replaced and restarted for each message, so only the latest
        // message's transfer trace is held.
        FirebasePerformanceUtil.notificationTransferTrace = Trace.create("notification_transfer_time");
        FirebasePerformanceUtil.notificationTransferTrace.start();
        BusinessExecutor.instance.execute( new IncomingMessageTask( fcmMessagingHandler, remoteMessage) );
        trace.stop();
    }
}

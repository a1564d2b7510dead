/*
 * Foreground service that keeps a BLE device connection running and shows its status in one
 * notification with id 420, which each startForeground call replaces. A start action with a "uuid"
 * extra connects through IBleHandler on the business executor. A stop action, or any intent
 * lacking an action or extras, stops scanning and ends the service. A receiver registered on first
 * start follows the Bluetooth adapter: turning it off changes the notification text, and turning
 * it on runs startBle again. IBleTransErrorEvent messages from the event bus also replace the
 * notification text.
 */
package com.selrivo.user.common.platform;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.selrivo.adsdk.R;
import com.selrivo.user.app.AppController;
import com.selrivo.user.common.interfaces.platform.IBleHandler;
import com.selrivo.user.common.interfaces.platform.IBleTransErrorEvent;
import com.selrivo.user.modules.shared.SplashActivity;
import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.BusinessExecutor;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import org.greenrobot.eventbus.Subscribe;

public class SmartAccessBleService extends Service {
    public Handler handler;
    /**
     * Built once in the constructor, so onDestroy can remove the same instance that onStartCommand
     * posted.
     */
    public Runnable stopServiceRunnable;
    public EventbusImpl eventbus;
    /**
     * Stops the receiver from being registered twice, and lets onDestroy unregister it only when
     * it was registered.
     */
    public boolean receiverRegistered = false;
    public IBusinessExecutor executor;
    public IBleHandler bleHandler;
    /**
     * Last uuid taken from a start intent; the Bluetooth-on branch reuses it through startBle.
     */
    public String uuid;
    public NotificationHelper notificationHelper;

    public SmartAccessBleService() {
        stopServiceRunnable = new Runnable() {
            @Override
            public void run() {
                // stopForeground(true) removes the notification before the service stops itself.
                stopForeground(true);
                stopSelf();
            }
        };
    }

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }


    /**
     * Delivered by the event bus after the register call in onCreate. The error text replaces the
     * notification under the same id.
     */
    @Subscribe
    public void onBleErrorEvent(IBleTransErrorEvent iBleTransErrorEvent) {
        String error = iBleTransErrorEvent.getMessage();
        startForeground(420, buildNotification(error));
    }

    @Override
    public void onCreate() {
        Log.instance.info("SmartAccessBleService","onCreate");
        executor = BusinessExecutor.instance;
        eventbus = EventbusImpl.instance;
        eventbus.register(this);
        // The no-argument Handler binds to the looper of the current thread, which is the main
        // thread for onCreate, so posted runnables run there.
        handler = new Handler();

        receiverRegistered = false;
        notificationHelper = new NotificationHelper(this);
        bleHandler = BLEHandler.Companion.getInstance();
        super.onCreate();

        // On O and later a foreground notification is shown at once, without an exit action; below
        // O the service goes foreground only in startBle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationHelper.createDefaultChannels();
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "selrivo_bah_silent_channel");
            builder.setContentTitle("Homeport");
            builder.setSmallIcon(com.selrivo.user.bah.R.drawable.abd_logo_notification);
            builder.setContentText(getString(com.selrivo.user.bah.R.string.smartaccess_active));
            startForeground(420, builder.build());
        }

    }

    @Override
    public void onDestroy() {
        EventbusImpl.instance.unregister(this);
        if(receiverRegistered) {
            unregisterReceiver(stateReceiver);
            receiverRegistered = false;
        }
        // Drops any pending stop runnable so it cannot run after the service is destroyed.
        handler.removeCallbacks(stopServiceRunnable);

        super.onDestroy();
        Log.instance.info("SmartAccessBleService","onDestroy");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.instance.info("SmartAccessBleService","onStartCommand");
        // All three checks must pass to reach the switch. The EXIT notification intent carries no
        // extras, so it lands in the else branch, which also stops the service.
        if(intent != null && intent.getAction() != null && intent.getExtras() != null)
        {
            // Overwritten on every intent that has extras; it becomes null when the "uuid" key is
            // absent.
            uuid = intent.getExtras().getString("uuid");

            // Any other action matches no case and changes nothing, so the service keeps running.
            switch (intent.getAction())
            {
                case "com.selrivo.user.action.start_ble_service":
                    startBle();
                    if(!receiverRegistered){
                        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
                        registerReceiver(stateReceiver, filter);
                        receiverRegistered = true;
                    }
                    break;
                case "com.selrivo.user.action.stop_ble_service":
                    // stopScan runs on the executor, while the service stops right away without
                    // waiting for it.
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            bleHandler.stopScan();
                        }
                    });
                    stopForeground(true);
                    stopSelf();
                    break;
            }
        }
        else {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    bleHandler.stopScan();
                }
            });
            Log.instance.info("SmartAccessBleService","onStartCommand: schedule close");
            // Posted, so the stop runs on the main looper after onStartCommand has returned.
            handler.post(stopServiceRunnable);
        }
        // START_NOT_STICKY: after the system kills the service, it is not recreated unless new
        // start intents are pending.
        return START_NOT_STICKY;
    }

    private void startBle() {
        // A null uuid gives no connection attempt, and the service stops.
        if(uuid != null){
            startForeground(420, buildNotification(getString(com.selrivo.user.bah.R.string.smartaccess_active)));
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    bleHandler.connectDevice(uuid);
                }
            });
        }
        else {
            stopForeground(true);
            stopSelf();
        }
    }

    /**
     * onReceive runs on the main thread of the service.
     */
    public final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                // A missing extra reads as ERROR, which matches neither case, and intermediate
                // turning-on or turning-off states are ignored as well.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        // Only the notification text changes; the scan is not stopped here.
                        startForeground(420, buildNotification("SmartAccess has been stopped. Please switch on bluetooth."));
                        break;
                    case BluetoothAdapter.STATE_ON:
                        // Retries with the stored uuid; if it is null, startBle stops the service.
                        startBle();
                        break;
                }
            }
        }
    };
    private Notification buildNotification(String message) {
        android.content.Intent notificationIntent = new android.content.Intent(this, SplashActivity.class);
        // These extras reach SplashActivity when the notification body is tapped.
        notificationIntent.putExtra("flat_id", AppController.getInstance().userProfile.getActiveFlat());
        notificationIntent.putExtra("click_action_v2", "com.selrivo.user.action.selrivo_household");
        notificationIntent.putExtra("notification_id", "-1");
        PendingIntent pendingIntent;
        // FLAG_IMMUTABLE exists only from API 23, so it is added only on M and later.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The fixed request code 420 with FLAG_UPDATE_CURRENT reuses one PendingIntent and
            // replaces its extras with the latest values.
            pendingIntent = PendingIntent.getActivity(AppController.getAppContext(), 420, notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(AppController.getAppContext(), 420, notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }
        Intent exitintent = new Intent(this, SmartAccessBleService.class);
        exitintent.setAction("com.selrivo.user.action.stop_ble_service");
        PendingIntent exitpendingintent;
        // Taking the remainder keeps the value below 100000000 before the int cast; for example,
        // millis ending in 12345678 give 12345678, and adding 1 makes request code 12345679.
        int randomPendingIntentNumber = (int) (System.currentTimeMillis()%100000000);
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The outer check decides only whether FLAG_IMMUTABLE is added; the inner O check
            // chooses getForegroundService over getService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                exitpendingintent = PendingIntent
                        .getForegroundService(this, randomPendingIntentNumber + 1,
                                exitintent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                exitpendingintent = PendingIntent
                        .getService(this, randomPendingIntentNumber + 1,
                                exitintent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                exitpendingintent = PendingIntent
                        .getForegroundService(this, randomPendingIntentNumber + 1,
                                exitintent, PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                exitpendingintent = PendingIntent
                        .getService(this, randomPendingIntentNumber + 1,
                                exitintent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
        }
        NotificationCompat.Action exitAction;
        // Tapping EXIT sends the stop action to this service.
        exitAction = new NotificationCompat.Action(R.drawable.ic_notification_removed, "EXIT", exitpendingintent);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, "selrivo_bah_silent_channel" )
                        .setContentTitle("Homeport")
                        .setColor(ContextCompat.getColor(AppController.getAppContext(), R.color.white ))
                        .setSmallIcon(com.selrivo.user.bah.R.drawable.abd_logo_notification)
                        .setPriority(Notification.PRIORITY_MAX)
                        .addAction(exitAction)
                        .setContentIntent(pendingIntent)
                        .setContentText(message);
        return mBuilder.build();
    }
}

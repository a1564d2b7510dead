/*
 * Keeps one device identifier for the app and resolves it at most once per process. onStart must
 * run first, because it supplies the context and event bus that init reads. init looks for a saved
 * value, then a UUID made from the Android secure id, then the Play services advertising id, and
 * finally a random UUID. Only a newly derived id is written back to preferences and announced on
 * the bus as an IDeviceUuidGeneratedEvent.
 */
package com.selrivo.user.common.platform;

import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.selrivo.user.app.AppController;
import com.selrivo.user.common.interfaces.platform.IDeviceUuidFactory;
import com.selrivo.user.common.interfaces.platform.IDeviceUuidGeneratedEvent;
import com.selrivo.user.common.interfaces.platform.IPlatform;
import com.selrivo.user.common.preferences.ReadPref;
import com.selrivo.user.common.preferences.SavePref;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class DeviceUuidHandler implements IDeviceUuidFactory, IPlatform {
    private static final String ANDROID_ID = "android_id";
    private static final String ANDROID_ID_ON_EMULATOR = "9774d56d682e549c";
    private static final String DEVICE_UUID_KEY = "deviceid";
    private static final String LOG_TAG = "DeviceUuidHandler";
    /**
     * Shared instance whose fields are public and mutable, so callers read deviceUuid directly
     * from it.
     */
    public static DeviceUuidHandler instance = new DeviceUuidHandler();
    public Context context;
    public IEventbus eventbus;
    /**
     * volatile, so an id written by init is visible to other threads that read this field.
     */
    public volatile String deviceUuid;

    @Override
    public void onStart() {
        Log.instance.info(LOG_TAG, "onStart");
        this.context = AppController.getAppContext();
        this.eventbus = EventbusImpl.instance;
        init();
    }

    private void init() {
        Log.instance.info(LOG_TAG, "init");
        // Once an id is set, later onStart calls neither derive it again nor post another event.
        if ( this.deviceUuid == null ) {

            String uuid;
            try {
                // A value of another type under this key throws ClassCastException; it is reported
                // and treated as missing, so a new id is derived and overwrites it.
                uuid = new ReadPref().preferences.getString( DEVICE_UUID_KEY, null );
            } catch ( ClassCastException e ) {
                CommonUtility.reportException( DEVICE_UUID_KEY, e );
                uuid = null;
            }
            // A saved id returns early, so nothing is saved again and no event is posted.
            if ( uuid != null ) {
                deviceUuid = uuid;
                return;
            }

            final String androidId = Settings.Secure.getString( context.getContentResolver(), ANDROID_ID );

            // A missing secure id, or one equal to the fixed emulator constant, falls through to
            // the advertising id; any other value is hashed below.
            if ( androidId == null || ANDROID_ID_ON_EMULATOR.equals( androidId ) ) {

                // Any availability result other than SUCCESS skips the advertising id, which
                // leaves the random fallback.
                boolean isPlayServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable( AppController.getAppContext() ) == ConnectionResult.SUCCESS;
                if ( isPlayServicesAvailable ) {
                    // Using Google Play advertising id
                    AdvertisingIdClient.Info adInfo = null;
                    try {
                        // Each of the four caught exceptions is only logged and leaves adInfo
                        // null.
                        adInfo = AdvertisingIdClient.getAdvertisingIdInfo( AppController.getAppContext() );
                    } catch ( GooglePlayServicesNotAvailableException e ) {
                        Log.instance.d( LOG_TAG, e.getMessage(), e );
                    } catch ( GooglePlayServicesRepairableException e ) {
                        Log.instance.d( LOG_TAG, e.getMessage(), e );
                    } catch ( IOException e ) {
                        Log.instance.d( LOG_TAG, e.getMessage(), e );
                    } catch ( IllegalStateException e ) {
                        Log.instance.d( LOG_TAG, e.getMessage(), e );
                    }

                    if ( adInfo != null ) {
                        // The advertising id is stored unchanged. If it is null, the random
                        // fallback below still fills the field.
                        this.deviceUuid = adInfo.getId();
                    }
                }
            } else {
                // Using ANDROID_ID
                this.deviceUuid = UUID.nameUUIDFromBytes( androidId.getBytes( StandardCharsets.UTF_8 ) ).toString();
            }

            // If none of the above works, generate random number
            if ( this.deviceUuid == null ) {
                // Differs on every call, but it is persisted below, so later starts reuse it.
                this.deviceUuid = UUID.randomUUID().toString();
            }

            final SavePref savePref = new SavePref();
            // The final local lets the anonymous event capture a fixed snapshot of the id.
            final String uuidCopy = this.deviceUuid;
            // Saved before the event is posted.
            AppHelpers.putStringPreference( savePref.preferences, DEVICE_UUID_KEY, uuidCopy );

            IDeviceUuidGeneratedEvent uuidGeneratedEvent = new IDeviceUuidGeneratedEvent() {
                @Override
                public String getUuid() {
                    return uuidCopy;
                }
            };

            this.eventbus.postAsync(uuidGeneratedEvent);
        }
    }
}

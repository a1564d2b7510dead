/*
 * Wraps the default Bluetooth adapter's LE advertiser and reports results through
 * BleHelperListener. The constructor resolves the adapter and advertiser and reports onError when
 * there is no adapter. The callback forwards start success or failure to the listener, and
 * stopAdvertising hands that same callback back to the advertiser.
 */
package com.selrivo.user.common.platform;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;

import com.selrivo.user.utilities.logging.Log;

public class BleHelper {
    public BluetoothAdapter bluetoothAdapter;
    public BluetoothLeAdvertiser advertiser;

    /**
     * The advertiser identifies an advertisement by its callback, so stopAdvertising must pass
     * this same instance.
     */
    public AdvertiseCallback advertiseCallback = new AdvertiseCallback() {
        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            super.onStartSuccess(settingsInEffect);
            onAdvertiseSuccess();
            listener.onAdvertiseStarted();
        }

        @Override
        public void onStartFailure(int errorCode) {
            super.onStartFailure(errorCode);
            onAdvertiseFailure(errorCode);
        }
    };
    public BleHelperListener listener;

    public BleHelper(BleHelperListener listener) {
        this.listener = listener;
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        Log.logger.info(BleHelper.class.getSimpleName(), "initializeBleAdapter: bluetoothAdapter" + bluetoothAdapter);
        // No adapter leaves advertiser null, so every later support check returns false.
        if (bluetoothAdapter == null) {
            this.listener.onError("Smart Access is not active. Please turn ON your Bluetooth");
        } else {
            // The platform returns null here when Bluetooth is off or LE advertising is
            // unavailable.
            this.advertiser = bluetoothAdapter.getBluetoothLeAdvertiser();
            Log.logger.info(BleHelper.class.getSimpleName(), "initializeBleAdapter: advertiser " + advertiser);
        }
    }

    public boolean isBleAdvertiseSupported() {
        Log.logger.info(BleHelper.class.getSimpleName(), "isBleAdvertiseSupported: bluetoothAdapter " + bluetoothAdapter + " advertiser " + advertiser);
        // Either reference being null means no advertiser exists to stop.
        if (bluetoothAdapter == null || advertiser == null) return false;
        return bluetoothAdapter.isMultipleAdvertisementSupported();
    }

    public void stopAdvertising() {
        if (!isBleAdvertiseSupported()) {
            return;
        }
        // Stop advertising
        Log.logger.info(BleHelper.class.getSimpleName(), "stopAdvertising");
        advertiser.stopAdvertising(advertiseCallback);

    }

    private void onAdvertiseSuccess() {
    }

    private void onAdvertiseFailure(int errorCode) {
        Log.logger.info(BleHelper.class.getSimpleName(), "onAdvertiseFailure: errorCode " + errorCode);
        // errorCode is one of AdvertiseCallback's ADVERTISE_FAILED constants and is passed through
        // unchanged.
        listener.onError("Advertising failed to start (error " + errorCode + ")");
    }

    public interface BleHelperListener {
        void onError(String errorMsg);

        void onAdvertiseStarted();
    }
}

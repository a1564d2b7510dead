package com.selrivo.user.common.interfaces.platform;

/** A platform handler (device id, FCM, SMS, BLE) that the app starts once the store is built. */
public interface IPlatform {
    void onStart();
}

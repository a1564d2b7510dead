package com.selrivo.user.lifecycle;

/**
 * The platform side of the app's life cycle, made by AppController at start. The start task
 * checks it is there before it starts the platform handlers (device id, FCM, SMS, BLE).
 */
public class PlatformLifeCycleController {
}

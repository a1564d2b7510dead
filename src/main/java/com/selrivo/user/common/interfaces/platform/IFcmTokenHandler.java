package com.selrivo.user.common.interfaces.platform;

/** The platform part that obtains the FCM token. */
public interface IFcmTokenHandler {
}

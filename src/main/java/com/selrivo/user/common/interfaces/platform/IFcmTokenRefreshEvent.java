package com.selrivo.user.common.interfaces.platform;

/** Posted when the FCM token should be fetched and registered again. */
public interface IFcmTokenRefreshEvent {
}

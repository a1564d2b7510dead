package com.selrivo.user.common.interfaces.platform;

/** The platform part that handles incoming FCM messages. */
public interface IFcmMessagingHandler {
}

package com.selrivo.user.common.interfaces.platform;

/** Posted when the push sent by the notification test arrives. */
public interface ITestNotificationReceivedEvent {
}

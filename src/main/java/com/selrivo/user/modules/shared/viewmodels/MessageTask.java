package com.selrivo.user.modules.shared.viewmodels;

/**
 * Acknowledges the notification the app was opened from (NotificationAcknowledgeTask).
 */
public class MessageTask extends NotificationAcknowledgeTask {
    public MessageTask(SplashViewModel splashViewModel, String notificationId) {
        super(splashViewModel, notificationId);
    }
}

package com.selrivo.user.modules.shared.viewmodels;

/**
 * Acknowledges the notification the app was opened from (SplashViewModel$6).
 */
public class MessageTask extends SplashViewModel$6 {
    public MessageTask(SplashViewModel splashViewModel, String notificationId) {
        super(splashViewModel, notificationId);
    }
}

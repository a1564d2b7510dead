package com.selrivo.user.modules.shared.viewmodels;

/**
 * Run as the splash hands over to the home screen: registers the device for push messages
 * (GcmRegisterTask).
 */
public class StartHomeTask extends GcmRegisterTask {
    public StartHomeTask(SplashViewModel splashViewModel) {
        super(splashViewModel);
    }
}

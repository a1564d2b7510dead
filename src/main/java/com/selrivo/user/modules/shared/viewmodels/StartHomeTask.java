package com.selrivo.user.modules.shared.viewmodels;

/**
 * Run as the splash hands over to the home screen: registers the device for push messages
 * (SplashViewModel$2).
 */
public class StartHomeTask extends SplashViewModel$2 {
    public StartHomeTask(SplashViewModel splashViewModel) {
        super(splashViewModel);
    }
}

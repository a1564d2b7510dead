package com.selrivo.user.modules.shared.viewmodels;

/**
 * Makes the given flat the active one (SplashViewModel$5); the result comes back as the
 * set-active success or failure event.
 */
public class FlatChangeTask extends SplashViewModel$5 {
    public FlatChangeTask(SplashViewModel splashViewModel, String flatId) {
        super(splashViewModel, flatId);
    }
}

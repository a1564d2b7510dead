package com.selrivo.user.modules.shared.viewmodels;

/**
 * Makes the given flat the active one (ActiveFlatChangeTask); the result comes back as the
 * set-active success or failure event.
 */
public class FlatChangeTask extends ActiveFlatChangeTask {
    public FlatChangeTask(SplashViewModel splashViewModel, String flatId) {
        super(splashViewModel, flatId);
    }
}

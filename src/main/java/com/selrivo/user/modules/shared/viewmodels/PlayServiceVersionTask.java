package com.selrivo.user.modules.shared.viewmodels;

/**
 * Runs once Play services are known to be usable: starts the splash decision by publishing the
 * active flat (SplashViewModel$1).
 */
public class PlayServiceVersionTask extends SplashViewModel$1 {
    public PlayServiceVersionTask(SplashViewModel splashViewModel) {
        super(splashViewModel);
    }
}

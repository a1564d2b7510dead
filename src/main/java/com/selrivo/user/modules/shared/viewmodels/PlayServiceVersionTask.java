package com.selrivo.user.modules.shared.viewmodels;

/**
 * Runs once Play services are known to be usable: starts the splash decision by publishing the
 * active flat (SplashActiveFlatTask).
 */
public class PlayServiceVersionTask extends SplashActiveFlatTask {
    public PlayServiceVersionTask(SplashViewModel splashViewModel) {
        super(splashViewModel);
    }
}

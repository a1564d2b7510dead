package com.selrivo.user.modules.shared.viewmodels;

import com.selrivo.user.modules.flats.manager.FlatManager;

/**
 * Fetches family exit history for the given string, passed through unchanged.
 */
public class SplashViewModel$5 implements Runnable {
    public final String value;

    public SplashViewModel$5(SplashViewModel splashViewModel, String str) {
        this.value = str;
    }

    @Override
    public void run() {
        FlatManager.instance.fetchFamilyExitHistory(value);
    }
}

/*
 * A Runnable that reports the splash outcome through the view model's live data. If the app
 * controller is initialized, it posts the flat manager's active flat. Otherwise it posts "1" to
 * splashState.
 */
package com.selrivo.user.modules.shared.viewmodels;

import com.selrivo.user.app.AppController;
import com.selrivo.user.modules.flats.manager.FlatManager;

public class SplashActiveFlatTask implements Runnable {
    public final SplashViewModel viewModel;

    public SplashActiveFlatTask(SplashViewModel splashViewModel) {
        this.viewModel = splashViewModel;
    }

    @Override
    public void run() {
        if (AppController.getInstance().initialized) {
            // postValue allows this to run off the main thread. The return keeps splashState
            // unchanged on this path.
            this.viewModel.activeFlat.postValue(FlatManager.instance.activeFlat);
            return;
        }
        this.viewModel.splashState.postValue("1");
    }
}

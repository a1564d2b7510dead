/*
 * A Runnable that holds one flat id and, when an executor runs it, passes that id to the flat
 * manager's shared instance.
 */
package com.selrivo.user.modules.shared.viewmodels;

import com.selrivo.user.modules.flats.manager.FlatManager;

/**
 * Makes the given flat the active one, through FlatManager.setActiveFlat.
 */
public class ActiveFlatChangeTask implements Runnable {
    public final String flatId;

    /**
     * The view model argument is ignored. Only the flat id is kept.
     */
    public ActiveFlatChangeTask(SplashViewModel splashViewModel, String flatId) {
        this.flatId = flatId;
    }

    @Override
    public void run() {
        FlatManager.instance.setActiveFlat(flatId);
    }
}

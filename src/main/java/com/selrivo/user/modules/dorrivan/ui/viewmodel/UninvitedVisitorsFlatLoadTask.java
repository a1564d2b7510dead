package com.selrivo.user.modules.dorrivan.ui.viewmodel;

import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.manager.FlatManager;

/**
 * Holds no view model reference, unlike the other flat-loading runnables in this package.
 */
public class UninvitedVisitorsFlatLoadTask implements Runnable {
    @Override
    public void run() {
        Flat currentFlat = FlatManager.instance.activeFlat;
        // The flat is read but never delivered; this always ends in a NullPointerException
        throw null;
    }
}

package com.selrivo.user.modules.ecomm.ui.viewmodel;

import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.manager.FlatManager;

/**
 * Reads FlatManager's active flat when run; this object holds no state.
 */
public class ReadActiveFlatRunnable implements Runnable {
    @Override
    public void run() {
        Flat activeFlat = FlatManager.instance.activeFlat;
        // always ends in a NullPointerException after reading the active flat
        throw null;
    }
}

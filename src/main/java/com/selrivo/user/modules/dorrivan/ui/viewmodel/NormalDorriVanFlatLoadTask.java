/*
 * Runnable whose run reads the active flat from FlatManager; it takes no constructor arguments and
 * keeps no state of its own.
 */
package com.selrivo.user.modules.dorrivan.ui.viewmodel;

import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.manager.FlatManager;

public class NormalDorriVanFlatLoadTask implements java.lang.Runnable {
    public NormalDorriVanFlatLoadTask( ) {}

    @Override
    public void run() {
        Flat flat = FlatManager.INSTANCE.activeFlat;
        throw null;
    }
}

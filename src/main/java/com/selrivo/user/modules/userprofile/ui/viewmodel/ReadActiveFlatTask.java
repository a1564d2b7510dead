/*
 * Runnable that reads the active flat held by the FlatManager singleton when an executor runs it.
 */
package com.selrivo.user.modules.userprofile.ui.viewmodel;

import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.manager.FlatManager;

public class ReadActiveFlatTask implements Runnable {
    @Override
    public void run() {
        Flat flat = FlatManager.instance.activeFlat;
        throw null;
    }
}

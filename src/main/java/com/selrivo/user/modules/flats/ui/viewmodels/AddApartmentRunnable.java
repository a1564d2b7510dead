/*
 * Runs a single addApartment call on the flat manager singleton, passing null for all eight
 * arguments.
 */
package com.selrivo.user.modules.flats.ui.viewmodels;

import com.selrivo.user.modules.flats.manager.FlatManager;

public class AddApartmentRunnable implements Runnable {
    public AddApartmentRunnable() {
    }

    @Override
    public void run() {
        FlatManager.instance.addApartment(null, null, null, null, null, null, null, null);
    }
}

/*
 * Runnable whose run() calls ApartmentManager.instance.callResident2R with null for each of its
 * four arguments.
 */
package com.selrivo.user.modules.apartment.ui.viewmodel;

import com.selrivo.user.modules.apartment.manager.ApartmentManager;

public class CallResidentTask implements Runnable {
    @Override
    public void run() {
      ApartmentManager.instance.callResident2R(null,null,null,null);
    }
}

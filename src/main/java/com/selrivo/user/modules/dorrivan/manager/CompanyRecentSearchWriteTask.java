/*
 * Stores one recent company search item through the manager's database controller when run. It
 * posts no event afterwards, and as a Runnable it can be handed to an executor.
 */
package com.selrivo.user.modules.dorrivan.manager;

import com.selrivo.user.modules.dorrivan.entity.CompanyRecentSearchItem;

public class CompanyRecentSearchWriteTask implements Runnable {
    public final DorriVanManager manager;
    public final CompanyRecentSearchItem item;

    public CompanyRecentSearchWriteTask(DorriVanManager dorriVanManager, CompanyRecentSearchItem companyRecentSearchItem) {
        this.manager = dorriVanManager;
        this.item = companyRecentSearchItem;
    }


    @Override
    public void run() {
        this.manager.dbController.storeRecentSearchItem(this.item);
    }
}

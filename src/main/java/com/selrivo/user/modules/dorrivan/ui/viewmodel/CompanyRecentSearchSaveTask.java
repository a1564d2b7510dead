/*
 * Builds a recent-search record from the picked company and queues its write on the manager's
 * executor. The record is filled on the thread that runs this task, and only the write is
 * deferred.
 */
package com.selrivo.user.modules.dorrivan.ui.viewmodel;

import com.selrivo.user.common.entity.Company;
import com.selrivo.user.modules.dorrivan.entity.CompanyRecentSearchItem;
import com.selrivo.user.modules.dorrivan.manager.DorriVanManager;
import com.selrivo.user.modules.dorrivan.manager.CompanyRecentSearchWriteTask;
import com.selrivo.user.utilities.logging.Log;

public class CompanyRecentSearchSaveTask implements Runnable {
    public final Company company;

    public CompanyRecentSearchSaveTask(DorriVanKidViewModel dorriVanKidViewModel, Company company) {
        this.company = company;
    }

    @Override
    public void run() {
        CompanyRecentSearchItem companyRecentSearchItem = new CompanyRecentSearchItem();
        // Company id "0" is stored as "1", and any other id, such as "42", is copied as is. A null
        // id throws NullPointerException here.
        if (this.company.getCompanyId().equalsIgnoreCase("0")) {
            companyRecentSearchItem.setCompanyId("1");
        } else {
            companyRecentSearchItem.setCompanyId(this.company.getCompanyId());
        }
        companyRecentSearchItem.setDpGroup(this.company.getDpGroup());
        companyRecentSearchItem.setCompanyName(this.company.getCompanyName());
        companyRecentSearchItem.setRecentSearchItem(true);
        // The save time is the current epoch milliseconds, written as a decimal string.
        companyRecentSearchItem.setDateSaved(String.valueOf(System.currentTimeMillis()));
        DorriVanManager manager = DorriVanManager.instance;
        Log.instance.log("DorriVanManager", "saveCompanyRecentSearchItem");
        manager.businessExecutor.execute(new CompanyRecentSearchWriteTask(manager, companyRecentSearchItem));
    }
}

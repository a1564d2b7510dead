/*
 * Saves one chosen company and one other category together as visiting-help recent items, through
 * the manager's database controller, when run. Both values are passed through unchanged. The task
 * posts no event, so it reports no outcome to callers.
 */
package com.selrivo.user.modules.dorrivan.manager;

import com.selrivo.user.modules.dorrivan.entity.VHelpCompany;
import com.selrivo.user.modules.dorrivan.entity.VHelpOtherCategory;

public class VisitingHelpRecentItemsWriteTask implements Runnable {
    public final DorriVanManager manager;
    public final VHelpCompany company;
    public final VHelpOtherCategory category;

    public VisitingHelpRecentItemsWriteTask(DorriVanManager dorriVanManager, VHelpCompany vHelpCompany, VHelpOtherCategory vHelpOtherCategory) {
        this.manager = dorriVanManager;
        this.company = vHelpCompany;
        this.category = vHelpOtherCategory;
    }


    @Override
    public void run() {
        this.manager.dbController.saveVisitingHelpRecentItems(this.company, this.category);
    }
}

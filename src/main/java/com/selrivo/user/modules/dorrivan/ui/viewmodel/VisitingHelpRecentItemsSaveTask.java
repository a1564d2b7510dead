/*
 * Holds a picked visiting-help company and other category, both stored by reference as given. When
 * run, it queues a write task built from both on the manager's executor, so the save happens there
 * and not on the thread running this task.
 */
package com.selrivo.user.modules.dorrivan.ui.viewmodel;

import com.selrivo.user.modules.dorrivan.entity.VHelpCompany;
import com.selrivo.user.modules.dorrivan.entity.VHelpOtherCategory;
import com.selrivo.user.modules.dorrivan.manager.DorriVanManager;
import com.selrivo.user.modules.dorrivan.manager.VisitingHelpRecentItemsWriteTask;

public class VisitingHelpRecentItemsSaveTask implements Runnable {
    public final VHelpCompany company;
    public final VHelpOtherCategory otherCategory;

    public VisitingHelpRecentItemsSaveTask(DorriVanKidViewModel dorriVanKidViewModel, VHelpCompany vHelpCompany, VHelpOtherCategory vHelpOtherCategory) {
        this.company = vHelpCompany;
        this.otherCategory = vHelpOtherCategory;
    }

    @Override
    public void run() {
        DorriVanManager manager = DorriVanManager.instance;
        manager.businessExecutor.execute(new VisitingHelpRecentItemsWriteTask(manager, this.company, this.otherCategory));
    }
}

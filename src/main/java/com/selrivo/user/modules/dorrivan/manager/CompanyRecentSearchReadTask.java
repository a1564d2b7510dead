/*
 * Loads the stored recent company searches through the manager's database controller on whatever
 * thread runs it, and hands them to subscribers as an asynchronous success event. The manager's
 * onStart must already have set its dbController and eventBus.
 */
package com.selrivo.user.modules.dorrivan.manager;

import com.selrivo.user.modules.dorrivan.entity.CompanyRecentSearchItem;
import com.selrivo.user.modules.dorrivan.events.manager.ICompanyRecentSearchSuccessEvent;

import java.util.List;

public class CompanyRecentSearchReadTask implements Runnable {
    public final DorriVanManager manager;

    public CompanyRecentSearchReadTask(DorriVanManager dorriVanManager) {

        this.manager = dorriVanManager;
    }


    @Override
    public void run() {
        final List<CompanyRecentSearchItem> recentItems = this.manager.dbController.getCompanyRecentRearchItem();
        // An empty list posts nothing, so subscribers get no event instead of an empty one.
        if (!recentItems.isEmpty()) {
            this.manager.eventBus.postAsync(new ICompanyRecentSearchSuccessEvent() {
                @Override
                public List<CompanyRecentSearchItem> getCompanyRecentSearchItems() {
                    return recentItems;
                }
            });
        }
    }
}

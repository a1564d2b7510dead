/*
 * Reads the cached visiting-help categories, companies and other categories from the manager's
 * database controller. It republishes them as one asynchronous IVisitingHelpDataEvent, the same
 * event type the manager posts after saving fresh engine data. The manager's onStart must have set
 * dbController and eventBus before this runs.
 */
package com.selrivo.user.modules.dorrivan.manager;

import com.selrivo.user.modules.dorrivan.entity.VHCategoryEntity;
import com.selrivo.user.modules.dorrivan.entity.VisitingHelpCompanyNameEntity;
import com.selrivo.user.modules.dorrivan.entity.VisitingHelpOtherCategoryEntity;
import com.selrivo.user.modules.dorrivan.events.manager.IVisitingHelpDataEvent;

import java.util.List;

public class VisitingHelpDataReadTask implements Runnable {
    public final DorriVanManager manager;

    public VisitingHelpDataReadTask(DorriVanManager dorriVanManager) {
        this.manager = dorriVanManager;
    }

    @Override
    public void run() {
        final List<VHCategoryEntity> categories = this.manager.dbController.getVHelpCategories();
        final List<VisitingHelpCompanyNameEntity> companies = this.manager.dbController.getVhelpCompanies();
        final List<VisitingHelpOtherCategoryEntity> vhOtherCategories = this.manager.dbController.getVhOtherCategories();
        // Only the categories list decides whether anything is posted. If it is null or empty,
        // nothing is sent, even when companies or other categories are cached. Otherwise the other
        // two lists go out exactly as read, null included.
        if (categories != null && !categories.isEmpty()) {
            this.manager.eventBus.postAsync(new IVisitingHelpDataEvent() {
                @Override
                public List<VHCategoryEntity> getVhCategories() {
                    return categories;
                }

                @Override
                public List<VisitingHelpCompanyNameEntity> getVhCompanies() {
                    return companies;
                }

                @Override
                public List<VisitingHelpOtherCategoryEntity> getVhOtherCategories() {
                    return vhOtherCategories;
                }
            });
        }
    }
}

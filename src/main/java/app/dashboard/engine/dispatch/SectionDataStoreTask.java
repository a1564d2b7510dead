/*
 * Reads the event's section data and rebuilds each category with a copied widget list. The flat id
 * stored inside SectionData comes from the section data itself, while the flat id that keys the
 * store or clear call comes from the event.
 */
package app.dashboard.engine.dispatch;

import com.selrivo.user.modules.dashboard.manager.DashboardManager;

import java.util.ArrayList;

/**
 * Copies the section data of a successful engine event and stores it for the flat, or clears the flat's
 * section data when none came back.
 */
public final class SectionDataStoreTask implements Runnable {
    public final DashboardManager dashboardManager;

    public final com.selrivo.user.modules.dashboard.events.ISectionHSSuccessEngineEvent event;

    public SectionDataStoreTask(final DashboardManager dashboardManager, final com.selrivo.user.modules.dashboard.events.ISectionHSSuccessEngineEvent event) {
        this.dashboardManager = dashboardManager;
        this.event = event;
    }


        @Override
        public void run() {
            // This list starts empty, so section data whose category list is empty is still
            // stored, as a section with no categories.
            java.util.ArrayList<com.selrivo.user.modules.dashboard.entity.SectionCategoryData> sectionCategoryData = new java.util.ArrayList<>();
            if (event.getSectionData() != null && event.getSectionData().getSectionCategoryList() != null) {
                for (com.selrivo.user.modules.dashboard.entity.SectionCategoryData card :
                        event.getSectionData().getSectionCategoryList()) {
                    // Only the list is copied, not the widgets, so adding or removing widgets in
                    // the event afterwards does not change the stored category.
                    ArrayList widgets = new ArrayList<>(card.getWidgets());
                    sectionCategoryData.add(new com.selrivo.user.modules.dashboard.entity.SectionCategoryData(card.getType(), widgets));
                }
                com.selrivo.user.modules.dashboard.entity.SectionData sectionData = new com.selrivo.user.modules.dashboard.entity.SectionData(sectionCategoryData, event.getSectionData().getFlatId(), event.getSectionData().getExpiresBy());
                dashboardManager.homeDbController.storeSectionData(sectionData, event.getFlatId());
            } else {
                // Reached when the event has no section data or no category list, so the flat's
                // old section data is removed rather than kept.
                dashboardManager.homeDbController.clearSectionDataOfFlat(event.getFlatId());
            }
        }

}

/*
 * Declares the save, read and clear operations for cached home-screen data. Most data is saved per
 * flat, with the society and occupancy type passed alongside. Admin and local-service banners are
 * read and cleared per society, and visitor data per flat and user. getHomeStaticData returns the
 * stored entity rather than the parsed model.
 */
package com.selrivo.user.modules.dashboard.entity;


/** What the dashboard manager asks of its local store. */
public interface IHomeDbController {
    void storeHomeScreenData(HomeScreenData homeScreenData, String flatId, String societyId, String occupancyType);
    void storeAdminBanners(CarouselData carouselData, String flatId, String societyId, String occupancyType);
    void storeLocalServicesBanners(CarouselData carouselData, String flatId, String societyId, String occupancyType);
    void storeCarouselData(CarouselData carouselData, String flatId, String societyId, String occupancyType);
    void storeVisitorData(VisitorsData visitorsData, String flatId, String userId);
    void storeHomeStaticData(HomeStaticData homeStaticData, String flatId);
    String[] getAllFlatIds();
    CarouselData getCarouselDataByFlatId(String flatId);
    /**
     * Banners are read by society only, although the store methods also receive a flat id.
     */
    CarouselData getLocalServicesBanners(String societyId);
    CarouselData getAdminBanners(String societyId);
    HomeScreenData getHomeScreenData(String flatId);
    HomeStaticDbEntity getHomeStaticData(String flatId);
    VisitorsData getVisitorData(String flatId, String userId);
    void clearForParticularFlat(String flatId);
    /**
     * Answers whether the flat's stored data was saved under the given occupancy type, the value
     * that several store methods take as their last argument.
     */
    boolean hasSameOccupancyStored(String flatId, String occupancType);
    void clearCarouselDataOfFlat(String flatId);
    void clearLocalServicesBannersOfSociety(String societyId);
    void clearAdminBannersOfSociety(String societyId);
    void clearStaticHomeData(String flatId);
    void clearHomeScreenDataOfFlat(String flatId);
    void clearVisitorDataOfFlat(String flatId, String residentId);
    void clearAllCarouselData();
    void clearAllLaunchPadData();
    void clearAll();
    WidgetData getWidgetData(String flatId);
    void storeWidgetData(WidgetData widgetData, String flatId, String societyId, String occupancyType);
    void updateWidgetData(HomeScreenWidget homeScreenWidget, String flatId);
    void clearWidgetDataOfFlat(String flatId);
    void storeSectionData(SectionData section, String flatId);
    SectionData getCommerceAndPayments(String flatId);
    void clearSectionDataOfFlat(String flatId);
}

/*
 * Lists the loading operations the dashboard relies on, one per kind of data: visitors, the
 * activity feed, cards, widgets, flat info, campaigns, unread chat counts and more. Every method
 * returns void, so results reach callers by some path other than a return value.
 */
package com.selrivo.user.modules.dashboard.engine;

import com.selrivo.user.modules.dashboard.entity.FeedRequest;
import com.selrivo.user.modules.dashboard.entity.SectionHSRequest;

public interface IDashboardEngine {
    void loadVisitorsData(String userId , String flatId);

    void loadActivityFeed(FeedRequest feedRequest);
    void loadSmartAccessToken(String userId, String flatId, String societyId);

    void loadEducationCards(String userId, String flatId, String societyType);

    void onStart();

    void getHomeStaticData(String localization);

    void loadWidgetData(String userid, String flatid, String DeviceId, String appVersion, String deviceType, String flatId);

    void loadFlatInfo(String userId, String flagId);

    void loadRecommendedVersion(String userId);

    void loadExclusionUrls();

    /**
     * Takes the same FeedRequest type as loadActivityFeed, so one request object can drive both a
     * first load and a refresh.
     */
    void refreshActivityFeed(FeedRequest feedRequest);

    void loadCampaign(boolean isPromotions, boolean anyButton, String userId, String societyId,
                      String version, String deviceType, String flatId, String notificationId);

    void loadUnreadChatCount(String societyId);

    void loadHomeSection(SectionHSRequest sectionHSRequest);

}

/*
 * Keeps the home dashboard's state in LiveData fields, which event-bus subscribers fill from
 * success and failure events for the carousel, widgets, sections, static content, visitors and
 * communities. The public methods hand tasks to businessExecutor and return nothing; any outcome
 * must come back later as a posted event that a subscriber turns into a LiveData value. Before
 * widget lists are published, entries with an invalid action type and FEATURE entries with an
 * invalid call-to-action are removed. Most failure handlers publish empty lists or an error
 * string, so observers receive a value rather than keeping stale data. The cold and warm trace
 * handlers stop their performance traces only once three finish flags are all set, then clear
 * those flags.
 */
package com.selrivo.user.modules.dashboard.ui.viewmodels

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import app.async.tasks.OccupantSyncTask
import app.async.tasks.SpotlightMetricSendTask
import app.async.tasks.SpotlightPositionMetricTask
import com.selrivo.user.common.platform.FirebasePerformanceUtil
import com.selrivo.user.common.preferences.SavePref
import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.modules.apartment.entity.Community
import com.selrivo.user.modules.apartment.entity.CommunityItem
import com.selrivo.user.modules.apartment.events.manager.IGetCommunityDataFailureManager
import com.selrivo.user.modules.apartment.events.manager.IGetCommunityDataSuccessManager
import com.selrivo.user.modules.dashboard.entity.ACTIONTYPES
import com.selrivo.user.modules.dashboard.entity.CarouselData
import com.selrivo.user.modules.dashboard.entity.DailyHelpList
import com.selrivo.user.modules.dashboard.entity.FEATURES
import com.selrivo.user.modules.dashboard.entity.Feed
import com.selrivo.user.modules.dashboard.entity.HomeScreenWidget
import com.selrivo.user.modules.dashboard.entity.SectionCategoryData
import com.selrivo.user.modules.dashboard.entity.SectionData
import com.selrivo.user.modules.dashboard.entity.StaticData
import com.selrivo.user.modules.dashboard.entity.VisitorListItem
import com.selrivo.user.modules.dashboard.entity.VisitorsData
import com.selrivo.user.modules.dashboard.entity.WidgetData
import com.selrivo.user.modules.dashboard.entity.Widgets
import com.selrivo.user.modules.dashboard.entity.isInvalidActionType
import com.selrivo.user.modules.dashboard.entity.isInvalidFeature
import com.selrivo.user.modules.dashboard.events.ColdStartTraceState
import com.selrivo.user.modules.dashboard.events.FirebasePerformanceEvents
import com.selrivo.user.modules.dashboard.events.ICarouselDataFailedManagerEvent
import com.selrivo.user.modules.dashboard.events.ICarouselDataSuccessManagerEvent
import com.selrivo.user.modules.dashboard.events.IHomeStaticDataManagerFailureEvent
import com.selrivo.user.modules.dashboard.events.IHomeStaticDataManagerSuccessEvent
import com.selrivo.user.modules.dashboard.events.ISectionHSManagerEvent
import com.selrivo.user.modules.dashboard.events.ISectionHSSuccessManagerEvent
import com.selrivo.user.modules.dashboard.events.IVisitorsDataFailedManagerEvent
import com.selrivo.user.modules.dashboard.events.IVisitorsDataSuccessManagerEvent
import com.selrivo.user.modules.dashboard.events.IWidgetDataFailedManagerEvent
import com.selrivo.user.modules.dashboard.events.IWidgetDataSuccessManagerEvent
import com.selrivo.user.modules.dashboard.events.WarmStartTraceState
import com.selrivo.user.modules.dashboard.ui.CommunityUtils
import com.selrivo.user.modules.dashboard.ui.FeedAdsUtils
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.metrics.entity.MetricRequest
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Subscriber methods call LiveData.setValue, which must run on the main thread, so they take
 * their events on the main thread.
 */
class HomeScreenViewModel(eventBus: IEventbus, businessExecutor: IBusinessExecutor) :
    BaseViewModel(eventBus, businessExecutor) {
    /**
     * Replaced only when onCarouselDataSuccess finds the incoming items differ from the current
     * ones; otherwise carouselUnchanged is signalled instead.
     */
    val carouselData: MutableLiveData<CarouselData> = MutableLiveData<CarouselData>()
    val carouselErrorMessage: MutableLiveData<String> = MutableLiveData<String>()
    val greetingMessage: MutableLiveData<String> = MutableLiveData<String>()
    val visitorsList: MutableLiveData<List<VisitorListItem>> =
        MutableLiveData<List<VisitorListItem>>()
    val widgetsData: MutableLiveData<WidgetData> = MutableLiveData<WidgetData>()
    val widgetErrorMessage: MutableLiveData<String> = MutableLiveData<String>()
    val neighbourhoodWidgets: MutableLiveData<ArrayList<Widgets>> =
        MutableLiveData<ArrayList<Widgets>>()
    val storesWidgets: MutableLiveData<ArrayList<Widgets>> = MutableLiveData<ArrayList<Widgets>>()
    val paymentWidgets: MutableLiveData<ArrayList<Widgets>> = MutableLiveData<ArrayList<Widgets>>()
    val sectionErrorMessage: MutableLiveData<String> = MutableLiveData<String>()
    val testimonialsData: MutableLiveData<List<StaticData>> =
        MutableLiveData<List<StaticData>>()
    val videoData: MutableLiveData<List<StaticData>> =
        MutableLiveData<List<StaticData>>()
    /**
     * fetchVisitorsData reads this value, so it must be set before that call queues anything.
     */
    val flat: MutableLiveData<Flat> = MutableLiveData<Flat>()
    /**
     * Set to true when an incoming carousel matches the current one item by item; nothing in this
     * class sets it back to false.
     */
    val carouselUnchanged: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    /**
     * Queues an occupant sync task with the current flat; no result is returned to the caller.
     */
    fun fetchVisitorsData(
        mobile: String?,
        userid: String,
        flatId: String,
        deviceType: String,
        appVersion: String,
        forceRefresh: Boolean
    ) {
        // When no flat has been set, the method returns without queuing a task.
        val currentFlat = flat.getValue()
        if (currentFlat != null)
            businessExecutor.execute(
                OccupantSyncTask(
                    mobile,
                    userid,
                    flatId,
                    currentFlat,
                    deviceType,
                    appVersion,
                    forceRefresh
                )
            )
    }

    /**
     * Changes the given list in place and returns that same instance. Example: [A with an invalid
     * action type, B of type FEATURE with an invalid call_to_action, C of type FEATURE with a
     * valid one] becomes [C].
     */
    private fun filterInvalidWidgets(widgetsList: ArrayList<Widgets>): ArrayList<Widgets> {
        // Matches are collected first and removed after the loops, so the list is never changed
        // while it is being iterated.
        val removeFields: MutableList<Widgets> = ArrayList<Widgets>()
        for (widgets: Widgets in widgetsList) {
            if (isInvalidActionType(widgets.action?.action_type)) {
                removeFields.add(widgets)
            }
        }
        //Filtering LaunchPadAction
        val actionFeatureFilterList: MutableList<Widgets> = ArrayList<Widgets>()
        for (widgetList: Widgets in widgetsList) {
            if (widgetList.action?.action_type == ACTIONTYPES.FEATURE.name) {
                actionFeatureFilterList.add(widgetList)
            }
        }
        // Only widgets that passed the FEATURE match are checked here; widgets with other action
        // types keep any call_to_action.
        val callToActionFilter: MutableList<Widgets> = ArrayList<Widgets>()
        for (widgetList: Widgets in actionFeatureFilterList) {
            if (isInvalidFeature(widgetList.action?.call_to_action)) {
                callToActionFilter.add(widgetList)
            }
        }

        // removeAll matches by equals, so every element equal to a flagged widget is removed,
        // duplicates included.
        widgetsList.removeAll(removeFields)
        widgetsList.removeAll(callToActionFilter)
        return widgetsList
    }

    /**
     * Queues a spotlight position metric for one campaign; referenceScreen may be null.
     */
    fun sendCampaignStatus(
        status: String,
        precedence: Int,
        campaignId: String,
        referenceScreen: String?
    ) {
        businessExecutor.execute(SpotlightPositionMetricTask(status, precedence, campaignId, referenceScreen))
    }

    /**
     * Queues the prepared metric request unchanged.
     */
    fun postSpotLightMetrics(spotLightMetricRequest: MetricRequest) {
        businessExecutor.execute(SpotlightMetricSendTask(spotLightMetricRequest))
    }

    /**
     * A failure publishes an empty list, so observers see no communities rather than an earlier
     * result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getCommunityDataFailureManager(getCommunityDataFailureManager: IGetCommunityDataFailureManager?) {
        Log.info(TAG, "getCommunityDataFailureManager")
        communities.setValue(ArrayList<Community>())
    }


    val communities: MutableLiveData<ArrayList<Community>> = MutableLiveData<ArrayList<Community>>()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getCommunityDataSuccessManager(communityDataSuccessManager: IGetCommunityDataSuccessManager) {
        Log.info(TAG, "getCommunityDataSuccessManager")
        // The manager's list may hold null entries; they are dropped before conversion.
        val communities1: MutableList<CommunityItem?> = communityDataSuccessManager.communities
        communities.setValue(CommunityUtils.toCommunities(communities1.filterNotNull()))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCarouselDataFailed(carouselFailedManagerEvent: ICarouselDataFailedManagerEvent) {
        // Only the error message is published; carouselData keeps its previous value.
        carouselErrorMessage.setValue(carouselFailedManagerEvent.errorMessage)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCarouselDataSuccess(carouselSuccessManagerEvent: ICarouselDataSuccessManagerEvent) {
        // With no current carousel, the new value is published as it is, even if it is null.
        val currentData = carouselData.getValue()
        val newData = carouselSuccessManagerEvent.carouselData

        if (currentData != null) {
            // A null incoming carousel clears an existing one.
            if (newData != null) {
                val currentItems = currentData.items
                val newItems = newData.items

                // Check if items are different
                if (currentItems == null || newItems == null || newItems.size != currentItems.size) {
                    carouselData.setValue(newData)
                } else if (newItems.isEmpty()) {
                    carouselData.setValue(newData)
                } else {
                    // Items are compared with equals, index by index; the first mismatch publishes
                    // and returns. Example: current [a, b] and new [a, c] differ at index 1, so
                    // newData is published.
                    for (i: Int in newItems.indices) {
                        if (currentItems.get(i) != newItems.get(i)) {
                            carouselData.setValue(newData)
                            return
                        }
                    }
                    // Reached only when the sizes match, the lists are non-empty and every item is
                    // equal; the existing carouselData object stays in place.
                    carouselUnchanged.setValue(true)
                }
            } else {
                carouselData.setValue(null)
            }
        } else {
            carouselData.setValue(newData)
        }
    }


    /**
     * Has no threadMode, so EventBus calls it on the thread that posted the event. It acts only
     * when the event's state is non-null and the payment-and-commerce, visitor and spotlight flags
     * are all set.
     */
    @Subscribe
    fun onFirebaseColdTrace(firebaseColdTrace: FirebasePerformanceEvents.IColdStartState) {
        if (firebaseColdTrace.state != null
            && ColdStartTraceState.isPaymentAndCommerceFinished() && ColdStartTraceState.isVisitorFinished()
            && ColdStartTraceState.isSpotLightFinished()
        ) {
            // commit writes the preference synchronously and blocks the calling thread until the
            // write finishes.
            val editor: SharedPreferences.Editor = SavePref().prefs.edit()
            editor.putBoolean("IS_COLD_START", false)
            editor.commit()
            val perfTrace3 = FirebasePerformanceUtil.perfTrace3
            // The field is nulled after stopping, so a repeated event finds null and the safe call
            // skips stop.
            perfTrace3?.stop()
            FirebasePerformanceUtil.perfTrace3 = null
            Log.info("Trace", "Stop Cold Trace")
            val perfTrace7 = FirebasePerformanceUtil.perfTrace7
            perfTrace7?.stop()
            FirebasePerformanceUtil.perfTrace7 = null
            Log.info("Trace", "Home Frag Stop Cold Trace")
            // Clearing all three flags means a later cycle must set each one again before the
            // traces are touched.
            ColdStartTraceState.setSpotLightFinished(false)
            ColdStartTraceState.setVisitorFinished(false)
            ColdStartTraceState.setPaymentAndCommerceFinished(false)
        }
    }

    /**
     * Mirrors the cold-start handler for traces 4 and 8 and the warm-start flags, but writes no
     * preference.
     */
    @Subscribe
    fun onFirebaseWarmTrace(firebaseWarmTrace: FirebasePerformanceEvents.IWarmStartState) {
        if (firebaseWarmTrace.state != null
            && WarmStartTraceState.isPaymentAndCommerceFinished() && WarmStartTraceState.isVisitorFinished()
            && WarmStartTraceState.isSpotLightFinished()
        ) {
            val perfTrace4 = FirebasePerformanceUtil.perfTrace4
            perfTrace4?.stop()
            FirebasePerformanceUtil.perfTrace4 = null
            Log.info("Trace", "Stop Warm Trace")
            val perfTrace8 = FirebasePerformanceUtil.perfTrace8
            perfTrace8?.stop()
            FirebasePerformanceUtil.perfTrace8 = null
            Log.info("Trace", "Home Frag Stop Warm Trace")
            WarmStartTraceState.setSpotLightFinished(false)
            WarmStartTraceState.setVisitorFinished(false)
            WarmStartTraceState.setPaymentAndCommerceFinished(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeStaticDataFailure(homeStaticDataManagerFailureEvent: IHomeStaticDataManagerFailureEvent) {
        // Both lists are cleared so neither section keeps content from an earlier load.
        testimonialsData.setValue(emptyList())
        videoData.setValue(emptyList())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeStaticDataSuccess(homeStaticDataManagerSuccessEvent: IHomeStaticDataManagerSuccessEvent) {
        // Entries are split by exact type match, and entries of any other type are dropped.
        // Example: [TESTIMONIALS t, VIDEO v, OTHER x] gives testimonials [t] and videos [v]; null
        // staticData gives two empty lists.
        val staticData = homeStaticDataManagerSuccessEvent.staticData
        val testimonials = staticData?.filter { it.staticDataType == "TESTIMONIALS" }
        val videos = staticData?.filter { it.staticDataType == "VIDEO" }
        testimonialsData.setValue(testimonials ?: emptyList())
        videoData.setValue(videos ?: emptyList())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSectionHSDataFailure(sectionHSManagerEvent: ISectionHSManagerEvent) {
        sectionErrorMessage.setValue(sectionHSManagerEvent.errorMessage)
    }

    /**
     * Gathers widgets into three lists by category type, joining categories of the same type in
     * list order. All three LiveData values are published every time, each one empty when
     * sectionData or its category list is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSectionHSDataSuccess(sectionHSSuccessManagerEvent: ISectionHSSuccessManagerEvent) {
        val paymentWidgetsList: ArrayList<Widgets> = ArrayList<Widgets>()
        val neighbourhoodWidgetsList: ArrayList<Widgets> = ArrayList<Widgets>()
        val storesWidgetsList: ArrayList<Widgets> = ArrayList<Widgets>()
        val sectionData: SectionData? = sectionHSSuccessManagerEvent.sectionData

        sectionData?.sectionCategoryList?.let { categories ->
            (categories.filter { it.type == "PAYMENT" })
                .forEach { item: SectionCategoryData ->
                    item.widgets?.let {
                        // The returned list is ignored because filterInvalidWidgets removes
                        // entries from the category's own list, which is then copied into the
                        // result.
                        filterInvalidWidgets(it)
                        paymentWidgetsList.addAll(it)
                    }
                }
            (categories.filter { it.type == "NEIGHBOURHOOD" })
                .forEach { item: SectionCategoryData ->
                    item.widgets?.let {
                        filterInvalidWidgets(it)
                        neighbourhoodWidgetsList.addAll(it)
                    }
                }
            (categories.filter { it.type == "STORES" })
                .forEach { item: SectionCategoryData ->
                    item.widgets?.let {
                        filterInvalidWidgets(it)
                        storesWidgetsList.addAll(it)
                    }
                }
        }

        paymentWidgets.setValue(paymentWidgetsList)
        neighbourhoodWidgets.setValue(neighbourhoodWidgetsList)
        storesWidgets.setValue(storesWidgetsList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVisitorsDataFailure(iVisitorsDataFailedManagerEvent: IVisitorsDataFailedManagerEvent) {
        // Publishes an empty list so the visitor section clears rather than showing old entries.
        Log.info(TAG, "getVisitorsData: onVisitorsDataFailure")
        val visitorsDataList = ArrayList<VisitorListItem>()
        visitorsList.setValue(visitorsDataList)
    }

    /**
     * Builds one list with daily-help entries first and other visitors after them, skipping null
     * entries. Null visitorsData, cardData or visitors still results in an empty list being
     * published.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVisitorsDataSuccess(iVisitorsDataSuccessManagerEvent: IVisitorsDataSuccessManagerEvent) {
        val data: VisitorsData? = iVisitorsDataSuccessManagerEvent.visitorsData
        val visitorList = ArrayList<VisitorListItem>()
        if (data != null) {
            val visitors = data.cardData?.visitors
            visitors?.let {
                val dailyHelpList = it.dailyHelpList
                if (!dailyHelpList.isEmpty()) {
                    for (dailyHelp: DailyHelpList? in dailyHelpList) {
                        if (dailyHelp != null) {
                            // Daily-help items pass 3, the DailyHelpList and null for the feed
                            // slot; other-visitor items below pass 4, null and the built feed UI.
                            val visitorListItem = VisitorListItem(
                                3,
                                dailyHelp.pic,
                                dailyHelp.name,
                                dailyHelp.status,
                                dailyHelp.statusColor,
                                dailyHelp,
                                null
                            )
                            visitorList.add(visitorListItem)
                        }
                    }
                }

                val otherVisitorList = it.otherVisitorsList
                if (!otherVisitorList.isEmpty()) {
                    for (visitor: Feed? in otherVisitorList) {
                        if (visitor != null) {
                            // Picture, title and status text and colour come from the built feed
                            // UI, not directly from the Feed.
                            val activityFeedUi = FeedAdsUtils.createActivityFeedUi(visitor)
                            val visitorData = VisitorListItem(
                                4,
                                activityFeedUi.mainPic,
                                activityFeedUi.title,
                                activityFeedUi.status.statusText,
                                activityFeedUi.status.statusColor,
                                null,
                                activityFeedUi
                            )
                            visitorList.add(visitorData)
                        }
                    }
                }
            }
        }
        // Published once, after both loops have finished, so observers see only the complete list.
        visitorsList.setValue(visitorList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWidgetDataFailed(iWidgetDataFailedManagerEvent: IWidgetDataFailedManagerEvent) {
        // Only the error message is published; widgetsData keeps its previous value.
        widgetErrorMessage.setValue(iWidgetDataFailedManagerEvent.errorMessage)
    }

    /**
     * Removes invalid widgets from the received data, then publishes it, or an empty WidgetData
     * when the event carries none.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWidgetDataSuccess(widgetSuccessListener: IWidgetDataSuccessManagerEvent) {
        Log.info(TAG, "onWidgetDataSuccess: ")
        val widgets: WidgetData? = widgetSuccessListener.widgetsData
        var updatedWidgets: WidgetData? = null
        if (widgets != null) {
            updatedWidgets = widgets.copy()
            if (!updatedWidgets.data.isNullOrEmpty()) {
                // The cast requires data to be an ArrayList at runtime, since entries are removed
                // from it in place below.
                val list = updatedWidgets.data as ArrayList<HomeScreenWidget>
                val actionTypeFilterList =
                    list.filter { isInvalidActionType(it.widgetAction?.actionType) }
                val actionFeatureFilterList =
                    list.filter { it.widgetAction?.actionType == ACTIONTYPES.FEATURE.name }
                // Widgets whose actionId is BRAND_PAGE skip the call-to-action check, but they are
                // still removed if their action type is invalid. Example: a FEATURE widget with
                // actionId BRAND_PAGE and an invalid callToAction is kept.
                val callToActionFilter =
                    actionFeatureFilterList.filter { widgetData ->
                        if (widgetData.widgetAction?.actionId == FEATURES.BRAND_PAGE.name) {
                            return@filter false
                        } else return@filter isInvalidFeature(widgetData.widgetAction?.callToAction)
                    }
                list.removeAll(actionTypeFilterList)
                list.removeAll(callToActionFilter)
                updatedWidgets.data = list
            }
        }
        // A null event payload publishes a default WidgetData, so observers never receive null
        // from this handler.
        widgetsData.setValue(updatedWidgets ?: WidgetData())
    }

    companion object {
        /**
         * Tag passed to Log.info by the community, visitor and widget handlers.
         */
        private const val TAG = "HomeScreenViewModel"
    }
}

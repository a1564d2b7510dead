/*
 * Holds the dashboard screen's state as public MutableLiveData fields that the UI observes. Three
 * of them are filled from event-bus events taken on the main thread: the admin society list, the
 * unread chat and missed-call count, and the user info. User actions become tasks run on the
 * business executor, such as P2P config for a flat or a dashboard query for a message. The view
 * model also fires a tracking pixel through Glide and posts screen-view metric events on the bus.
 */
package com.selrivo.user.modules.dashboard.ui.viewmodels

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.selrivo.user.app.AppController
import com.selrivo.user.common.entity.ContentWrapper
import com.selrivo.user.common.tasks.ContactModel
import com.selrivo.user.common.ui.viewmodel.CreateAttachViewModel
import com.selrivo.user.modules.admin.entity.AdminSocietyListEntity
import com.selrivo.user.modules.admin.events.manager.IAdminSocietyListSuccessManager
import com.selrivo.user.modules.apartment.entity.Community
import com.selrivo.user.modules.dashboard.entity.ChatAndMissedCallsCountEntity
import com.selrivo.user.modules.dashboard.entity.HomeEffect
import com.selrivo.user.modules.dashboard.entity.VisitorListItem
import com.selrivo.user.modules.dashboard.events.IUnreadChatMissedCallsCountManagerSuccess
import com.selrivo.user.modules.flats.entity.AllFlat
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.shared.viewmodels.UserInfoLiveData
import com.selrivo.user.modules.userprofile.events.manager.IUserInfoEvent
import com.selrivo.user.utilities.GlideApp
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor
import app.async.tasks.P2PConfigTask
import app.startup.CustomMetricEvent
import app.async.tasks.DashboardQueryTask
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe

/**
 * Hilt supplies the event bus and the executor, and both are passed straight to the base view
 * model.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    eventbus: IEventbus,
    businessExecutor: IBusinessExecutor
) : CreateAttachViewModel(eventbus, businessExecutor) {

    @JvmField val selectedFlat = MutableLiveData<Flat>()
    @JvmField val adminSocietyList = MutableLiveData<AdminSocietyListEntity>()
    @JvmField val allFlats = MutableLiveData<AllFlat>()
    @JvmField val contactList = MutableLiveData<ArrayList<ContactModel>>()
    @JvmField val isProcessing = MutableLiveData<Boolean>()
    @JvmField val userInfo = MutableLiveData<UserInfoLiveData>()
    @JvmField val tagValue = MutableLiveData<String>()
    @JvmField val textValue = MutableLiveData<String>()
    @JvmField val community = MutableLiveData<Community>()
    @JvmField val titleText = MutableLiveData<String>()
    @JvmField val badgeCount = MutableLiveData<Int>()
    @JvmField val visitorItem = MutableLiveData<VisitorListItem>()
    @JvmField val unreadChatCount = MutableLiveData<ChatAndMissedCallsCountEntity>()
    @JvmField val booleanEvent = MutableLiveData<ContentWrapper<Boolean>>()
    @JvmField val effectEvent = MutableLiveData<ContentWrapper<HomeEffect>>()
    @JvmField val countValue = MutableLiveData<Int>()
    @JvmField val sourceScreen = MutableLiveData<String>()

    fun fireDCMTracker(url: String) {
        // The application context ties the Glide request to the app's lifecycle rather than to any
        // one screen, so leaving the screen does not cancel the pixel.
        val baseActivityContext = AppController.getAppContext()
        // Cache-busting: fill the timestamp placeholder, or append an "ord" parameter
        val dcmUrl =
            if (url.contains("[timestamp]"))
                // Every "[timestamp]" is replaced, so "…/p?t=[timestamp]" becomes
                // "…/p?t=<millis>". Without the placeholder, "…/p?a=1" gets "&ord=<millis>" and
                // "…/p" gets "?ord=<millis>".
                url.replace("[timestamp]", System.currentTimeMillis().toString())
            else if (url.contains("?"))
                url + "&ord=" +
                        System.currentTimeMillis()
            else
                url + "?ord=" +
                        System.currentTimeMillis()

        GlideApp.with(baseActivityContext).asBitmap()
            .load(dcmUrl).into(object : SimpleTarget<Bitmap>(1, 1) {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // This logs the URL as passed in, not the cache-busted dcmUrl.
                    Log.d(
                        "HomeViewModel",
                        "Called DCM Tracker: $url"
                    )
                }
        })
    }


    fun postFlatSelected(flatId: String) {
        // The task runs only once some flat has been selected, and flatId is not compared with
        // selectedFlat. Before any selection the call does nothing.
        if (selectedFlat.value != null) {
            businessExecutor.execute(P2PConfigTask(flatId))
        }
    }

    fun postMessage(message: String?) {
        // Null and "" are dropped, but a whitespace-only message such as " " still starts a query.
        if (!message.isNullOrEmpty()) {
            businessExecutor.execute(DashboardQueryTask(message))
        }
    }

    fun setTag(tag:String) {
        // Assigning .value must happen on the main thread, so callers must be on it.
        tagValue.value = tag
    }

    /** Records a view of the given screen as a metric event. */
    fun trackScreen(screen: String) {
        // Posts a metric event named "screen_view" with a single entry, "screen" mapped to the
        // given name.
        eventBus.post(CustomMetricEvent("screen_view", hashMapOf("screen" to screen)))
    }



    /**
     * Assigning a LiveData value must happen on the main thread, so these bus events are taken
     * there.
     */
    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onAdminDashboardSuccess(event: IAdminSocietyListSuccessManager) {
        Log.d(TAG, "onAdminDashboardSuccess ")
        // Each event replaces the previous list outright.
        adminSocietyList.value = event.adminSocietyList
    }

    override fun onCleared() {
        super.onCleared()
        // This only logs after the base class has done its own cleanup.
        Log.d(TAG, "onCleared")
    }


    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onUnreadChatCountSuccess(event : IUnreadChatMissedCallsCountManagerSuccess){
        // A null count is skipped, so observers keep the last known count instead of receiving
        // null.
        if(event.unreadChatAndMissedCallsCount != null){
            unreadChatCount.value = event.unreadChatAndMissedCallsCount
        }
    }


    companion object {
        private const val TAG = "HomeViewModel"
    }



    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN) // sets a LiveData value directly
    fun onUserInfoReceived(event: IUserInfoEvent) {
        Log.d(TAG, "onUserInfoReceived")
        // A new UserInfoLiveData is built from the event's four parts on every event, so observers
        // are notified even when the content has not changed.
        userInfo.value =
            UserInfoLiveData(
                event.userProfile,
                event.activeFlat,
                event.flats, event.userInfo()
            )
    }

}

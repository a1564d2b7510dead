/*
 * Turns event-bus results into LiveData for the notification list screen. Notification-list events
 * feed the list and its meta state, set-active-flat events report the chosen flat id or an error,
 * and user-info events report whether profile information is available. Every handler posts rather
 * than sets, so delivery may come from a background thread. Observers get the latest value on the
 * main thread.
 */
package com.selrivo.user.modules.notifications.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.app.AppController;
import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.events.manager.ISetActiveFailureEvent;
import com.selrivo.user.modules.flats.events.manager.ISetActiveSuccessEvent;
import com.selrivo.user.modules.notifications.entity.NotificationListPojo;
import com.selrivo.user.modules.notifications.events.manager.INotificationListManagerFailureEvent;
import com.selrivo.user.modules.notifications.events.manager.INotificationListManagerSuccessEvent;
import com.selrivo.user.modules.shared.viewmodels.ListMetaLiveData;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.modules.shared.viewmodels.UserInfoLiveData;
import com.selrivo.user.modules.userprofile.events.manager.IUserHasNoAccessEvent;
import com.selrivo.user.modules.userprofile.events.manager.IUserInfoEvent;
import com.selrivo.user.modules.userprofile.events.manager.IUserInfoFailedEvent;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import org.greenrobot.eventbus.Subscribe;

public class NotificationListViewModel extends BaseViewModel {

    /**
     * The last list delivered by a success event. The failure handler reads it to decide whether
     * to show an error.
     */
    public MutableLiveData<NotificationListPojo> notificationListLiveData = new MutableLiveData<>();
    /**
     * A success posts state 3 with no message, and a failure posts state 2 with the event's
     * message.
     */
    public MutableLiveData<ListMetaLiveData> listMetaLiveData = new MutableLiveData<>();
    public MutableLiveData<Flat> flatLiveData = new MutableLiveData<>();
    /**
     * Shared by the set-active-flat failure and user-info failure paths, which differ only in the
     * extra constructor flag.
     */
    public MutableLiveData<NetworkResponseData> networkResponseLiveData = new MutableLiveData<>();

    public MutableLiveData<String> activeFlatIdLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasUserInfoLiveData = new MutableLiveData<>();
    public MutableLiveData<UserInfoLiveData> userInfoLiveData = new MutableLiveData<>();

    public NotificationListViewModel(IEventbus eventbus, IBusinessExecutor businessExecutor) {
        super(eventbus, businessExecutor);
    }

    @Subscribe
    public void onNotificationListManagerFailure(INotificationListManagerFailureEvent event) {
        Log.instance.log("NotificationListViewModel", "onNotificationListManagerFailure");
        // An error state is posted only when nothing is on screen: no list, a null localservices
        // list, or an empty one. For example, after a success with five items, a later failure
        // changes nothing here. getValue sees only posts the main thread has already applied.
        if (notificationListLiveData.getValue() == null || notificationListLiveData.getValue().getLocalservices() == null || notificationListLiveData.getValue().getLocalservices().size() == 0) {
            listMetaLiveData.postValue(new ListMetaLiveData(2, event.getMessage()));
        }
    }

    @Subscribe
    public void onNotificationListManagerSuccess(final INotificationListManagerSuccessEvent event) {
        Log.instance.log("NotificationListViewModel", "onNotificationListManagerSuccess");

        notificationListLiveData.postValue(event.getNotificationList());

        // Posted after the list, so when both posts are pending, observers receive the list and
        // the state together in that order.
        listMetaLiveData.postValue(new ListMetaLiveData(3, null));
    }

    @Subscribe
    public void onSetActiveFlatFailure(ISetActiveFailureEvent event) {
        Log.instance.log("NotificationListViewModel", "onSetActiveFlatFailure");
        networkResponseLiveData.postValue(new NetworkResponseData(event.getMessage(), false));
    }

    @Subscribe
    public void onSetActiveFlatSuccess(ISetActiveSuccessEvent event) {
        Log.instance.log("NotificationListViewModel", "onSetActiveFlatSuccess");
        // Only the flat id is forwarded. Observers must look up the flat themselves.
        activeFlatIdLiveData.postValue(event.getFlatId());
    }

    @Subscribe
    public void onUserHasNoAccessEvent(IUserHasNoAccessEvent event) {
        Log.instance.log("NotificationListViewModel", "onUserHasNoAccessEvent");
        // false here and true in onUserInfo let observers tell the no-access case from a normal
        // profile load.
        hasUserInfoLiveData.postValue(false);
        // The profile comes from AppController rather than from the event. The flats and user info
        // come from the event.
        userInfoLiveData.postValue(new UserInfoLiveData(AppController.getInstance().userProfile, event.getActiveFlat(), event.getFlats(), event.getUserInfo()));
    }

    @Subscribe
    public void onUserInfo(IUserInfoEvent event) {
        Log.instance.log("NotificationListViewModel", "onUserInfo: ");
        hasUserInfoLiveData.postValue(true);
        userInfoLiveData.postValue(new UserInfoLiveData(event.getUserProfile(), event.getActiveFlat(), event.getFlats(), event.userInfo()));
    }

    @Subscribe
    public void onUserInfoFailed(IUserInfoFailedEvent event) {
        Log.instance.log("NotificationListViewModel", "onUserInfoFailed");
        networkResponseLiveData.postValue(new NetworkResponseData(event.getMessage(), false, true));
    }
}

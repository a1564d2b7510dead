/*
 * Requests data privacy logs through UserProfileManager on the business executor and exposes the
 * outcome as LiveData. fetchDataPrivacyLogs returns nothing, and its results appear only through
 * the two event-bus subscribers below. A success event fills dataPrivacyLogsLiveData, and a
 * failure event fills responseLiveData.
 */
package com.selrivo.user.modules.userprofile.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.modules.userprofile.entity.DataPrivacyLog;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.modules.userprofile.events.manager.IDataPrivacyLogFailureEvent;
import com.selrivo.user.modules.userprofile.events.manager.IDataPrivacyLogSuccessEvent;
import com.selrivo.user.modules.userprofile.manager.UserProfileManager;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class DataPrivacyLogViewModel extends BaseViewModel {

    public MutableLiveData<List<DataPrivacyLog>> dataPrivacyLogsLiveData = new MutableLiveData<>();
    public MutableLiveData<NetworkResponseData> responseLiveData = new MutableLiveData<>();

    public DataPrivacyLogViewModel(IEventbus eventBus, IBusinessExecutor businessExecutor) {
        super(eventBus, businessExecutor);
    }

    /**
     * The time range, type and status are passed unchanged to getDataPrivacyFeed. If no profile is
     * loaded, nothing is requested and neither LiveData changes.
     */
    public void fetchDataPrivacyLogs(final long fromTime, final long toTime, final String type, final String status) {
        getBusinessExecutor().execute(new Runnable() {
            @Override
            public void run() {
                UserProfileManager manager = UserProfileManager.instance;
                UserProfile userProfile = manager.userProfile;
                // The profile is read inside run, so the check uses the profile present when the
                // executor runs the task, not the one present when the task was queued.
                if (userProfile != null) {
                    manager.userProfileEngine.getDataPrivacyFeed(userProfile.getUserid(), fromTime, toTime, type, status);
                }
            }
        });
    }

    @Subscribe
    public void onReceiveDataPrivacyLogsFailureEvent(IDataPrivacyLogFailureEvent event) {
        // Only failures reach responseLiveData; each one is wrapped with success set to false and
        // the event's message.
        responseLiveData.postValue(new NetworkResponseData(event.getMessage(), false));
    }

    @Subscribe
    public void onReceiveDataPrivacyLogsSuccessEvent(IDataPrivacyLogSuccessEvent event) {
        dataPrivacyLogsLiveData.postValue(event.getDataPrivacyLogs());
    }
}

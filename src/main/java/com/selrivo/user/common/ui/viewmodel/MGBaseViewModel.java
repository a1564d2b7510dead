/*
 * Shared view model that turns profile, active-flat and logout-failure events into LiveData the
 * screen observes. Through CreateAttachViewModel it is registered on the event bus from ON_CREATE
 * until ON_DESTROY, so the @Subscribe handlers receive events only in that span. logoutUser starts
 * the work on the business executor; a failed logout later comes back as an ILogoutFailureEvent
 * and lands in networkResponse.
 */
package com.selrivo.user.common.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.modules.userprofile.events.manager.ILogoutFailureEvent;
import com.selrivo.user.modules.userprofile.events.manager.IUserInfoEvent;
import com.selrivo.user.modules.userprofile.events.manager.IUserProfileUpdatedEvent;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import org.greenrobot.eventbus.Subscribe;

public class MGBaseViewModel extends CreateAttachViewModel {

    /**
     * Set with the failure message and false when a logout fails.
     */
    public MutableLiveData<NetworkResponseData> networkResponse = new MutableLiveData<>();
    public MutableLiveData<UserProfile> userProfile  = new MutableLiveData<>();
    /**
     * Written both by onActiveFlatReceived and by ActiveFlatFetchTask; observers see whichever
     * value was posted last.
     */
    public MutableLiveData<Flat> activeFlat = new MutableLiveData<>();

    public MGBaseViewModel(IEventbus eventBus, IBusinessExecutor businessExecutor) {
        super(eventBus,businessExecutor);
    }

    /** Logs the user out on the business thread: clears the image cache, then tells the server. */
    public void logoutUser() {
        businessExecutor.execute(new ClearCacheLogoutTask(this));
    }

    /**
     * greenrobot delivers on the posting thread by default, which is why each handler uses
     * postValue rather than setValue.
     */
    @Subscribe
    public void onUserProfileUpdated(IUserProfileUpdatedEvent event) {
        Log.instance.log("MGBaseViewModel","onUserProfileUpdated");
        userProfile.postValue(event.getUserProfile());
    }

    @Subscribe
    public void onActiveFlatReceived(IUserInfoEvent event) {
        activeFlat.postValue(event.getActiveFlat());
    }

    @Subscribe
    public void onLogoutFailed(ILogoutFailureEvent event) {
        // The false flag marks this response as a failure.
        networkResponse.postValue(new NetworkResponseData(event.getMessage(), false));
    }

}

/*
 * Turns user-info events from the event bus into LiveData values for the community chooser screen.
 * A failure event posts its message to messageLiveData. A no-access event always posts its flats
 * list, and it posts true to hasAccessLiveData only when the event reports access and has an
 * active flat.
 */
package com.selrivo.user.modules.userprofile.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.userprofile.events.manager.IUserHasNoAccessEvent;
import com.selrivo.user.modules.userprofile.events.manager.IUserInfoFailedEvent;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ChooseCommunityViewModel extends BaseViewModel {

    public MutableLiveData<List<Flat>> flatsLiveData = new MutableLiveData<>();
    public MutableLiveData<String> messageLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasAccessLiveData = new MutableLiveData<>();

    public ChooseCommunityViewModel(IEventbus eventBus, IBusinessExecutor businessExecutor) {
        super(eventBus, businessExecutor);
    }

    @Subscribe
    public void onUserInfoFailure(IUserInfoFailedEvent event) {
        Log.INSTANCE.log("ChooseCommunityViewModel", "onUserInfoFailure");
        // postValue is used because it may be called from any thread, unlike setValue, which must
        // run on the main thread.
        messageLiveData.postValue(event.getMessage());
    }

    @Subscribe
    public void onUserInfoSuccess(IUserHasNoAccessEvent event) {
        Log.INSTANCE.log("ChooseCommunityViewModel", "onUserInfoSuccess");
        flatsLiveData.postValue(event.getFlats());
        // hasAccessLiveData only ever receives true, and only when both checks pass; otherwise it
        // keeps whatever value it held before.
        if (event.hasAccess()) {
            if (event.getActiveFlat() != null) {
                hasAccessLiveData.postValue(true);
            }
        }
    }
}

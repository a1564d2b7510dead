/*
 * Requests the admin's applicant list in the background and republishes the answer through
 * LiveData. fetchUsersList only starts the request on the business executor. The result arrives
 * later as an event-bus success or failure event, which the subscriber methods post to
 * applicantsLiveData or responseLiveData. Those methods run only while this object is registered
 * on the event bus.
 */
package com.selrivo.user.modules.admin.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.admin.entity.Applicant;
import com.selrivo.user.modules.admin.events.manager.IApplicantsFetchFailureEvent;
import com.selrivo.user.modules.admin.events.manager.IApplicantsFetchSuccessEvent;
import com.selrivo.user.modules.admin.manager.AdminOpsManager;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;

public class AdminManageUsersViewModel extends BaseViewModel {
    public MutableLiveData<NetworkResponseData> responseLiveData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<Applicant>> applicantsLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> busyLiveData = new MutableLiveData<>();

    public AdminManageUsersViewModel(IEventbus iEventbus, IBusinessExecutor iBusinessExecutor) {
        super(iEventbus, iBusinessExecutor);
    }

    /**
     * Nothing is returned. If the manager has no user profile, no request is made and this code
     * posts nothing. The code string is passed unchanged to getUsersList.
     */
    public void fetchUsersList(final String code) {
        businessExecutor.execute(new Runnable() {
            public void run() {
                AdminOpsManager adminOpsManager = AdminOpsManager.instance;
                // A missing manager makes requireNonNull throw NullPointerException on the
                // executor thread, before any field is read.
                Objects.requireNonNull(adminOpsManager);
                Log.instance.log("AdminOpsManager", "getUsersList");
                UserProfile userProfile = adminOpsManager.userProfile;
                if (userProfile != null) {
                    adminOpsManager.engine.getUsersList(userProfile.getUserid(), adminOpsManager.userProfile.getActiveFlat(), code);
                }
            }
        });
    }


    @Subscribe
    public void onApplicantsFailure(IApplicantsFetchFailureEvent iApplicantsFetchFailureEvent) {
        Log.instance.log("AdminManageUsersViewModel", "onApplicantsFailure");
        // postValue is used because the handler may run off the main thread; LiveData delivers the
        // latest posted value on the main thread.
        responseLiveData.postValue(new NetworkResponseData(iApplicantsFetchFailureEvent.getMessage(), false));
    }

    @Subscribe
    public void onApplicantsSuccess(IApplicantsFetchSuccessEvent iApplicantsFetchSuccessEvent) {
        Log.instance.log("AdminManageUsersViewModel", "onApplicantsSuccess");
        applicantsLiveData.postValue(iApplicantsFetchSuccessEvent.getApplicants());
    }
}

/*
 * Backs the admin screen for one resident: it changes an applicant's status, adds an applicant,
 * loads buildings and flats, reads a picked contact and reports the active flat. Each action runs
 * on the business executor and returns nothing. Request results come back as event-bus events,
 * which the subscriber methods post to the matching LiveData. Status-update success and failure
 * share statusUpdateLiveData, while building and flat errors go to their own string LiveData. The
 * contact and active-flat actions post their value directly from the executor thread.
 */
package com.selrivo.user.modules.admin.ui.viewmodel;

import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.app.AppController;
import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.admin.entity.Applicant;
import com.selrivo.user.modules.admin.events.engine.IApplicantAddedEngineEvent;
import com.selrivo.user.modules.admin.events.manager.IApplicantsStatusUpdateFailure;
import com.selrivo.user.modules.admin.events.manager.IApplicantsStatusUpdateSuccess;
import com.selrivo.user.modules.admin.manager.AdminOpsManager;
import com.selrivo.user.modules.flats.entity.BuildingPojo;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.entity.FlatListPojo;
import com.selrivo.user.modules.flats.events.manager.IGetBuildingListFailureManagerEvent;
import com.selrivo.user.modules.flats.events.manager.IGetBuildingListSuccessManagerEvent;
import com.selrivo.user.modules.flats.events.manager.IGetFlatListFailureManagerEvent;
import com.selrivo.user.modules.flats.events.manager.IGetFlatListSuccessManagerEvent;
import com.selrivo.user.modules.flats.manager.FlatManager;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;

public class AdminResidentDetailViewModel extends BaseViewModel {
    public final MutableLiveData<NetworkResponseData> statusUpdateLiveData = new MutableLiveData<>();
    public final MutableLiveData<NetworkResponseData> addApplicantLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<BuildingPojo>> buildingsLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> buildingErrorLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<FlatListPojo>> flatsLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> flatErrorLiveData = new MutableLiveData<>();
    public MutableLiveData<Flat> flatLiveData = new MutableLiveData<>();
    public final MutableLiveData<Bundle> bundleLiveData = new MutableLiveData<>();

    public AdminResidentDetailViewModel(IEventbus iEventbus, IBusinessExecutor iBusinessExecutor) {
        super(iEventbus, iBusinessExecutor);
    }

    /**
     * status and comment go unchanged to editApplicantStatus together with the manager's profile.
     * With no profile nothing is sent, and this code posts nothing to statusUpdateLiveData.
     */
    public void changeApplicantStatus(final Applicant applicant, final String status, final String comment) {
        businessExecutor.execute(new Runnable() {
            public void run() {
                AdminOpsManager adminOpsManager = AdminOpsManager.instance;
                Objects.requireNonNull(adminOpsManager);
                Log.instance.log("AdminOpsManager", "editApplicantStatus");
                UserProfile userProfile = adminOpsManager.userProfile;
                if (userProfile != null) {
                    adminOpsManager.engine.editApplicantStatus(userProfile, applicant, status, comment);
                }
            }
        });
    }

    @Subscribe
    public void onApplicantsAdded(IApplicantAddedEngineEvent iApplicantAddedEngineEvent) {
        // The success flag goes into both the log line and the posted NetworkResponseData, so
        // every outcome of an add, failed or not, lands in addApplicantLiveData.
        String message = "onApplicantsAdded: " + iApplicantAddedEngineEvent.isSuccess();
        Log.instance.log("AdminResidentDetailViewModel", message);
        addApplicantLiveData.postValue(new NetworkResponseData(iApplicantAddedEngineEvent.getMessage(), iApplicantAddedEngineEvent.isSuccess()));
    }

    @Subscribe
    public void onApplicantsStatusUpdate(IApplicantsStatusUpdateSuccess iApplicantsStatusUpdateSuccess) {
        Log.instance.log("AdminResidentDetailViewModel", "onApplicantsStatusUpdate");
        // Success posts a null message with true, so observers must tell success from failure by
        // the flag, not by the message.
        statusUpdateLiveData.postValue(new NetworkResponseData(null, true));
    }

    @Subscribe
    public void onApplicantsStatusUpdateFailed(IApplicantsStatusUpdateFailure iApplicantsStatusUpdateFailure) {
        Log.instance.log("AdminResidentDetailViewModel", "onApplicantsStatusUpdateFailed");
        statusUpdateLiveData.postValue(new NetworkResponseData(iApplicantsStatusUpdateFailure.getMessage(), false));
    }

    /**
     * The applicant is added under the manager's current profile, and nothing is sent without one.
     * The outcome arrives as an IApplicantAddedEngineEvent in onApplicantsAdded.
     */
    public void executeFlatApproval(final Applicant applicant) {
        businessExecutor.execute(new Runnable() {
            public void run() {
                AdminOpsManager adminOpsManager = AdminOpsManager.instance;
                Objects.requireNonNull(adminOpsManager);
                Log.instance.log("AdminOpsManager", "addApplicant");
                UserProfile userProfile = adminOpsManager.userProfile;
                if (userProfile != null) {
                    adminOpsManager.engine.addApplicant(userProfile, applicant);
                }
            }
        });
    }

    @Subscribe
    public void onBuildingListManagerFailure(IGetBuildingListFailureManagerEvent iGetBuildingListFailureManagerEvent) {
        Log.instance.log("AdminResidentDetailViewModel", "onBuildingListManagerFailure");
        buildingErrorLiveData.postValue(iGetBuildingListFailureManagerEvent.getMessage());
    }

    @Subscribe
    public void onBuildingListManagerSuccess(IGetBuildingListSuccessManagerEvent iGetBuildingListSuccessManagerEvent) {
        Log.instance.log("AdminResidentDetailViewModel", "onBuildingListManagerSuccess");
        // Only the buildings list inside the event's building list is posted, not the wrapper
        // object.
        buildingsLiveData.postValue(iGetBuildingListSuccessManagerEvent.getBuildingList().getBuildings());
    }

    @Subscribe
    public void onFlatListManagerFailure(IGetFlatListFailureManagerEvent iGetFlatListFailureManagerEvent) {
        Log.instance.log("AdminResidentDetailViewModel", "onFlatListManagerFailure");
        flatErrorLiveData.postValue(iGetFlatListFailureManagerEvent.getMessage());
    }

    @Subscribe
    public void onFlatListManagerSuccess(IGetFlatListSuccessManagerEvent iGetFlatListSuccessManagerEvent) {
        Log.instance.log("AdminResidentDetailViewModel", "onFlatListManagerSuccess");
        flatsLiveData.postValue(iGetFlatListSuccessManagerEvent.getFlatList());
    }

    /**
     * The contact lookup runs on the executor, and the Bundle it returns is posted as is to
     * bundleLiveData.
     */
    public void extractContact(final Uri uri) {
        businessExecutor.execute(new Runnable() {
            public void run() {
                Bundle bundle = CommonUtility.getContactBundle(uri, AppController.getAppContext());
                bundleLiveData.postValue(bundle);
            }
        });
    }

    /**
     * Results come back as building-list manager events, handled by onBuildingListManagerSuccess
     * or onBuildingListManagerFailure.
     */
    public void getBuildingList(final String societyId) {
        businessExecutor.execute(new Runnable() {
            public void run() {
                Log.instance.log("AdminResidentDetailViewModel", "getBuildingList: " + societyId);
                FlatManager.instance.getBuildingList(societyId);
            }
        });
    }

    /**
     * Unlike getBuildingList, this logs nothing; the outcome arrives as a flat-list success or
     * failure event.
     */
    public void getFlatList(final String societyId, final String buildingId) {
        businessExecutor.execute(new Runnable() {
            public void run() {

                FlatManager.instance.getFlatList(societyId, buildingId);


            }
        });
    }

    /**
     * Reads FlatManager's active flat on the executor and posts it to flatLiveData, null included.
     * Nothing is written back to FlatManager.
     */
    public void setActiveFlat() {
        businessExecutor.execute(new Runnable() {
            public void run() {

                Flat activeFlat = FlatManager.instance.activeFlat;
                flatLiveData.postValue(activeFlat);

            }
        });
    }

}

/*
 * View model for the add-vehicle screen and the move-in image and section flows. Requests go out
 * through the business executor or the file upload manager, and they never return results
 * directly. The results arrive as event-bus events. The @Subscribe methods catch these events and
 * post them to LiveData fields that the screen observes. Those handlers only fire while this
 * object is registered on the event bus passed to the base class.
 */
package com.selrivo.user.modules.vehicles.ui.viewmodel;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.CreateAttachViewModel;
import com.selrivo.user.modules.fileupload.event.manager.IFileUploadFailureManagerEvent;
import com.selrivo.user.modules.fileupload.event.manager.IFileUploadSuccessManagerEvent;
import com.selrivo.user.modules.fileupload.event.manager.IPresignedUrlFetchFailureManagerEvent;
import com.selrivo.user.modules.fileupload.manager.FileUploadManager;
import com.selrivo.user.modules.fileupload.model.UploadType;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.welvovel.entity.response.SectionSubmitResponse;
import com.selrivo.user.modules.welvovel.entity.response.UserMoveIn;
import com.selrivo.user.modules.welvovel.events.manager.IMoveInApplicationFetchFailureManagerEvent;
import com.selrivo.user.modules.welvovel.events.manager.ISectionSubmitFailureManagerEvent;
import com.selrivo.user.modules.welvovel.events.manager.ISectionSubmitSuccessManagerEvent;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.modules.vehicles.engine.RFIDStatus;
import com.selrivo.user.modules.vehicles.events.manager.IAddVehicleFailureManagerEvent;
import com.selrivo.user.modules.vehicles.events.manager.IAddVehicleSuccessManagerEvent;
import com.selrivo.user.modules.vehicles.manager.VehicleManager;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import app.text.AppHelpers;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class AddVehicleViewModel extends CreateAttachViewModel {
    /**
     * Holds a success flag with a null message on success, or false together with the event's
     * message on failure.
     */
    public MutableLiveData<NetworkResponseData> responseLiveData = new MutableLiveData<>();
    public MutableLiveData<Flat> flatLiveData = new MutableLiveData<>();
    /**
     * Filled by AddVehicleImageCompressTask; null means no compressed file was produced.
     */
    public MutableLiveData<File> imageFileLiveData = new MutableLiveData<>();
    public MutableLiveData<SectionSubmitResponse> sectionSubmitLiveData = new MutableLiveData<>();
    /**
     * Both section-submit failures and move-in fetch failures post here, so an observer cannot
     * tell the two apart.
     */
    public MutableLiveData<String> errorMessageLiveData = new MutableLiveData<>();
    /**
     * Receives the download URL from a successful file upload.
     */
    public MutableLiveData<String> uploadedImageUrlLiveData = new MutableLiveData<>();
    /**
     * Receives either a fixed busy-servers message or the presigned-URL failure message.
     */
    public MutableLiveData<String> imageUploadErrorLiveData = new MutableLiveData<>();

    public AddVehicleViewModel(IEventbus iEventbus, IBusinessExecutor iBusinessExecutor) {
        super(iEventbus, iBusinessExecutor);
    }

    /**
     * To add vehicle.
     */
    public void addVehicle(String vehicleName, String vehicleNumber, String vehicleType, String rfid, String rfidSecret, String notify, String vehicleId, File imageFile, RFIDStatus rfidStatus, String isEv) {
        // The manager call runs on the business executor, and its outcome comes back only through
        // the onAddVehicleManager events below.
        businessExecutor.execute(new Runnable() {
            @Override
            public void run() {
                VehicleManager.instance.addVehicle(vehicleName, vehicleNumber, vehicleType, rfid, rfidSecret, notify, vehicleId, imageFile, rfidStatus, isEv);
            }
        });
    }

    public void uploadMoveInImage(Uri uri, UserMoveIn data) {
        // prepareFiles takes a list, so the single Uri is wrapped in one; data must not be null
        // because its flat and society ids are read.
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(uri);
        FileUploadManager.Companion companion = FileUploadManager.Companion;
        // The upload outcome arrives through onImageUploadSuccess, onImageUploadFailure or
        // onImageUploadPresignedFailure.
        FileUploadManager.Companion.getInstance().prepareFiles(uris, data.getFlatid(), data.getSocietyId(), UploadType.MOVEIN, null);
    }

    @Subscribe
    public void onAddVehicleManagerFailure(IAddVehicleFailureManagerEvent e) {
        Log.instance.debug("AddVehicleViewModel", "onAddVehicleManagerFailure");
        // The event's message becomes the error text shown for a failed add.
        responseLiveData.postValue(new NetworkResponseData(e.getMessage(), false));
    }

    @Subscribe
    public void onAddVehicleManagerSuccess(IAddVehicleSuccessManagerEvent e) {
        Log.instance.debug("AddVehicleViewModel", "onAddVehicleManagerSuccess");
        responseLiveData.postValue(new NetworkResponseData(null, true));
    }

    @Subscribe
    public void onImageUploadFailure(IFileUploadFailureManagerEvent iEvent) {
        Log.instance.debug("AddVehicleViewModel", "onImageUploadFailure");
        // A plain upload failure posts a fixed message instead of any text carried by the event.
        imageUploadErrorLiveData.postValue("Acme servers are busy, please wait for a moment and try again.");
    }

    @Subscribe
    public void onImageUploadPresignedFailure(IPresignedUrlFetchFailureManagerEvent iEvent) {
        Log.instance.debug("AddVehicleViewModel", "onImageUploadPresignedFailure");
        // A presigned-URL failure passes the event's own message through.
        imageUploadErrorLiveData.postValue(iEvent.getMessage());
    }

    @Subscribe
    public void onImageUploadSuccess(IFileUploadSuccessManagerEvent iEvent) {
        Log.instance.debug("AddVehicleViewModel", "onImageUploadSuccess");
        // The download URL is posted so the screen can use the uploaded image.
        uploadedImageUrlLiveData.postValue(iEvent.getDownloadUrl());
    }

    @Subscribe
    public void onMoveInFamilyAddUpdateFailue(ISectionSubmitFailureManagerEvent e) {
        Log.instance.debug("AddVehicleViewModel", "onMoveInFamilyAddUpdateFailue");
        // Shares errorMessageLiveData with the move-in fetch failure handler.
        errorMessageLiveData.postValue(e.getMessage());
    }

    @Subscribe
    public void onMoveInFamilyAddUpdateSuccess(ISectionSubmitSuccessManagerEvent e) {
        Log.instance.debug("AddVehicleViewModel", "onMoveInFamilyAddUpdateSuccess");
        (sectionSubmitLiveData).postValue(e.getData());
    }

    @Subscribe
    public void onMoveInUserDetailFailure(IMoveInApplicationFetchFailureManagerEvent e) {
        Log.instance.debug("AddVehicleViewModel", "onMoveInUserDetailFailure");
        // Posts to the same LiveData as a section-submit failure.
        errorMessageLiveData.postValue(e.getMessage());
    }
}

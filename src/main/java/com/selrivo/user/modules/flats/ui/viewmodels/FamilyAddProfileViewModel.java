/*
 * Connects a family member form to the flat engine and file uploads by turning requests into
 * background work and bus events back into LiveData. The action methods queue work on the business
 * executor, or hand a photo to FileUploadManager, and return at once. Results come later as event
 * bus events, which the @Subscribe handlers receive. Each handler logs and then calls postValue on
 * one MutableLiveData field, which works from the bus thread and reaches observers on the main
 * thread. Helper tasks such as BitmapDecodeTask and ImageBundleTask write back into this object's
 * public fields directly.
 */
package com.selrivo.user.modules.flats.ui.viewmodels;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.fileupload.event.manager.IFileUploadFailureManagerEvent;
import com.selrivo.user.modules.fileupload.event.manager.IFileUploadSuccessManagerEvent;
import com.selrivo.user.modules.fileupload.event.manager.IPresignedUrlFetchFailureManagerEvent;
import com.selrivo.user.modules.fileupload.manager.FileUploadManager;
import com.selrivo.user.modules.fileupload.model.UploadType;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.events.manager.IAddMemberFailureEvent;
import com.selrivo.user.modules.flats.events.manager.IAddMemberSuccessEvent;
import com.selrivo.user.modules.flats.events.manager.IDeleteMemberFailureEvent;
import com.selrivo.user.modules.flats.events.manager.IDeleteMemberSuccessEvent;
import com.selrivo.user.modules.flats.events.manager.IMemberPermissionUpdateFailure;
import com.selrivo.user.modules.flats.events.manager.IMemberPermissionUpdateSuccess;
import com.selrivo.user.modules.flats.manager.FlatManager;
import com.selrivo.user.modules.welvovel.entity.response.SectionSubmitResponse;
import com.selrivo.user.modules.welvovel.entity.response.UserMoveIn;
import com.selrivo.user.modules.welvovel.events.manager.IMoveInApplicationFetchFailureManagerEvent;
import com.selrivo.user.modules.welvovel.events.manager.ISectionSubmitFailureManagerEvent;
import com.selrivo.user.modules.welvovel.events.manager.ISectionSubmitSuccessManagerEvent;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import app.background.tasks2.FamilyAddFlatTask;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class FamilyAddProfileViewModel extends BaseViewModel {

    /**
     * The permission update, add member and delete member failure handlers all post a
     * NetworkResponseData with the event's message and false here, so an observer cannot tell from
     * this field alone which call failed.
     */
    public MutableLiveData<NetworkResponseData> responseLiveData = new MutableLiveData();
    public MutableLiveData<Flat> flatLiveData = new MutableLiveData();
    public MutableLiveData<String> permissionUpdatedMemberId = new MutableLiveData();
    public MutableLiveData<Boolean> addMemberSuccess = new MutableLiveData();
    public MutableLiveData<Boolean> deleteMemberSuccess = new MutableLiveData();
    /**
     * Filled by ImageBundleTask with the bundle read from the Uri given to getContactBundle.
     */
    public MutableLiveData<Bundle> imageBundle = new MutableLiveData();
    public MutableLiveData<Bitmap> bitmapLiveData = new MutableLiveData();
    public MutableLiveData<SectionSubmitResponse> sectionSubmitResponse = new MutableLiveData();
    public MutableLiveData<String> moveInErrorMessage = new MutableLiveData();
    /**
     * Set only by the file upload success event. A failed upload or a failed presigned URL fetch
     * goes to imageUploadError instead.
     */
    public MutableLiveData<String> uploadedImageUrl = new MutableLiveData();
    public MutableLiveData<String> imageUploadError = new MutableLiveData();
    public MutableLiveData<String> statusMessage = new MutableLiveData();

    public FamilyAddProfileViewModel(IEventbus iEventbus, IBusinessExecutor iBusinessExecutor) {
        super(iEventbus, iBusinessExecutor);
    }

    //delete temp file in the background
     public void deleteTempFile(File tempFile) {
        // executeIo moves the existence check and delete off the calling thread, so the method
        // returns before the file is gone and a caller must not rely on it being removed yet.
        businessExecutor.executeIo(new Runnable() {
            @Override
            public void run() {
                Log.instance.debug("FamilyAddProfileViewModel","deleteTempFile");
                // A null file or one already removed is skipped without logging the path, so a
                // second call, or a call when no photo was taken, does nothing.
                if (tempFile != null && tempFile.exists()) {
                    String filePath="deleteTempFile: "+tempFile.getAbsolutePath();
                    Log.instance.debug("FamilyAddProfileViewModel",filePath);
                    tempFile.delete();
                }
            }
        });
    }
    public void loadData() {
        // Hands this view model to FamilyAddFlatTask on the business executor. That task decides
        // which fields get filled.
        businessExecutor.execute(new FamilyAddFlatTask(this));
    }

    /**
     * Removes a member from the flat; the answer arrives as IDeleteMemberSuccessEvent or
     * IDeleteMemberFailureEvent.
     */
    public void deleteAssociationMember(final String userId, final String flatId, final String memberId) {
        businessExecutor.execute(() -> FlatManager.instance.flatEngine.deleteMember(userId, flatId, memberId));
    }

    /**
     * Adds or updates a family member with the form's fields and photo; the answer arrives as the
     * flat engine's family events.
     */
    public void addUpdateFamilyData(final java.util.HashMap<String, String> params, final File imageFile) {
        // The lambda captures the map reference, not a copy, so edits to params made before the
        // executor runs the task still reach the engine.
        businessExecutor.execute(() -> FlatManager.instance.flatEngine.updateFamilyData(params, imageFile));
    }

    /** Reads the picked contact's name and number; the bundle arrives in imageBundle. */
    public void getContactBundle(final android.net.Uri uri) {
        businessExecutor.execute(new ImageBundleTask(this, uri));
    }

    /** Decodes the picked photo; the bitmap, or null on failure, arrives in bitmapLiveData. */
    public void compressImage(final android.net.Uri uri) {
        businessExecutor.execute(new BitmapDecodeTask(this, uri));
    }

    public void addFamilyMember(String memberName, String relation, String mobileNumber, String email, String age, String gender, String profession, String flatId){
        businessExecutor.execute(() -> {
            // The eight form values go to updatePermission in exactly this order. Swapping two
            // String arguments would still compile and send the wrong fields. Nothing is returned
            // here, so any outcome has to come back over the event bus.
            FlatManager.instance.flatEngine.updatePermission(memberName, relation, mobileNumber, email, age, gender, profession, flatId);
        });
    }
    public void uploadMoveInImage(Uri file, UserMoveIn userMoveIn) {
        // prepareFiles takes a list, so the single picked Uri is wrapped in one. Unlike the other
        // actions, this call runs on the caller's thread, and a null userMoveIn throws
        // NullPointerException before any upload starts.
        ArrayList<Uri> fileUris = new ArrayList<>();
        fileUris.add(file);
        // Flat and society ids come from userMoveIn and the type is UploadType.MOVEIN. Success and
        // failure surface in this class through the file upload handlers below.
        FileUploadManager.Companion.getInstance().prepareFiles(fileUris, userMoveIn.getFlatid(), userMoveIn.getSocietyId(), UploadType.MOVEIN, null);
    }

        @Subscribe
     public void onPermissionUpdateSuccess(IMemberPermissionUpdateSuccess event){
        Log.instance.debug("FamilyAddProfileViewModel","onPermissionUpdateSuccess");
        // Only the member id from the event is posted, so observers have to look up that member
        // themselves.
        permissionUpdatedMemberId.postValue(event.getFmemberId());
    }
    @Subscribe
    public void onPermissionUpdateFailure(IMemberPermissionUpdateFailure event){
        Log.instance.debug("FamilyAddProfileViewModel","onPermissionUpdateFailure");
        responseLiveData.postValue(new NetworkResponseData(event.getMessage(),false));
    }
    @Subscribe
    public void onAddMemberSuccess(IAddMemberSuccessEvent event){
        Log.instance.debug("FamilyAddProfileViewModel","onAddMemberSuccess");
       addMemberSuccess.postValue(true);
    }
    @Subscribe
    public void onAddMemberFailure(IAddMemberFailureEvent event){
        Log.instance.debug("FamilyAddProfileViewModel","onAddMemberFailure");
        responseLiveData.postValue(new NetworkResponseData(event.getMessage(),false));

    }

    @Subscribe
    public void onDeleteMemberSuccess(IDeleteMemberSuccessEvent event){
        Log.instance.debug("FamilyAddProfileViewModel","onDeleteMemberSuccess");
        deleteMemberSuccess.postValue(true);
    }
    @Subscribe
    public void onDeleteMemberFailure(IDeleteMemberFailureEvent event){
        Log.instance.debug("FamilyAddProfileViewModel","onDeleteMemberFailure");
        responseLiveData.postValue(new NetworkResponseData(event.getMessage(),false));

    }

    @Subscribe
    public void onImageUploadSuccess(IFileUploadSuccessManagerEvent event) {
        Log.instance.debug("FamilyAddProfileViewModel", "onImageUploadSuccess");
        uploadedImageUrl.postValue(event.getDownloadUrl());
    }

    @Subscribe
    public void onImageUploadFailure(IFileUploadFailureManagerEvent event) {
        Log.instance.debug("FamilyAddProfileViewModel", "onImageUploadFailure");
        // A general upload failure posts a fixed text whatever the event holds. The presigned URL
        // failure below passes the event's own message instead, and both land in imageUploadError.
        imageUploadError.postValue("Portico servers are busy, please wait for a moment and try again.");
    }

    @Subscribe
    public void onImageUploadPresignedFailure(IPresignedUrlFetchFailureManagerEvent event) {
        Log.instance.debug("FamilyAddProfileViewModel", "onImageUploadPresignedFailure");
        imageUploadError.postValue(event.getMessage());
    }

    @Subscribe
    public void onMoveInFamilyAddUpdateSuccess(ISectionSubmitSuccessManagerEvent event) {
        Log.instance.debug("FamilyAddProfileViewModel", "onMoveInFamilyAddUpdateSuccess");
        // Posts the event's SectionSubmitResponse unchanged. A failed submit of the same section
        // goes to moveInErrorMessage.
        sectionSubmitResponse.postValue(event.getData());


    }

    @Subscribe
    public void onMoveInFamilyAddUpdateFailue(ISectionSubmitFailureManagerEvent event) {
        Log.instance.debug("FamilyAddProfileViewModel", "onMoveInFamilyAddUpdateFailue");
        moveInErrorMessage.postValue(event.getMessage());
    }

    @Subscribe
   public void onMoveInUserDetailFailure(IMoveInApplicationFetchFailureManagerEvent event) {
        Log.instance.debug("FamilyAddProfileViewModel", "onMoveInUserDetailFailure");
        // A failed move-in application fetch shares moveInErrorMessage with a failed section
        // submit, so the screen reports both the same way.
        moveInErrorMessage.postValue(event.getMessage());
    }

}

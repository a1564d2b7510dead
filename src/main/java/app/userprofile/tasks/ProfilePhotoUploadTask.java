/*
 * Runnable that holds a file-upload event and, when run, sends a user id and the event's download
 * URL to the profile engine's uploadUserImage.
 */
package app.userprofile.tasks;

import com.selrivo.user.app.AppController;
import com.selrivo.user.modules.fileupload.event.manager.IFileUploadSuccessManagerEvent;
import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

public final class ProfilePhotoUploadTask implements Runnable {
    public final IFileUploadSuccessManagerEvent uploadEvent;

    public ProfilePhotoUploadTask(IFileUploadSuccessManagerEvent uploadEvent) {
        this.uploadEvent = uploadEvent;
    }

    @Override
    public final void run() {
        // The user id comes from AppController's profile at run time, not at construction, so it
        // reflects the profile held when the task executes.
        UserProfileManager.instance.userProfileEngine.uploadUserImage(AppController.getInstance().userProfile.getUserid(),
                uploadEvent.getDownloadUrl());
    }
}

/*
 * Compresses the image behind a Uri into a JPEG file and reports the result through the view
 * model's imageFileLiveData. It posts the new file on success, and null when decoding returns no
 * bitmap or an IOException occurs. When deleteSource is set, it then removes the source through
 * the content resolver.
 */
package com.selrivo.user.modules.vehicles.ui.viewmodel;

import android.graphics.Bitmap;
import android.net.Uri;

import com.selrivo.user.app.AppController;
import com.selrivo.user.utilities.CameraUtils;
import com.selrivo.user.utilities.logging.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AddVehicleImageCompressTask implements Runnable {
    public final boolean deleteSource;
    public final Uri uri;
    public final AddVehicleViewModel viewModel;

    public AddVehicleImageCompressTask(AddVehicleViewModel viewModel, Uri uri, boolean deleteSource) {
        this.viewModel = viewModel;
        this.uri = uri;
        this.deleteSource = deleteSource;
    }

    @Override
    public void run() {
        try {
            // The target file is created and opened before the bitmap is checked, so a failed
            // decode leaves an empty file behind.
            Bitmap decodeThumbnail = CameraUtils.decodeThumbnail(AppController.getAppContext(), this.uri);
            File createMediaFile = CameraUtils.createMediaFile(this.uri, false);
            FileOutputStream fileOutputStream = new FileOutputStream(createMediaFile);
            if (decodeThumbnail == null) {
                fileOutputStream.close();
                this.viewModel.imageFileLiveData.postValue(null);
            } else {
                // JPEG quality is 85 on the 0 to 100 scale.
                decodeThumbnail.compress(Bitmap.CompressFormat.JPEG, 85, fileOutputStream);
                fileOutputStream.close();
                this.viewModel.imageFileLiveData.postValue(createMediaFile);
            }
        } catch (IOException e) {
            Log.instance.error("AddVehicleViewModel", e.getMessage(), e);
            // postValue works from any thread, which is why it is used for every outcome in this
            // task.
            this.viewModel.imageFileLiveData.postValue(null);
        } finally {
            // Only content owned by this app is removed after processing
            if (this.deleteSource && this.uri.toString().contains("com.selrivo.user.bah")) {
                // This sits in finally, so the delete runs after success, after a null bitmap and
                // after an IOException alike.
                AppController.getAppContext().getContentResolver().delete(this.uri, null, null);
            }
        }
    }
}

/*
 * Turns an image URI into a JPEG file and publishes that file, or null, on the view model's
 * `compressedImageFile`. It can also remove the source URI through the content resolver. Decoding,
 * writing and posting all happen inside `run`, so observers learn the outcome only through the
 * LiveData.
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

public class VehicleDetailImageCompressTask implements Runnable {
    public final VehicleDetailViewModel viewModel;
    public final Uri uri;
    public final boolean deleteUriFileOnSuccess;

    public VehicleDetailImageCompressTask(VehicleDetailViewModel model, Uri uri, boolean deleteUriFileOnSuccess) {
        this.viewModel = model;
        this.uri = uri;
        this.deleteUriFileOnSuccess = deleteUriFileOnSuccess;
    }

    @Override
    public void run() {
        try {
            Bitmap bitmap = CameraUtils.decodeThumbnail(AppController.getAppContext(), this.uri);
            // The destination file is created before the bitmap is checked, so a failed decode
            // leaves an empty file behind while null is posted.
            File destinationFile = CameraUtils.createMediaFile(this.uri, false);
            FileOutputStream stream = new FileOutputStream(destinationFile);
            if(bitmap == null) {
                stream.close();
                this.viewModel.compressedImageFile.postValue(null);
            } else {
                // The quality setting of 85 applies to JPEG output only.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
                stream.close();
                this.viewModel.compressedImageFile.postValue(destinationFile);
            }
        } catch (IOException e) {
            String message = e.getMessage();
            Log.instance.error("VehicleDetailViewModel", message, e);
            this.viewModel.compressedImageFile.postValue(null);
        } finally {
            // The finally block runs on every outcome, including IOException. A URI is deleted
            // only when the flag is set and its text contains this marker string.
            if(this.deleteUriFileOnSuccess && this.uri.toString().contains("com.selrivo.user.bah")) {
                AppController.getAppContext().getContentResolver().delete(this.uri, null, null);
            }

        }

    }
}

package com.selrivo.user.modules.vehicles.ui.viewmodel;

import android.graphics.Bitmap;
import android.net.Uri;

import com.selrivo.user.app.AppController;
import com.selrivo.user.utilities.CameraUtils;
import com.selrivo.user.utilities.logging.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class VehicleDetailViewModel$8 implements Runnable {
    public final VehicleDetailViewModel this$0;
    public final Uri val$uri;
    public final boolean val$deleteUriFileOnSuccess;

    /**
     * deleteUriFileOnSuccess only takes effect when the uri string also contains the fixed package
     * marker checked in the finally block.
     */
    public VehicleDetailViewModel$8(VehicleDetailViewModel model, Uri uri, boolean deleteUriFileOnSuccess) {
        this.this$0 = model;
        this.val$uri = uri;
        this.val$deleteUriFileOnSuccess = deleteUriFileOnSuccess;
    }

    @Override
    public void run() {
        try {
            Bitmap bitmap = CameraUtils.decodeThumbnail(AppController.getAppContext(), this.val$uri);
            File destinationFile = CameraUtils.createMediaFile(this.val$uri, false);
            FileOutputStream stream = new FileOutputStream(destinationFile);
            // When decoding gives no bitmap, the destination file has still been created and
            // opened. It stays empty on disk, and null is reported.
            if(bitmap == null) {
                stream.close();
                this.this$0.compressedImageFile.postValue(null);
            } else {
                // JPEG at quality 85. The file is reported only after the stream is closed, so
                // observers see a complete file.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
                stream.close();
                this.this$0.compressedImageFile.postValue(destinationFile);
            }
        } catch (IOException e) {
            String message = e.getMessage();
            Log.instance.error("VehicleDetailViewModel", message, e);
            this.this$0.compressedImageFile.postValue(null);
        } finally {
            // This is in finally, so the source uri is also deleted after an IOException or an
            // empty decode, not only after success.
            if(this.val$deleteUriFileOnSuccess && this.val$uri.toString().contains("com.selrivo.user.bah")) {
                AppController.getAppContext().getContentResolver().delete(this.val$uri, null, null);
            }

        }

    }
}

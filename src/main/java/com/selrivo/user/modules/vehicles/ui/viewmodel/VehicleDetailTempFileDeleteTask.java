/*
 * Deletes a temporary file and logs both the call and the absolute path of any file it removes.
 */
package com.selrivo.user.modules.vehicles.ui.viewmodel;

import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;

import java.io.File;

public class VehicleDetailTempFileDeleteTask implements Runnable {
    public final File tempFile;

    public VehicleDetailTempFileDeleteTask(VehicleDetailViewModel model, File tempFile) {
        this.tempFile = tempFile;
    }

    @Override
    public void run() {
        Log.instance.debug("VehicleDetailViewModel", "deleteTempFile");
        // The null test comes first so `exists()` is never called on null, and a missing file is
        // skipped without logging its path.
        if(this.tempFile != null && this.tempFile.exists()) {
            String message = "deleteTempFile: ";
            message = AppHelpers.newBuilderFromString(message).append(this.tempFile.getAbsolutePath()).toString();
            Log.instance.debug("VehicleDetailViewModel", message);
            this.tempFile.delete();
        }

    }
}

/*
 * A Runnable that deletes a file only if it is set and still exists, logging its absolute path
 * first; the view model argument is accepted but not kept.
 */
package com.selrivo.user.modules.vehicles.ui.viewmodel;

import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;

import java.io.File;

public class AddVehicleTempFileDeleteTask implements Runnable {
    public final File file;

    public AddVehicleTempFileDeleteTask(AddVehicleViewModel viewModel, File file) {
        this.file = file;
    }

    @Override
    public void run() {
        Log.instance.debug("AddVehicleViewModel", "deleteTempFile");
        File file = this.file;
        // For a null or already removed file, only the first debug line is logged, and the result
        // of delete is not checked.
        if (file != null && file.exists()) {
            Log instance = Log.instance;
            StringBuilder builder = AppHelpers.newBuilderFromString("deleteTempFile: ");
            builder.append(this.file.getAbsolutePath());
            instance.debug("AddVehicleViewModel", builder.toString());
            this.file.delete();
        }
    }
}

/*
 * Deletes one temporary file when run, skipping a null or already missing file; the boolean result
 * of delete is not checked.
 */
package com.selrivo.user.modules.dorrivan.ui.viewmodel;

import com.selrivo.user.utilities.logging.Log;

import java.io.File;

public class GatePassTempFileDeleteTask implements java.lang.Runnable {
    public final File tempFile;

    public GatePassTempFileDeleteTask(IssueGatePassViewModel viewModel,  File tempFile) {

        this.tempFile = tempFile;
    }

    @Override
    public void run() {
        Log.INSTANCE.debug(IssueGatePassViewModel.class.getSimpleName(), "deleteTempFile");

        if ((tempFile != null) && (tempFile.exists())) {
            Log.INSTANCE.debug(IssueGatePassViewModel.class.getSimpleName(), "deleteTempFile: " + tempFile.getAbsolutePath());
            tempFile.delete();
        }
    }
}

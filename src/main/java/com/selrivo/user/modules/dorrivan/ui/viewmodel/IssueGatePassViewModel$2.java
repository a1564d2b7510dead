package com.selrivo.user.modules.dorrivan.ui.viewmodel;

import com.selrivo.user.utilities.logging.Log;

import java.io.File;

public class IssueGatePassViewModel$2 implements java.lang.Runnable {
    public final File tempFile;

    public IssueGatePassViewModel$2(IssueGatePassViewModel viewModel,  File tempFile) {

        this.tempFile = tempFile;
    }

    @Override
    public void run() {
        Log.INSTANCE.debug(IssueGatePassViewModel.class.getSimpleName(), "deleteTempFile");

        // A null or already-removed file is skipped, so a second run does nothing.
        if ((tempFile != null) && (tempFile.exists())) {
            Log.INSTANCE.debug(IssueGatePassViewModel.class.getSimpleName(), "deleteTempFile: " + tempFile.getAbsolutePath());
            tempFile.delete();
        }
    }
}

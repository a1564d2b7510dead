/*
 * Turns each File change into a call to onFileReceived, an empty hook for subclasses to override.
 */
package com.selrivo.user.modules.visitors.ui;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import java.io.File;

public class FileReceivedObserver implements Observer<File> {
    @Override
    public void onChanged(@Nullable File file) {
        // The received file, which may be null, is not passed on to the hook.
        onFileReceived();
    }

    public void onFileReceived() {

    }
}

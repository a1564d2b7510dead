/*
 * Copies the content behind a Uri into a named file in the app's external files directory and
 * reports the result to a callback. Image MIME types go under a pictures subfolder and everything
 * else under a documents subfolder. The callback runs on whichever thread runs this task.
 */
package com.selrivo.user.common.tasks;

import android.net.Uri;
import android.os.Environment;

import com.selrivo.user.app.AppController;
import com.selrivo.user.utilities.FileUtils;
import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

public class CopyFileUriToTempFileTask implements Runnable {

    public interface CopyFileCallBack {
        void onFileCopied(File file);

        void onFileCopyFailed(IOException e);
    }

    public final Uri uri;
    public final String fileName;
    public final CopyFileCallBack callBack;

    public CopyFileUriToTempFileTask(Uri uri, String fileName, CopyFileCallBack callBack) {
        this.uri = uri;
        this.fileName = fileName;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        // The provider can return null for the type, and a null type goes to the documents folder.
        final String mime = AppController.getAppContext().getContentResolver().getType(uri);
        // App specific directory, chosen by the content's MIME type
        final File rootDirectory;
        if (mime != null && mime.startsWith("image")) {
            rootDirectory = AppController.getAppContext().getExternalFilesDir(AppHelpers.newBuilderFromString("AppFiles").append(File.separator).append(Environment.DIRECTORY_PICTURES).toString());
        } else {
            rootDirectory = AppController.getAppContext().getExternalFilesDir(AppHelpers.newBuilderFromString("AppFiles").append(File.separator).append(Environment.DIRECTORY_DOCUMENTS).toString());
        }
        final File cropImageFile;
        // The directory is created if it does not exist. If mkdirs fails, the target file stays
        // null.
        if (!rootDirectory.exists()) {
            if (rootDirectory.mkdirs()) {
                // The target path is the directory path, a separator and fileName, with fileName
                // used as given.
                cropImageFile = new File(AppHelpers.appendTwoStrings(new StringBuilder().append(rootDirectory.getPath()), File.separator, fileName));
            } else {
                Log.instance.debug("CameraUtils", "Oops! Failed create " + "AppFiles" + " directory");
                cropImageFile = null;
            }
        } else {
            cropImageFile = new File(AppHelpers.appendTwoStrings(new StringBuilder().append(rootDirectory.getPath()), File.separator, fileName));
        }

        // Either outcome is reported to the callback.
        try {
            FileUtils.copyUriToFile(AppController.getAppContext(), uri, Objects.requireNonNull(cropImageFile).toString());
        } catch (IOException e) {
            // The return prevents onFileCopied from also running after a failed copy.
            callBack.onFileCopyFailed(e);
            return;
        }
        callBack.onFileCopied(cropImageFile);
    }

}

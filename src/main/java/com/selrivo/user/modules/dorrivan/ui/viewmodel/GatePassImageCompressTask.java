/*
 * Shrinks a picked gate-pass image: decodes a thumbnail from the URI, writes it as JPEG to a new
 * media file and posts that file to the model's imageFile, or posts null on a failed decode or an
 * IOException. The finally block may then delete the source, whatever the outcome.
 */
package com.selrivo.user.modules.dorrivan.ui.viewmodel;

import android.graphics.Bitmap;
import android.net.Uri;

import com.selrivo.user.app.AppController;
import com.selrivo.user.utilities.CameraUtils;
import com.selrivo.user.utilities.logging.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class GatePassImageCompressTask implements java.lang.Runnable {
    public final IssueGatePassViewModel viewModel;
    public final Uri imageUri;
    public final boolean deleteSource;

    public GatePassImageCompressTask(IssueGatePassViewModel viewModel,  Uri imageUri, boolean deleteSource) {
        this.viewModel = viewModel;
        this.imageUri = imageUri;
        this.deleteSource = deleteSource;
    }

    @Override
    public void run() {
        try {
            Bitmap bitmap = CameraUtils.decodeThumbnail(AppController.getAppContext(), imageUri);
            File outImage = CameraUtils.createMediaFile(imageUri, false);
            FileOutputStream fileOutputStream = new FileOutputStream(outImage);
            // A null decode still leaves the created output file in place, closed and empty;
            // observers get null, not that file.
            if (null == bitmap) {
                fileOutputStream.close();
                viewModel.imageFile.postValue(null);
            } else {
                // Quality 85 on Bitmap's 0 to 100 scale.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fileOutputStream);
                fileOutputStream.close();
                viewModel.imageFile.postValue(outImage);
            }
        } catch (IOException e) {
            Log.INSTANCE.error(IssueGatePassViewModel.class.getSimpleName(), e.getMessage(), e);
            viewModel.imageFile.postValue(null);
        } finally {
            if (deleteSource) {
                // Only URIs whose text contains this marker are deleted through the content
                // resolver; others stay even when deleteSource is true.
                if (imageUri.toString().contains("com.selrivo.user.bah")) {
                    AppController.getAppContext().getContentResolver().delete(imageUri, null, null);
                }
            }
        }
    }
}

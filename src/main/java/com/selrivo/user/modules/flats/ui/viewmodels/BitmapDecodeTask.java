/*
 * Decodes a thumbnail from the given Uri on whatever thread runs the task and hands it to the view
 * model's bitmapLiveData through postValue, so observers receive it on the main thread.
 */
package com.selrivo.user.modules.flats.ui.viewmodels;

import android.graphics.Bitmap;
import android.net.Uri;

import com.selrivo.user.app.AppController;
import com.selrivo.user.utilities.CameraUtils;
import com.selrivo.user.utilities.logging.Log;

import java.io.IOException;

public class BitmapDecodeTask implements Runnable {

    public final FamilyAddProfileViewModel viewModel;
    public final Uri uri;

    public BitmapDecodeTask(FamilyAddProfileViewModel viewModel,
                            Uri uri) {
        this.viewModel = viewModel;
        this.uri = uri;
    }

    @Override
    public void run() {
        try {
            Bitmap result = CameraUtils.decodeThumbnail(AppController.getAppContext(), uri);

            viewModel.bitmapLiveData.postValue(result);
        } catch (IOException e) {
            Log.instance.error("FamilyAddProfileViewModel", e.getMessage(), e);
            // An IOException is logged and turned into a null post, so observers must read null as
            // a failed decode.
            viewModel.bitmapLiveData.postValue(null);
        }
    }
}

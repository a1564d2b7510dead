/*
 * Reads a contact bundle for the Uri through CommonUtility with the application context, then
 * posts it to the view model's imageBundle so observers get it on the main thread.
 */
package com.selrivo.user.modules.flats.ui.viewmodels;

import android.net.Uri;
import android.os.Bundle;

import com.selrivo.user.app.AppController;
import com.selrivo.user.utilities.CommonUtility;

public class ImageBundleTask implements Runnable {

    public final FamilyAddProfileViewModel viewModel;
    public final Uri uri;

    public ImageBundleTask(FamilyAddProfileViewModel viewModel,
                     Uri uri) {
        this.viewModel = viewModel;
        this.uri = uri;
    }

    @Override
    public void run() {
        Bundle bundle = CommonUtility.getContactBundle(uri, AppController.getAppContext());
        // Whatever getContactBundle returns is posted unchanged, with no check here.
        viewModel.imageBundle.postValue(bundle);
    }
}

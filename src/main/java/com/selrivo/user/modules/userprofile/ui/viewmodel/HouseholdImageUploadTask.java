/*
 * Runnable that queues one picked image for upload as a household document for a given flat and
 * society. run wraps the single URI in a list and hands it to the file upload manager singleton.
 * The upload is tagged with both the household upload type and the household document type.
 */
package com.selrivo.user.modules.userprofile.ui.viewmodel;

import android.net.Uri;

import com.selrivo.user.lib.SelriVoConstant;
import com.selrivo.user.modules.fileupload.manager.FileUploadManager;
import com.selrivo.user.modules.fileupload.model.UploadType;

import java.util.ArrayList;

public class HouseholdImageUploadTask implements Runnable {
    public final Uri uri;
    public final String flatId;
    public final String societyId;

    public HouseholdImageUploadTask(PersonalSettingViewModel viewModel, Uri uri, String flatId, String societyId) {
        this.uri = uri;
        this.flatId = flatId;
        this.societyId = societyId;
    }
    @Override
    public void run() {
        // prepareFiles takes a list, so the single URI is wrapped in a one-element list.
        ArrayList<Uri> paramArrayList = new ArrayList<Uri>();
        paramArrayList.add(this.uri);
        // The flat and society ids pass through unchanged; upload and document type are fixed to
        // household, so other document kinds need another task.
        FileUploadManager.Companion.getInstance().prepareFiles(paramArrayList, this.flatId, this.societyId, UploadType.HOUSEHOLD, SelriVoConstant.DocumentType.HOUSEHOLD);
    }
}

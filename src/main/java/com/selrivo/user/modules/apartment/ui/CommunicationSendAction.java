/*
 * Action whose success callback queues a CommunicationSendTask on the executor of activity's
 * residentDetailViewModel, built from the five public string fields; activity and those fields
 * must be set before success runs, the param is ignored, and failure does nothing.
 */
package com.selrivo.user.modules.apartment.ui;

import com.selrivo.user.lib.Action;

import app.apartment.task.CommunicationSendTask;

public class CommunicationSendAction implements Action {
    public String parent;

    public String buildingId;

    public String buildingName;

    public String searchText;

    public String residentId;

    public ResDirDetailActivity activity;

    @Override
    public void success(Object param) {
        activity.residentDetailViewModel.businessExecutor
                .execute(new CommunicationSendTask(
                        parent,
                        buildingId,
                        buildingName,
                        searchText,
                        residentId
                ));
    }

    @Override
    public void failure() {

    }
}

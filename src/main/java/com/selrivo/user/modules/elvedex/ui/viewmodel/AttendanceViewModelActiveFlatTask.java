/*
 * Runnable for the business executor that reads FlatManager's active flat when run and posts it to
 * the view model's flatLiveData.
 */
package com.selrivo.user.modules.elvedex.ui.viewmodel;

import com.selrivo.user.modules.flats.manager.FlatManager;

public class AttendanceViewModelActiveFlatTask implements Runnable {
    public final AttendanceViewModel viewModel;

    public AttendanceViewModelActiveFlatTask(AttendanceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        this.viewModel.flatLiveData.postValue(FlatManager.instance.activeFlat);
    }
}

package com.selrivo.user.modules.notifications.ui.viewmodel;

import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.manager.FlatManager;

/**
 * Posts FlatManager's active flat, as it is when run executes, to the view model's flat.
 */
public class EIntercomPageActiveFlatRunnable implements Runnable {
    public final EIntercomPageViewModel viewModel;

    public EIntercomPageActiveFlatRunnable(EIntercomPageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // java.lang.Runnable
    public void run() {
        Flat activeFlat = FlatManager.instance.activeFlat;
        viewModel.flat.postValue(activeFlat);
    }
}

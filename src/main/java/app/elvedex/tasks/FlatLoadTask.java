/*
 * Publishes the active flat from FlatManager to the view model's flatLiveData, reading it when run
 * executes, not at construction.
 */
package app.elvedex.tasks;

import com.selrivo.user.modules.flats.manager.FlatManager;
import com.selrivo.user.modules.elvedex.ui.viewmodel.LocalServicesStartViewModel;

import java.util.Objects;

public final class FlatLoadTask implements Runnable {
    public final LocalServicesStartViewModel viewModel;

    @Override
    public final void run() {
        LocalServicesStartViewModel localServicesStartViewModel = this.viewModel;
        Objects.requireNonNull(localServicesStartViewModel);
        // postValue may be called off the main thread; LiveData hands the value to observers on
        // the main thread.
        localServicesStartViewModel.flatLiveData.postValue(FlatManager.instance.activeFlat);
    }

    public FlatLoadTask(LocalServicesStartViewModel localServicesStartViewModel) {
        this.viewModel = localServicesStartViewModel;
    }
}

/*
 * Publishes the flat manager's active flat to the notification response view model's flatLiveData.
 */
package app.notifications.runnables;

import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.manager.FlatManager;
import com.selrivo.user.modules.notifications.ui.viewmodel.NotificationResponseActivityViewModel;

public final class LoadFlatRunnable implements Runnable {
    public final com.selrivo.user.modules.notifications.ui.viewmodel.NotificationResponseActivityViewModel viewModel;

    public LoadFlatRunnable(com.selrivo.user.modules.notifications.ui.viewmodel.NotificationResponseActivityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NotificationResponseActivityViewModel notificationResponseActivityViewModel = viewModel;
        // Whatever activeFlat holds when run executes, null included, is posted as is.
        Flat activeFlat = FlatManager.instance.activeFlat;
        // postValue may be called from any thread and delivers on the main thread, so this
        // runnable can run off it.
        notificationResponseActivityViewModel.flatLiveData.postValue(activeFlat);
    }
}

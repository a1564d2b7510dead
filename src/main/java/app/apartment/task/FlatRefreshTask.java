/*
 * A Runnable that publishes FlatManager's current active flat to the given ApartmentViewModel's
 * flat LiveData.
 */
package app.apartment.task;

import com.selrivo.user.modules.apartment.ui.viewmodel.ApartmentViewModel;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.manager.FlatManager;

import java.util.Objects;

public final class FlatRefreshTask implements Runnable {

  public final ApartmentViewModel viewModel;

  public FlatRefreshTask(ApartmentViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void run() {
    ApartmentViewModel apartmentViewModel = viewModel;
    Objects.requireNonNull(apartmentViewModel);
    Flat activeFlat = FlatManager.instance.activeFlat;
    // postValue lets this run off the main thread, and observers receive the flat later on the
    // main thread. A null active flat is posted as null.
    apartmentViewModel.getFlatLiveData().postValue(activeFlat);
  }
}

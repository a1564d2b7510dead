/*
 * View model that exposes the active flat as LiveData; getAndstartLiveQuery submits a
 * CaraouselLoadFlatTask to the business executor, and that task fills flatLiveData.
 */
package com.selrivo.user.modules.dashboard.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.ViewModelWithoutEventBus;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

public class CaraouselViewModel extends ViewModelWithoutEventBus {


 /**
  * Holds no value until the task posts one, so observers see nothing before the first load
  * finishes.
  */
 public MutableLiveData<Flat> flatLiveData;

    public CaraouselViewModel(IEventbus eventbus, IBusinessExecutor businessExecutor) {
        super(eventbus, businessExecutor);
        flatLiveData = new MutableLiveData<>();
    }

    /** Loads the active flat on the business executor and posts it to flatLiveData. */
    public void getAndstartLiveQuery() {
        businessExecutor.execute(new CaraouselLoadFlatTask(this));
    }


}

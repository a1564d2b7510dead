/*
 * Holds a single LiveData for the active flat and defines no event handlers of its own; the event
 * bus and business executor are only passed up to ViewModelWithoutEventBus.
 */
package com.selrivo.user.modules.dorrivan.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.ViewModelWithoutEventBus;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

public class NormalDorriVanViewModel extends ViewModelWithoutEventBus {
    public MutableLiveData<Flat> flat = new MutableLiveData<>();

    public NormalDorriVanViewModel(IEventbus eventbus, IBusinessExecutor businessExecutor) {
        super(eventbus, businessExecutor);
    }
}

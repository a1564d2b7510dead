/*
 * ViewModelProvider factory that builds ParcelDetailViewModel with the event bus and business
 * executor held in its public fields. One shared instance is exposed, and any other requested
 * class is rejected with IllegalArgumentException.
 */
package com.selrivo.user.modules.myparcels.ui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.threading.BusinessExecutor;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

public class ParcelsViewModelFactory implements ViewModelProvider.Factory {

    public static ParcelsViewModelFactory instance = new ParcelsViewModelFactory();

    public IEventbus eventbus = EventbusImpl.instance;
    public IBusinessExecutor executor = BusinessExecutor.instance;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also accepts supertypes of ParcelDetailViewModel, such as ViewModel
        // itself, and a ParcelDetailViewModel is returned for those too.
        if (modelClass.isAssignableFrom(ParcelDetailViewModel.class)) {
            return (T) new ParcelDetailViewModel(eventbus, executor);
        } else {
            throw new IllegalArgumentException("Unknown model class " + modelClass);
        }
    }
}

/*
 * Builds the vehicle view models, giving each one the event bus and executor that this shared
 * factory holds when `create` is called.
 */
package com.selrivo.user.modules.vehicles.ui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.threading.BusinessExecutor;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import app.text.AppHelpers;

public class VehicleViewModelFactory implements ViewModelProvider.Factory {

    public static VehicleViewModelFactory instance = new VehicleViewModelFactory();
    /**
     * These are public, non-final fields, so a replacement assigned before `create` reaches every
     * model made afterwards.
     */
    public IBusinessExecutor executor = BusinessExecutor.instance;
    public IEventbus eventbus = EventbusImpl.instance;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // `isAssignableFrom` also matches supertypes, so the order of the tests matters. For
        // example, `create(ViewModel.class)` passes the first test and returns an
        // `AddVehicleViewModel`.
        if (modelClass.isAssignableFrom(AddVehicleViewModel.class))
            return (T) new AddVehicleViewModel(eventbus, executor);
        else if (modelClass.isAssignableFrom(VehicleDetailViewModel.class))
            return (T) new VehicleDetailViewModel(eventbus, executor);
        else if (modelClass.isAssignableFrom(VehicleHistoryViewModel.class))
            return (T) new VehicleHistoryViewModel(eventbus, executor);
        // Any other class fails with `IllegalArgumentException`.
        throw new IllegalArgumentException(AppHelpers.concatClass("Unknown model class ", modelClass));
    }
}

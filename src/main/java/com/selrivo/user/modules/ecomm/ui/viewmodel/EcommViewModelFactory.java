/*
 * Builds the two ecomm view models for Android's ViewModelProvider, giving each one the event bus
 * and business executor this factory picked up when it was constructed.
 */
package com.selrivo.user.modules.ecomm.ui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.threading.BusinessExecutor;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

public class EcommViewModelFactory implements ViewModelProvider.Factory {

    public static EcommViewModelFactory instance = new EcommViewModelFactory();
    public IEventbus eventbus;
    public IBusinessExecutor executor;

    public EcommViewModelFactory() {
        this.eventbus = EventbusImpl.instance;
        this.executor = BusinessExecutor.instance;
    }
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom is true when the requested class is this view model or one of its
        // supertypes, so a request for a shared base class gets the first match; branch order
        // matters.
        if(modelClass.isAssignableFrom(VerifiedPartnerViewModel.class)){
            return (T) new VerifiedPartnerViewModel(eventbus,executor);
        }else if(modelClass.isAssignableFrom(VerifiedPartnerConfirmationViewModel.class)){
            return (T) new VerifiedPartnerConfirmationViewModel(eventbus,executor);
        }else {
            throw new IllegalArgumentException("Unknown model class " + modelClass);
        }
    }

}

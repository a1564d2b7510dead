/*
 * Supplies lead-module view models to ViewModelProvider. Each one is built with the event bus and
 * executor singletons held in the factory's public fields, and a single static instance is exposed
 * for reuse.
 */
package com.selrivo.user.modules.leads.ui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;


import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.threading.BusinessExecutor;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import app.text.AppHelpers;

public class LeadViewModelFactory implements ViewModelProvider.Factory {

    public static LeadViewModelFactory leadViewModelFactory = new LeadViewModelFactory();

    public IEventbus eventbus = EventbusImpl.INSTANCE;
    public IBusinessExecutor executor = BusinessExecutor.INSTANCE;

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also accepts supertypes, so asking for ViewModel.class also returns a
        // CaptureLeadViewModel. Any unrelated class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(CaptureLeadViewModel.class)) {
            return (T) new CaptureLeadViewModel(eventbus, executor);
        } else {
            throw new IllegalArgumentException(AppHelpers.concatClass("Unknown model class ", modelClass));
        }
    }
}

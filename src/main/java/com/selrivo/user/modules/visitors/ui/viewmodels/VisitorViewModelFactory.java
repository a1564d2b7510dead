/*
 * Builds the visitor-module ViewModels for ViewModelProvider, giving each one the event bus and
 * business executor held in the eventbus and executor fields. create tests the requested class
 * with isAssignableFrom in a fixed order and returns a new instance for the first match. A class
 * that matches no check raises IllegalArgumentException. The fields are public and non-final, so
 * assigning them changes what every later create call injects.
 */
package com.selrivo.user.modules.visitors.ui.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.threading.BusinessExecutor;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import app.text.AppHelpers;

public class VisitorViewModelFactory implements ViewModelProvider.Factory {

    public IEventbus eventbus = EventbusImpl.instance;
    public IBusinessExecutor executor = BusinessExecutor.instance;

    /**
     * instance and INSTANCE are separate public non-final statics that are set to the same object
     * at class initialisation. Reassigning one later does not change the other.
     */
    public static VisitorViewModelFactory instance = new VisitorViewModelFactory();
    /** The same factory, under the name the invite pages and the household use. */
    public static VisitorViewModelFactory INSTANCE = instance;

    public static VisitorViewModelFactory getInstance() {
        return instance;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom is true when modelClass is the listed class or one of its supertypes,
        // so the order of checks decides broad requests. Asking for ViewModel.class itself matches
        // this first check and yields an InviteVisitorViewModel.
        if (modelClass.isAssignableFrom(InviteVisitorViewModel.class)) {
            return (T) new InviteVisitorViewModel(eventbus, executor);
        } else if (modelClass.isAssignableFrom(ContactPickerViewModel.class)) {
            return (T) new ContactPickerViewModel(eventbus, executor);
        } else if (modelClass.isAssignableFrom(GuestShareViewModel.class)) {
            return (T) new GuestShareViewModel(eventbus, executor);
        } else if (modelClass.isAssignableFrom(GuestInviteViewModel.class)) {
            return (T) new GuestInviteViewModel(eventbus, executor);
        } else if (modelClass.isAssignableFrom(VisitorProfileViewModel.class)) {
            return (T) new VisitorProfileViewModel(eventbus, executor);
        } else if (modelClass.isAssignableFrom(SelriVoUserViewModel.class)) {
            return (T) new SelriVoUserViewModel(eventbus, executor);
        }else if (modelClass.isAssignableFrom(SeekInviteViewModel.class)) {
            return (T)new SeekInviteViewModel(eventbus, executor);
        }else if (modelClass.isAssignableFrom(SubmitInviteStatusViewModel.class)) {
            return (T)new SubmitInviteStatusViewModel(eventbus, executor);
        }else if (modelClass.isAssignableFrom(MyVisitListViewModel.class)) {
            return (T)new MyVisitListViewModel(eventbus, executor);
        }
        throw new IllegalArgumentException(AppHelpers.concatClass("Unknown model class ", modelClass));
    }
}

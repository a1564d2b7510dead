/*
 * Builds each view model of this module with the event bus and executor taken from the factory's
 * public fields, so replacing those fields before create changes what later view models receive.
 * The class checks run in order and the first match wins, and a class not listed throws
 * IllegalArgumentException.
 */
package com.selrivo.user.modules.dorrivan.ui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.selrivo.user.modules.dorrivan.ui.SecurityAlertRatingViewmodel;
import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.threading.BusinessExecutor;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import app.text.AppHelpers;

public class DorriVanViewModelFactory implements ViewModelProvider.Factory {

    /**
     * A shared singleton, created when the class loads.
     */
    public static DorriVanViewModelFactory instance = new DorriVanViewModelFactory();

    public IEventbus eventBus = EventbusImpl.instance;
    public IBusinessExecutor executor = BusinessExecutor.instance;

    /**
     * isAssignableFrom asks whether the requested class is the listed class or a supertype of it.
     * So asking for ViewModel.class itself matches the first branch and returns a
     * DorriVanViewModel. If one listed class extends another listed class, asking for the later
     * one returns whichever comes first.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {

        //noinspection unchecked
        if (modelClass.isAssignableFrom(DorriVanViewModel.class)) {
            return (T) new DorriVanViewModel(eventBus, executor);
        } else if (modelClass.isAssignableFrom(IssueGatePassViewModel.class)) {
            return (T) new IssueGatePassViewModel(eventBus, executor);
        } else if (modelClass.isAssignableFrom(NormalDorriVanViewModel.class)) {
            return (T) new NormalDorriVanViewModel(eventBus, executor);
        } else if (modelClass.isAssignableFrom(UninvitedVisitorsViewModel.class)) {
            return (T) new UninvitedVisitorsViewModel(eventBus, executor);
        } else if (modelClass.isAssignableFrom(DorriVanKidViewModel.class)) {
            return (T) new DorriVanKidViewModel(eventBus, executor);
        } else if (modelClass.isAssignableFrom(FrequentLogDetailViewModel.class)) {
            return (T) new FrequentLogDetailViewModel(eventBus, executor);
        } else if (modelClass.isAssignableFrom(SecurityAlertContactViewModel.class)) {
            return (T) new SecurityAlertContactViewModel(eventBus, executor);
        } else if (modelClass.isAssignableFrom(SecurityAlertListViewModel.class)) {
            return (T) new SecurityAlertListViewModel(eventBus, executor);
        } else if (modelClass.isAssignableFrom(SecurityAlertNotificationStatusViewModel.class)) {
            return (T) new SecurityAlertNotificationStatusViewModel(eventBus, executor);
        } else if (modelClass.isAssignableFrom(SecurityAlertRatingViewmodel.class)) {
            return (T) new SecurityAlertRatingViewmodel(eventBus, executor);
        } else if (modelClass.isAssignableFrom(HouseHelpListViewModel.class)) {
            return (T) new HouseHelpListViewModel(eventBus, executor);
        } else {
            // The message names the requested class through AppHelpers.concatClass.
            throw new IllegalArgumentException(AppHelpers.concatClass("Unknown model class ", modelClass));
        }
    }
}

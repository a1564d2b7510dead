/*
 * Builds the notification module's view models for ViewModelProvider, giving each one the same
 * event bus and business executor. Requested classes are checked in a fixed order, and the first
 * match wins.
 */
package com.selrivo.user.modules.notifications.ui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.threading.BusinessExecutor;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

public class NotificationViewModelFactory implements ViewModelProvider.Factory {
    /**
     * A shared factory instance, so callers need not construct one.
     */
    public static NotificationViewModelFactory instance = new NotificationViewModelFactory();

    /**
     * Public and mutable. Reassigning it affects only view models created afterwards.
     */
    public IEventbus eventbus = EventbusImpl.instance;
    public IBusinessExecutor executor = BusinessExecutor.instance;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom is true when the requested class is this model or one of its
        // supertypes. A request for BaseViewModel therefore matches here and yields a
        // NotificationListViewModel, and the later branches never run for it.
        if (modelClass.isAssignableFrom(NotificationListViewModel.class)) {
            return (T) new NotificationListViewModel(eventbus, executor);
        }
        else if (modelClass.isAssignableFrom(NotificationResponseActivityViewModel.class)) {
            return (T) new NotificationResponseActivityViewModel(eventbus, executor);
        }
        else if (modelClass.isAssignableFrom(ReminderViewModel.class)) {
            return (T) new ReminderViewModel(eventbus, executor);
        }
        else if (modelClass.isAssignableFrom(EIntercomBaseViewModel.class)) {
            return (T) new EIntercomBaseViewModel(eventbus, executor);
        }
        else if (modelClass.isAssignableFrom(NotificationSettingsDetailsViewModel.class)) {
            return (T) new NotificationSettingsDetailsViewModel(eventbus, executor);
        }

        else if (modelClass.isAssignableFrom(EIntercomPageViewModel.class)) {
            return (T) new EIntercomPageViewModel(eventbus, executor);
        }
        else if (modelClass.isAssignableFrom(NotificationSettingActivityViewModel.class)) {
            return (T) new NotificationSettingActivityViewModel(eventbus, executor);
        }
        else if (modelClass.isAssignableFrom(NotificationSettingFragmentViewModel.class)) {
            return (T) new NotificationSettingFragmentViewModel(eventbus, executor);
        }

        // Any class that matches no branch is rejected rather than built with the default factory.
        throw new IllegalArgumentException("Unknown model class " + modelClass);
    }
}

/*
 * Builds the admin view models for ViewModelProvider, giving each one the event bus and business
 * executor held by this factory. create picks the class through a chain of isAssignableFrom checks
 * and throws for any class it does not list.
 */
package com.selrivo.user.modules.admin.ui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.threading.BusinessExecutor;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

public class AdminViewModelFactory implements ViewModelProvider.Factory {

    public static AdminViewModelFactory instance = new AdminViewModelFactory();

    /**
     * Both values are passed to every model this factory builds.
     */
    public IEventbus eventbus = EventbusImpl.instance;
    public IBusinessExecutor executor = BusinessExecutor.instance;

    /**
     * isAssignableFrom matches the requested class or any supertype of a listed model, so the
     * first matching branch wins. For example, asking for ViewModel.class returns an
     * AdminManageUsersViewModel, and reordering the branches would change such results.
     */
    public <T extends ViewModel> T create(Class<T> cls) {
        if (cls.isAssignableFrom(AdminManageUsersViewModel.class)) {
            return (T) new AdminManageUsersViewModel(eventbus, executor);
        } else if (cls.isAssignableFrom(AdminResidentDetailViewModel.class)) {
            return (T) new AdminResidentDetailViewModel(eventbus, executor);
        } else if (cls.isAssignableFrom(AdminSocietyListViewModel.class)) {
            return (T) new AdminSocietyListViewModel(eventbus, executor);
        } else if (cls.isAssignableFrom(InActiveFlatsViewModel.class)) {
            return (T) new InActiveFlatsViewModel(eventbus, executor);
        } else if (cls.isAssignableFrom(AdminDashboardViewModel.class)) {
            return (T) new AdminDashboardViewModel(eventbus, executor);
        } else if (cls.isAssignableFrom(ApplicantDetailViewModel.class)) {
            return (T) new ApplicantDetailViewModel(eventbus, executor);
        }

        throw new IllegalArgumentException("Unknown model class " + cls);
    }
}

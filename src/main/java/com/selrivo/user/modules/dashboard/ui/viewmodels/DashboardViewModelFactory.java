/*
 * Single ViewModelProvider factory for the dashboard and intercom screens: create matches the
 * requested class against ten known view model types and builds the match with one shared event
 * bus and business executor. Both are read once from their singletons in the constructor.
 * Unmatched classes raise IllegalArgumentException.
 */
package com.selrivo.user.modules.dashboard.ui.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.selrivo.user.modules.notifications.ui.viewmodel.IntercomStep1ViewModel;
import com.selrivo.user.modules.notifications.ui.viewmodel.IntercomStep2ViewModel;
import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.threading.BusinessExecutor;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import app.text.AppHelpers;

public class DashboardViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Shared instance; every view model it builds gets the same event bus and executor.
     */
    public static final DashboardViewModelFactory instance = new DashboardViewModelFactory();
    public final IEventbus eventbus;
    public final IBusinessExecutor executor;

    public DashboardViewModelFactory() {
        eventbus = EventbusImpl.instance;
        executor = BusinessExecutor.instance;
    }

    /**
     * Checks run top to bottom and the first hit wins; modelClass.isAssignableFrom(X.class) is
     * also true when modelClass is a supertype of X, so asking for a common base type returns
     * whichever listed subtype comes first, e.g. a request for BaseViewModel yields a
     * HouseholdViewModel.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(HouseholdViewModel.class)) {
            //noinspection unchecked
            return (T) new HouseholdViewModel(this.eventbus, this.executor);
        }
        if (modelClass.isAssignableFrom(IntercomStep2ViewModel.class)) {
            //noinspection unchecked
            return (T) new IntercomStep2ViewModel(this.eventbus, this.executor);
        }
        if (modelClass.isAssignableFrom(IntercomStep1ViewModel.class)) {
            //noinspection unchecked
            return (T) new IntercomStep1ViewModel(this.eventbus, this.executor);
        }
        if (modelClass.isAssignableFrom(ActivityFeedViewModel.class)) {
            //noinspection unchecked
            return (T) new ActivityFeedViewModel(this.eventbus, this.executor);
        }
        if (modelClass.isAssignableFrom(HowItWorkViewModel.class)) {
            //noinspection unchecked
            return (T) new HowItWorkViewModel(this.eventbus, this.executor);
        }
        if (modelClass.isAssignableFrom(FeedbackViewModel.class)) {
            //noinspection unchecked
            return (T) new FeedbackViewModel(this.eventbus, this.executor);
        }
        if (modelClass.isAssignableFrom(CaraouselViewModel.class)) {
            //noinspection unchecked
            return (T) new CaraouselViewModel(this.eventbus, this.executor);
        }
        if (modelClass.isAssignableFrom(HomeScreenViewModel.class)) {
            //noinspection unchecked
            return (T) new HomeScreenViewModel(this.eventbus, this.executor);
        }
        if (modelClass.isAssignableFrom(ActivityFeedPopUpViewModel.class)) {
            //noinspection unchecked
            return (T) new ActivityFeedPopUpViewModel(this.eventbus, this.executor);
        }
        if (modelClass.isAssignableFrom(HomeViewModel.class)) {
            //noinspection unchecked
            return (T) new HomeViewModel(this.eventbus, this.executor);
        }
        // Reached for any class outside the ten above, including a subclass of a listed type; a
        // new view model needs its own branch before this line.
        throw new IllegalArgumentException(AppHelpers.concatClass("Unknown model class ", modelClass));
    }
}

/*
 * A ViewModelProvider factory that builds the splash and map view models. It gives each one the
 * app-wide event bus and business executor, read from their singletons when the factory is
 * constructed.
 */
package com.selrivo.user.modules.shared.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.threading.BusinessExecutor;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

public class SharedViewModelFactory implements ViewModelProvider.Factory {
    /**
     * An eagerly created shared factory, returned by getInstance. The public constructor can still
     * make more instances.
     */
    public static SharedViewModelFactory instance = new SharedViewModelFactory();
    public IEventbus eventbus;
    public IBusinessExecutor executor;

    public static SharedViewModelFactory getInstance() {
        return instance;
    }

    public SharedViewModelFactory() {
        this.eventbus = EventbusImpl.instance;
        this.executor = BusinessExecutor.instance;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom is true when the requested class is SplashViewModel or one of its
        // supertypes. Because this check runs first, asking for a supertype both classes share,
        // such as ViewModel, returns a SplashViewModel.
        if (modelClass.isAssignableFrom(SplashViewModel.class)) {
            return (T) new SplashViewModel(eventbus, executor);
        }
        if (modelClass.isAssignableFrom(MapViewModel.class)) {
            return (T) new MapViewModel(eventbus, executor);
        }
        // Any other class ends here, including subclasses of the two view models, because the
        // checks above never match a subclass.
        throw new IllegalArgumentException("Unknown model class " + modelClass);
    }
}

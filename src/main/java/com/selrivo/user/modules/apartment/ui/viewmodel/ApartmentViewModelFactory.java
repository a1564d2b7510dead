/*
 * Builds the apartment-module view models for ViewModelProvider. Each one gets the same event bus
 * and business executor, taken from two public fields that start as the EventbusImpl and
 * BusinessExecutor singletons. create tests the requested class against each known view model in a
 * fixed order. It returns a new instance on the first match, or throws IllegalArgumentException
 * when none matches.
 */
package com.selrivo.user.modules.apartment.ui.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.threading.BusinessExecutor;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

public class ApartmentViewModelFactory implements ViewModelProvider.Factory {
    /**
     * These fields are public and not final, so a replacement set here reaches only view models
     * created afterwards; ones already built keep the old objects.
     */
    public IEventbus eventbus = EventbusImpl.INSTANCE;
    public IBusinessExecutor businessExecutor = BusinessExecutor.INSTANCE;

    public static ApartmentViewModelFactory defaultInstance = new ApartmentViewModelFactory();
    /**
     * Both fields point at one object when the class loads. INSTANCE is final, so assigning a new
     * factory to defaultInstance later leaves INSTANCE unchanged.
     */
    public static final ApartmentViewModelFactory INSTANCE = defaultInstance;

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

        // isAssignableFrom is true when modelClass is this class or one of its supertypes, so a
        // request for a broader type gets the first branch that fits; the order of these checks
        // matters when adding classes.
        if (modelClass.isAssignableFrom(ApartmentViewModel.class)) {
            return (T) new ApartmentViewModel(eventbus, businessExecutor);
        }
        if (modelClass.isAssignableFrom(ManagementCommitteeViewModel.class)) {
            return (T) new ManagementCommitteeViewModel(eventbus, businessExecutor);
        }
        if (modelClass.isAssignableFrom(ResDirCatalogViewModel.class)) {
            return (T) new ResDirCatalogViewModel(eventbus, businessExecutor);
        }

        if (modelClass.isAssignableFrom(ResDirDetailViewModel.class)) {
            return (T) new ResDirDetailViewModel(eventbus, businessExecutor);
        }

        if (modelClass.isAssignableFrom(SocietyInfoCentreViewModel.class)) {
            return (T) new SocietyInfoCentreViewModel(eventbus, businessExecutor);
        }

        if (modelClass.isAssignableFrom(SocietyInfoDeleteContactViewModel.class)) {
            return (T) new SocietyInfoDeleteContactViewModel(eventbus, businessExecutor);
        }

        if (modelClass.isAssignableFrom(SocietyInfoAddContactViewModel.class)) {
            return (T) new SocietyInfoAddContactViewModel(eventbus, businessExecutor);
        }
        if (modelClass.isAssignableFrom(SocietyInfoCentreFragmentViewModel.class)) {
            return (T) new SocietyInfoCentreFragmentViewModel(eventbus, businessExecutor);
        }

        if (modelClass.isAssignableFrom(SocietyInfoRecommendContactViewModel.class)) {
            return (T) new SocietyInfoRecommendContactViewModel(eventbus, businessExecutor);
        }
        throw new IllegalArgumentException("Unknown model class " + modelClass);
    }

}

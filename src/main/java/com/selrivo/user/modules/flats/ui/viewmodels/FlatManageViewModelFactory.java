/*
 * Builds view models for ViewModelProvider. create tests the requested class against a fixed chain
 * of view model types, in order, and returns a new instance of the first match. Every instance is
 * built with the same event bus and business executor. A class that matches none of the checks
 * ends in IllegalArgumentException.
 */
package com.selrivo.user.modules.flats.ui.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.selrivo.user.common.ui.viewmodel.BaseFlutterViewModel;
import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.threading.BusinessExecutor;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

/**
 * A util Class to create View Model objects in different scenarios(constructors) as per View
 * Requirements
 */

public class FlatManageViewModelFactory implements ViewModelProvider.Factory {

    /**
     * The factory keeps no per-request state, so this one object can serve every ViewModelProvider
     * that asks for these view models.
     */
    public static final FlatManageViewModelFactory instance = new FlatManageViewModelFactory();

    public static FlatManageViewModelFactory getInstance() {
        return instance;
    }
    /**
     * Both fields take the app-wide singletons when the factory is created. Every view model made
     * here therefore shares one bus and one executor.
     */
    public final IEventbus eventbus = EventbusImpl.instance;
    public final IBusinessExecutor executor = BusinessExecutor.instance;

    /**
     * Never returns null: each call either builds a new object or throws.
     */
    @NonNull
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass.isAssignableFrom(X) is true when modelClass is X or a supertype or interface
        // of X. A request for a shared supertype therefore gets whichever listed class comes
        // first, so the order of these checks matters.
        if (modelClass.isAssignableFrom(FlatListViewModel.class)) {

            FlatListViewModel viewModel = new FlatListViewModel(eventbus, executor);
            // The unchecked cast holds because the check above proved that FlatListViewModel fits
            // the requested type T.
            return (T) viewModel;
        }

        if (modelClass.isAssignableFrom(MyFlatSettingViewModel.class)) {

            MyFlatSettingViewModel viewModel = new MyFlatSettingViewModel(eventbus, executor);
            return (T) viewModel;
        }

        if (modelClass.isAssignableFrom(FlatSignUpViewModel.class)) {

            FlatSignUpViewModel viewModel = new FlatSignUpViewModel(eventbus, executor);
            return (T) viewModel;
        }

        // A new FamilyAddProfileViewModel is made each time. Its LiveData fields start empty, and
        // ViewModelProvider keeps the one it stores for its owner.
        if (modelClass.isAssignableFrom(FamilyAddProfileViewModel.class)) {
            FamilyAddProfileViewModel viewModel = new FamilyAddProfileViewModel(eventbus, executor);
            return (T) viewModel;
        }
        if(modelClass.isAssignableFrom(FamilyExitHistoryViewModel.class)) {
            FamilyExitHistoryViewModel viewModel = new FamilyExitHistoryViewModel (eventbus, executor);
            return (T) viewModel;
        }
        if (modelClass.isAssignableFrom(SocietyPickerViewModel.class)) {

            SocietyPickerViewModel viewModel = new SocietyPickerViewModel(eventbus, executor);
            return (T) viewModel;
        }

        if (modelClass.isAssignableFrom(SocietySearchViewModel.class)) {
            SocietySearchViewModel viewModel = new SocietySearchViewModel(eventbus, executor);
            return (T) viewModel;
        }
        if (modelClass.isAssignableFrom(UploadDocumentViewmodel.class)) {

            UploadDocumentViewmodel viewModel = new UploadDocumentViewmodel(eventbus, executor);
            return (T) viewModel;
        }
        if (modelClass.isAssignableFrom(CitySearchViewModel.class)) {

            CitySearchViewModel viewModel = new CitySearchViewModel(eventbus, executor);
            return (T) viewModel;
        }
        if (modelClass.isAssignableFrom(SocietySearchViewModel.class)) {

            SocietySearchViewModel viewModel = new SocietySearchViewModel(eventbus, executor);
            return (T) viewModel;
        }
        if (modelClass.isAssignableFrom(BuildingListViewModel.class)) {

            BuildingListViewModel viewModel = new BuildingListViewModel(eventbus, executor);
            return (T) viewModel;
        }
        if (modelClass.isAssignableFrom(AddYourHomeViewModel.class)) {

            AddYourHomeViewModel viewModel = new AddYourHomeViewModel(eventbus, executor);
            return (T) viewModel;
        }
        if (modelClass.isAssignableFrom(FlatResultViewModel.class)) {

            FlatResultViewModel viewModel = new FlatResultViewModel(eventbus, executor);
            return (T) viewModel;
        }
        if (modelClass.isAssignableFrom(OccupancyViewModel.class)) {

            OccupancyViewModel viewModel = new OccupancyViewModel(eventbus, executor);
            return (T) viewModel;
        }
        if (modelClass.isAssignableFrom(NearbySocietyViewModel.class)) {

            NearbySocietyViewModel viewModel = new NearbySocietyViewModel(eventbus, executor);
            return (T) viewModel;
        }
        if (modelClass.isAssignableFrom(ResidencySizeSelectionViewModel.class)) {

            ResidencySizeSelectionViewModel viewModel = new ResidencySizeSelectionViewModel(eventbus, executor);
            return (T) viewModel;
        }
        // BaseFlutterViewModel, from the common view model package, is built here with the same
        // two dependencies as the flat screens.
        if(modelClass.isAssignableFrom(BaseFlutterViewModel.class)){
            BaseFlutterViewModel viewModel = new BaseFlutterViewModel(eventbus, executor);
            return (T) viewModel;
        }
        if(modelClass.isAssignableFrom(CountryViewModel.class)){
            CountryViewModel viewModel = new CountryViewModel(eventbus, executor);
            return (T) viewModel;
        }

        // The message includes the requested class, which points straight to the type missing from
        // the chain above.
        throw new IllegalArgumentException("Unknown model class " + modelClass);
    }
}

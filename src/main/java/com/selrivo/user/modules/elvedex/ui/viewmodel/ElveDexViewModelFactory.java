/*
 * Builds this module's view models for ViewModelProvider, giving each new instance the event bus
 * and business executor held on the shared factory. create tests the requested class against a
 * fixed list of view model types in order and returns a new instance of the first match, or throws
 * IllegalArgumentException when none matches.
 */
package com.selrivo.user.modules.elvedex.ui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.threading.BusinessExecutor;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

public class ElveDexViewModelFactory implements ViewModelProvider.Factory 
{
    public static ElveDexViewModelFactory instance = new ElveDexViewModelFactory();
    /**
     * Both dependencies are public, mutable and read on every create call, so replacing them on
     * instance changes what later view models receive but not the ones already built.
     */
    public IEventbus eventbus = EventbusImpl.instance;
    public IBusinessExecutor executor = BusinessExecutor.instance;

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> cls) {
        // isAssignableFrom matches when cls equals the listed class or is a supertype of it, so
        // the order of these checks decides broad requests: asking for BaseViewModel.class passes
        // this first check and returns a HelpProfileViewModel. The cast to T is unchecked.
        if (cls.isAssignableFrom(HelpProfileViewModel.class)) {
            return (T) new HelpProfileViewModel(this.eventbus, this.executor);
        }
        if (cls.isAssignableFrom(DeactivateServiceViewModel.class)) {
            return (T) new DeactivateServiceViewModel(this.eventbus, this.executor);
        }
        if (cls.isAssignableFrom(RatingViewModel.class)) {
            return (T) new RatingViewModel(this.eventbus, this.executor);
        }
        if (cls.isAssignableFrom(LocalServicesViewModel.class)) {
            return (T) new LocalServicesViewModel(this.eventbus, this.executor);
        }
        if (cls.isAssignableFrom(NotifyArrivalViewModel.class)) {
            return (T) new NotifyArrivalViewModel(this.eventbus, this.executor);
        }
        if (cls.isAssignableFrom(AttendanceViewModel.class)) {
            return (T) new AttendanceViewModel(this.eventbus, this.executor);
        }
        if (cls.isAssignableFrom(LocalServicesStartViewModel.class)) {
            return (T) new LocalServicesStartViewModel(this.eventbus, this.executor);
        }
        if (cls.isAssignableFrom(FlatResidentsDialogViewModel.class)) {
            return (T) new FlatResidentsDialogViewModel(this.eventbus, this.executor);
        }
        if (cls.isAssignableFrom(RemoveHouseHoldViewModel.class)) {
            return (T) new RemoveHouseHoldViewModel(this.eventbus, this.executor);
        }
        if (cls.isAssignableFrom(RateAndReviewViewModel.class)) {
            return (T) new RateAndReviewViewModel(this.eventbus, this.executor);
        }
        if (cls.isAssignableFrom(GatepassHistoryViewModel.class)) {
            return (T) new GatepassHistoryViewModel(this.eventbus, this.executor);
        }
        if (cls.isAssignableFrom(PaymentViewModel.class)) {
            return (T) new PaymentViewModel(this.eventbus, this.executor);
        }
        if (cls.isAssignableFrom(DailyHelpEditProfileViewModel.class)) {
            return (T) new DailyHelpEditProfileViewModel(this.eventbus, this.executor);
        }
        if (cls.isAssignableFrom(CovidSafetyMeterViewModel.class)) {
            return (T) new CovidSafetyMeterViewModel(this.eventbus, this.executor);
        }
        // Reached for any class not listed above, including a view model of this package that has
        // no branch here.
        throw new IllegalArgumentException("Unknown model class " + cls);
    }
}

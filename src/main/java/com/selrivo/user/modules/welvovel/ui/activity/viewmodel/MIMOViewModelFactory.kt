/*
 * Builds the view models for the move-in and move-out screens when a ViewModelProvider asks for a
 * class. Each one gets the same event bus and business executor, which this factory resolves
 * lazily from their singletons. The requested class is matched against the known types in a fixed
 * order, and the first match is constructed. Any class that matches none of them is rejected with
 * an exception.
 */
package com.selrivo.user.modules.welvovel.ui.activity.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selrivo.user.modules.welvovel.ui.fragment.viewmodel.AddPetViewModel
import com.selrivo.user.modules.welvovel.ui.fragment.viewmodel.DeleteRequestViewModel
import com.selrivo.user.modules.welvovel.ui.fragment.viewmodel.DocumentFragmentViewModel
import com.selrivo.user.modules.welvovel.ui.fragment.viewmodel.MoveOutPopupViewModel
import com.selrivo.user.modules.welvovel.ui.fragment.viewmodel.ShareGatepassViewModel
import com.selrivo.user.utilities.eventbus.EventbusImpl
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.threading.BusinessExecutor
import com.selrivo.user.utilities.threading.IBusinessExecutor

/**
 * Factory to inject dependencies and create view model instances for
 * the move-in/move-out screens.
 */
class MIMOViewModelFactory : ViewModelProvider.Factory {

    /**
     * Resolved on first read and then cached, so every view model built by one factory shares this
     * one bus instance.
     */
    val eventBus: IEventbus by lazy { EventbusImpl.instance }
    /**
     * Same lazy caching as the bus: all view models built here share one executor.
     */
    val businessExecutor: IBusinessExecutor by lazy { BusinessExecutor.instance }

    /**
     * isAssignableFrom is true when modelClass is the listed type or one of its supertypes.
     * Branches are tried from the top, so if a shared base class is requested, the first listed
     * subtype is returned.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(MoveInApplicationViewModel::class.java) -> {
                // The unchecked cast holds because this branch is reached only when modelClass
                // accepts a MoveInApplicationViewModel.
                MoveInApplicationViewModel(eventBus, businessExecutor) as T
            }
            modelClass.isAssignableFrom(HouseholdViewModel::class.java) -> {
                HouseholdViewModel(eventBus, businessExecutor) as T
            }
            modelClass.isAssignableFrom(AddPetViewModel::class.java) -> {
                AddPetViewModel(eventBus, businessExecutor) as T
            }
            modelClass.isAssignableFrom(DocumentsViewModel::class.java) -> {
                DocumentsViewModel(eventBus, businessExecutor) as T
            }
            modelClass.isAssignableFrom(DocumentFragmentViewModel::class.java) -> {
                DocumentFragmentViewModel(eventBus, businessExecutor) as T
            }
            modelClass.isAssignableFrom(MoveInStatusViewModel::class.java) -> {
                MoveInStatusViewModel(eventBus, businessExecutor) as T
            }
            modelClass.isAssignableFrom(MoveOutStatusViewModel::class.java) -> {
                MoveOutStatusViewModel(eventBus, businessExecutor) as T
            }
            modelClass.isAssignableFrom(PaymentViewModel::class.java) -> {
                PaymentViewModel(eventBus, businessExecutor) as T
            }
            modelClass.isAssignableFrom(MoveOutApplicationViewModel::class.java) -> {
                MoveOutApplicationViewModel(eventBus, businessExecutor) as T
            }
            modelClass.isAssignableFrom(MoveOutPopupViewModel::class.java) -> {
                MoveOutPopupViewModel(eventBus, businessExecutor) as T
            }
            modelClass.isAssignableFrom(DeleteRequestViewModel::class.java) -> {
                DeleteRequestViewModel(eventBus, businessExecutor) as T
            }
            modelClass.isAssignableFrom(FlatDetailsViewModel::class.java) -> {
                FlatDetailsViewModel(eventBus, businessExecutor) as T
            }
            // This view model is built with the executor only. It receives no event bus, unlike
            // every other branch.
            modelClass.isAssignableFrom(ShareGatepassViewModel::class.java) -> {
                ShareGatepassViewModel(businessExecutor) as T
            }
            else -> throw IllegalArgumentException("Unknown model class $modelClass")
        }
    }

    companion object {
        @JvmField
        val instance = MIMOViewModelFactory()
    }
}

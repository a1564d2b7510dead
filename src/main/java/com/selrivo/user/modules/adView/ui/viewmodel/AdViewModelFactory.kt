/*
 * Builds AdViewViewModel instances for a ViewModelProvider, giving each one the shared event bus
 * and business executor singletons. Any other requested class makes create throw
 * IllegalArgumentException.
 */
package com.selrivo.user.modules.adView.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.selrivo.user.utilities.eventbus.EventbusImpl
import com.selrivo.user.utilities.threading.BusinessExecutor

class AdViewModelFactory : ViewModelProvider.Factory {
    /**
     * Lazy, so the singletons are first read on the first create call, not when defaultInstance is
     * built.
     */
    private val eventBus by lazy { EventbusImpl.instance }
    private val businessExecutor by lazy { BusinessExecutor.instance }

    companion object {
        val defaultInstance = AdViewModelFactory()
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        modelClass.isAssignableFrom(AdViewViewModel::class.java) -> AdViewViewModel(eventBus, businessExecutor) as T
        else -> throw IllegalArgumentException("Unknown model class $modelClass")
    }
}

/*
 * Ties the event-bus subscription of a view model to the lifecycle owner it observes. The model is
 * registered in onStart and unregistered in onStop, so its subscriber methods run only while the
 * owner is started.
 */
package com.selrivo.user.common.ui.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.threading.IBusinessExecutor

abstract class BaseViewModel (
    var eventBus: IEventbus,
    @JvmField var businessExecutor: IBusinessExecutor
) : ViewModel(), DefaultLifecycleObserver {

    /** Java subclasses and callers read the executor both as a field and through this getter. */
    fun getBusinessExecutor(): IBusinessExecutor = businessExecutor

    override fun onStart(owner: LifecycleOwner) {
        // The check keeps the same instance from being registered twice when it is already
        // subscribed at start.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        eventBus.unregister(this)
    }
}

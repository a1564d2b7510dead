/*
 * Abstract base that only stores the event bus and the business executor. It has no lifecycle
 * callbacks and registers nothing, so a subclass that wants events must register and unregister
 * itself.
 */
package com.selrivo.user.common.ui.viewmodel;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

public abstract class ViewModelWithoutEventBus extends ViewModel implements LifecycleObserver {

    public IEventbus eventBus;
    public IBusinessExecutor businessExecutor;

    public ViewModelWithoutEventBus(IEventbus eventBus, IBusinessExecutor businessExecutor) {
        this.eventBus = eventBus;
        this.businessExecutor = businessExecutor;

    }

}

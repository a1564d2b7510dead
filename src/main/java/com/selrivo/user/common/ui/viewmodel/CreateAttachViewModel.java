package com.selrivo.user.common.ui.viewmodel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;

import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

/**
 * Stays subscribed to the event bus from ON_CREATE until ON_DESTROY of the lifecycle it observes.
 */
public class CreateAttachViewModel extends ViewModel implements LifecycleObserver {
    public IEventbus eventBus;
    public IBusinessExecutor businessExecutor;

    public CreateAttachViewModel(IEventbus eventBus, IBusinessExecutor businessExecutor) {
        this.eventBus = eventBus;
        this.businessExecutor = businessExecutor;

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        // Registration runs at once, on the thread that delivers the lifecycle event, so the
        // answers to the screen's first requests (sent on the business executor) find it.
        // Skips a second registration if ON_CREATE arrives again while this instance is
        // still registered.
        if (!eventBus.isRegistered(CreateAttachViewModel.this))
            eventBus.register(CreateAttachViewModel.this);

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        businessExecutor.execute(new Runnable() {
            @Override
            public void run() {
                eventBus.unregister(CreateAttachViewModel.this);
            }
        });

    }
}

package com.selrivo.user.common.ui.viewmodel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;

import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

/**
 * Registered only between ON_RESUME and ON_PAUSE, so events posted while the screen is paused
 * never reach it.
 */
public class ResumeAttachBaseViewModel extends ViewModel implements LifecycleObserver {

    public IEventbus eventBus;
    public IBusinessExecutor businessExecutor;

    public ResumeAttachBaseViewModel(IEventbus eventBus, IBusinessExecutor businessExecutor) {
        this.eventBus = eventBus;
        this.businessExecutor = businessExecutor;

    }

    /**
     * The method is named onStart, but the annotation binds it to ON_RESUME. The annotation
     * decides when it runs.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onStart() {
        businessExecutor.execute(
            new Runnable() {
                @Override
                public void run() {
                    // Resume can happen many times, so registration is skipped when this instance
                    // is already registered.
                    if (!eventBus.isRegistered(ResumeAttachBaseViewModel.this)) {
                        eventBus.register(ResumeAttachBaseViewModel.this);
                    }
                }
            });
    }

    /**
     * Bound to ON_PAUSE despite the name onStop.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onStop() {
        businessExecutor.execute(
            new Runnable() {
                @Override
                public void run() {
                    eventBus.unregister(ResumeAttachBaseViewModel.this);
                }
            });
    }
}

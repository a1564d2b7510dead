/*
 * Base view model that is subscribed to the event bus only while its screen is resumed. Both
 * registration and removal run as tasks on the business executor, so events posted after ON_RESUME
 * but before the registration task runs don't reach this instance.
 */
package com.selrivo.user.common.ui.viewmodel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;

import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

public class ResumeAttachBaseViewModel extends ViewModel implements LifecycleObserver {

    public IEventbus eventBus;
    public IBusinessExecutor businessExecutor;

    public ResumeAttachBaseViewModel(IEventbus eventBus, IBusinessExecutor businessExecutor) {
        this.eventBus = eventBus;
        this.businessExecutor = businessExecutor;

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        businessExecutor.execute(
            new Runnable() {
                @Override
                public void run() {
                    // greenrobot throws if the same subscriber registers twice, so this check
                    // makes a repeated resume harmless.
                    if (!eventBus.isRegistered(ResumeAttachBaseViewModel.this)) {
                        eventBus.register(ResumeAttachBaseViewModel.this);
                    }
                }
            });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        businessExecutor.execute(
            new Runnable() {
                @Override
                public void run() {
                    eventBus.unregister(ResumeAttachBaseViewModel.this);
                }
            });
    }
}

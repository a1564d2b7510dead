/*
 * Implements IEventbus over one greenrobot EventBus, built so that an event nobody receives is not
 * logged and undelivered events and subscriber exceptions raise no follow-up events. post hands an
 * event to that bus on the caller's thread. postAsync wraps this instance and the event in an
 * EventPostRunnable and runs it on the business executor.
 */
package com.selrivo.user.utilities.eventbus;

import com.selrivo.user.utilities.threading.BusinessExecutor;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import org.greenrobot.eventbus.EventBus;

public class EventbusImpl implements IEventbus {

    /**
     * instance is not final: reassigning it changes what getInstance() returns, while INSTANCE and
     * reference keep the object created here.
     */
    public static EventbusImpl instance = new EventbusImpl();
    public static final EventbusImpl INSTANCE = instance;
    public static final EventbusImpl reference = instance;
    public final EventBus eventBus;
    public final IBusinessExecutor executor;

    public static EventbusImpl getInstance() {
        return instance;
    }

    public EventbusImpl() {
        // No log line and no NoSubscriberEvent for an event nobody receives, and no
        // SubscriberExceptionEvent when a subscriber throws.
        this.eventBus = EventBus.builder()
                .logNoSubscriberMessages(false)
                .sendSubscriberExceptionEvent(false)
                .sendNoSubscriberEvent(false)
                .build();
        this.executor = BusinessExecutor.instance;
    }

    @Override
    public void postAsync(final Object object) {
        executor.execute(new EventPostRunnable(this, object));
    }

    /**
     * A null subscriber throws NullPointerException. A class with no @Subscribe method throws
     * EventBusException.
     */
    @Override
    public void register(Object object) throws NullPointerException {
        eventBus.register(object);
    }

    @Override
    public void unregister(Object object) throws NullPointerException {
        eventBus.unregister(object);
    }

    @Override
    public boolean isRegistered(Object object) {
        return eventBus.isRegistered(object);
    }

    @Override
    public void post(Object object) {
        eventBus.post(object);
    }
}

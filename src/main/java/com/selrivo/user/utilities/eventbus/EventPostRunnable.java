package com.selrivo.user.utilities.eventbus;

/** Posts one event on the bus when run; postAsync runs it on a background thread. */
public class EventPostRunnable implements Runnable {
    public final EventbusImpl eventbus;
    public final Object event;

    public EventPostRunnable(EventbusImpl eventbus, Object event) {
        this.eventbus = eventbus;
        this.event = event;
    }

    @Override
    public void run() {
        eventbus.eventBus.post(event);
    }
}

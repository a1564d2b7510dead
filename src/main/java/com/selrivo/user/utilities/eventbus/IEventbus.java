package com.selrivo.user.utilities.eventbus;

public interface IEventbus {

    /**
     * Helper method to async post event
     *
     * @param object Object to be passed when posting event
     */
    void postAsync(Object object);

    /**
     * Method to register a bridge in order to receive the event
     *
     * @param object object which wants to subscribe
     * @throws RuntimeException if no subscriber
     * @throws NullPointerException if event is null
     */
    void register(Object object) throws NullPointerException;

    /**
     * Method to unregister for not receiving the event
     *
     * @param object object which wants to subscribe
     * @throws NullPointerException if event is null
     */
    void unregister(Object object) throws NullPointerException;

    /**
     * Method to check whether an object is registered to receive events
     *
     * @param object object to check
     */
    boolean isRegistered(Object object);

    /**
     * Helper method to post event
     *
     * @param object Object to be passed when posting event
     */
    void post(Object object);
}

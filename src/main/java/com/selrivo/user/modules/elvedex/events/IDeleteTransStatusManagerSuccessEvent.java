/*
 * Success event contract; transactionId returns the id as a String.
 */
package com.selrivo.user.modules.elvedex.events;

public interface IDeleteTransStatusManagerSuccessEvent {
    String transactionId();
}

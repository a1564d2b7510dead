/*
 * Failure event contract; getMessage returns the text of the failure.
 */
package com.selrivo.user.modules.elvedex.events;

public interface IUpdateTransStatusManagerFailureEvent {
    String getMessage();
}

/*
 * Failure event contract whose one member, getMessage, returns the error text.
 */
package com.selrivo.user.modules.elvedex.events;

public interface IGetAllTransEngineFailureEvent {
    String getMessage();
}

/*
 * Failure event contract whose one member returns the error message.
 */
package com.selrivo.user.modules.elvedex.events;

public interface IGetHelpProfileEngineFailureEvent {
    String getMessage();
}

/*
 * Failure event contract; getMessage exposes the failure's text as a String.
 */
package com.selrivo.user.modules.elvedex.events;

public interface IAuthOtpEngineFailureEvent {
    String getMessage();
}

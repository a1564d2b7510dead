/*
 * Failure event contract exposing one String, the message, through getMessage.
 */
package com.selrivo.user.modules.elvedex.events;

public interface IAuthPasscodeEngineFailureEvent {
    String getMessage();
}

/*
 * Failure event contract whose getMessage returns the failure text.
 */
package com.selrivo.user.modules.elvedex.events;

public interface IGetDailyTransEngineFailureEvent {
    String getMessage();
}

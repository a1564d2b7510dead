/*
 * Failure event contract; getMessage carries the failure text as a String.
 */
package com.selrivo.user.modules.elvedex.events;

public interface ISetDailyHelpNotificationStatusEngineFailureEvent {
    String getMessage();
}

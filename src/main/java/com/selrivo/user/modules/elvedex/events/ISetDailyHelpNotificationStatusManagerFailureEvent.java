/*
 * Failure event contract exposing one String message through getMessage.
 */
package com.selrivo.user.modules.elvedex.events;

public interface ISetDailyHelpNotificationStatusManagerFailureEvent {
    String getMessage();
}

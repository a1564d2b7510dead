/*
 * Failure event contract exposing the error text through getMessage.
 */
package com.selrivo.user.modules.elvedex.events;

public interface IHireDailyHelpManagerFailureEvent {
    String getMessage();
}

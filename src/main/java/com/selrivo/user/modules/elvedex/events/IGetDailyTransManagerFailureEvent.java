/*
 * Failure event contract exposing one String through getMessage.
 */
package com.selrivo.user.modules.elvedex.events;

public interface IGetDailyTransManagerFailureEvent {
    String getMessage();
}

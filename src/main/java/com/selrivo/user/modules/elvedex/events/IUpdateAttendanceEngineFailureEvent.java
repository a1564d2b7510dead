/*
 * Failure event contract whose getMessage returns the error text.
 */
package com.selrivo.user.modules.elvedex.events;

public interface IUpdateAttendanceEngineFailureEvent {
    String getMessage();
}

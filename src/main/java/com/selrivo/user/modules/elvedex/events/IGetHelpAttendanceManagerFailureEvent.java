/*
 * Failure event contract exposing the failure text through getMessage.
 */
package com.selrivo.user.modules.elvedex.events;

public interface IGetHelpAttendanceManagerFailureEvent {
    String getMessage();
}

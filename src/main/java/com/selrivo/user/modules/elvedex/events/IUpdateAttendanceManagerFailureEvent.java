/*
 * Failure event contract; listeners read the failure text through getMessage.
 */
package com.selrivo.user.modules.elvedex.events;

public interface IUpdateAttendanceManagerFailureEvent {
    String getMessage();
}

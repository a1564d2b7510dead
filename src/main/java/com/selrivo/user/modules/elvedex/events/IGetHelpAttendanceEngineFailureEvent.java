/*
 * Failure event contract; the text is read through getString, not getMessage.
 */
package com.selrivo.user.modules.elvedex.events;

public interface IGetHelpAttendanceEngineFailureEvent {
    String getString();
}

/*
 * Failure event contract; getMessage carries the failure text.
 */
package com.selrivo.user.modules.elvedex.events;

public interface IDailyHelpVisitDetailsManagerFailureEvent {
    String getMessage();
}

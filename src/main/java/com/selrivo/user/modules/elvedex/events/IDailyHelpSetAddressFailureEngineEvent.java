/*
 * Failure event contract whose one member returns the message text.
 */
package com.selrivo.user.modules.elvedex.events;

public interface IDailyHelpSetAddressFailureEngineEvent {
    String getMessage();
}

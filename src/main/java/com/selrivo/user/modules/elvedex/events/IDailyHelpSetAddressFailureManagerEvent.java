/*
 * Failure event contract; getMessage returns the String describing the failure.
 */
package com.selrivo.user.modules.elvedex.events;

public interface IDailyHelpSetAddressFailureManagerEvent {
    String getMessage();
}

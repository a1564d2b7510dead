/*
 * Failure event contract; getErrorMessage returns the failure text as a String.
 */
package com.selrivo.user.modules.elvedex.events;

public interface IGatepassHistoryManagerFailureEvent {
    String getErrorMessage();
}

/*
 * Failure event contract; getBaseResponseModel returns the failure as a String.
 */
package com.selrivo.user.modules.elvedex.events;

public interface IUpdateTimeSlotEngineFailureEvent {
    String getBaseResponseModel();
}

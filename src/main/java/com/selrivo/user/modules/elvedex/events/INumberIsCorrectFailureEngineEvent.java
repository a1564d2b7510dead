/*
 * Failure event contract; getBaseResponseModel returns a String, not a BaseResponseModel.
 */
package com.selrivo.user.modules.elvedex.events;

public interface INumberIsCorrectFailureEngineEvent {
    String getBaseResponseModel();
}

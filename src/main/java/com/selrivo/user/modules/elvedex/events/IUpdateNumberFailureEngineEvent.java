/*
 * Failure event contract; getBaseResponseModel returns a String despite its name.
 */
package com.selrivo.user.modules.elvedex.events;

public interface IUpdateNumberFailureEngineEvent {
    String getBaseResponseModel();
}

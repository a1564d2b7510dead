/*
 * Failure event contract whose getBaseResponseModel yields a plain String for listeners.
 */
package com.selrivo.user.modules.elvedex.events;

public interface INumberIsCorrectFailureManagerEvent {
    String getBaseResponseModel();
}

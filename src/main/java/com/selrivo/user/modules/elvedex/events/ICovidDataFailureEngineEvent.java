/*
 * Failure event contract carrying a single String message through getMessage.
 */
package com.selrivo.user.modules.elvedex.events;

public interface ICovidDataFailureEngineEvent {
    String getMessage();
}

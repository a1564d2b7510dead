/*
 * Failure event contract; getMessage carries the text of the failure.
 */
package com.selrivo.user.modules.elvedex.events;

public interface IGetFlatResidentsListEngineFailureEvent {
    String getMessage();
}

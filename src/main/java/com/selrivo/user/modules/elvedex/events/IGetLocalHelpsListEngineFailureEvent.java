/*
 * Failure event contract carrying one String message through getMessage.
 */
package com.selrivo.user.modules.elvedex.events;

public interface IGetLocalHelpsListEngineFailureEvent {
    String getMessage();
}

/*
 * Failure event contract; the text comes through getString, not getMessage.
 */
package com.selrivo.user.modules.elvedex.events;

public interface IEditRatingEngineFailureEvent {
    String getString();
}

/*
 * Engine-level failure event of the ResDir catalog fetch, carrying a message.
 */
package com.selrivo.user.modules.apartment.events.engine;

public interface IGetResDirCatalogListEngineFailureEvent {
    String getMessage();
}

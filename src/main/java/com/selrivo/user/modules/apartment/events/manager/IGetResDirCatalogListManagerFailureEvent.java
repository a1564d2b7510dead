/*
 * Manager-level failure event of the ResDir catalog fetch, carrying a message.
 */
package com.selrivo.user.modules.apartment.events.manager;

public interface IGetResDirCatalogListManagerFailureEvent {
    String getMessage();
}

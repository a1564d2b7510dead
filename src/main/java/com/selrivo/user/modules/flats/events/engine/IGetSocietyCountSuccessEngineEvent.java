/*
 * Success contract whose one getter returns the society count as text.
 */
package com.selrivo.user.modules.flats.events.engine;

public interface IGetSocietyCountSuccessEngineEvent {
    String getCount();
}

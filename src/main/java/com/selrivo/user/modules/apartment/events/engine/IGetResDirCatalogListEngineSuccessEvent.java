/*
 * Engine-level success event of the ResDir catalog fetch, carrying a SocietyInfoPojo.
 */
package com.selrivo.user.modules.apartment.events.engine;

import com.selrivo.user.modules.apartment.entity.SocietyInfoPojo;

public interface IGetResDirCatalogListEngineSuccessEvent {
    SocietyInfoPojo getSocietyInfoPogo();
}

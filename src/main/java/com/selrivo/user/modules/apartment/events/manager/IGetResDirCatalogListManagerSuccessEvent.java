/*
 * Manager-level success event of the ResDir catalog fetch, carrying a SocietyInfoPojo.
 */
package com.selrivo.user.modules.apartment.events.manager;

import com.selrivo.user.modules.apartment.entity.SocietyInfoPojo;

public interface IGetResDirCatalogListManagerSuccessEvent {
    SocietyInfoPojo getSocietyInfoPogo();
}

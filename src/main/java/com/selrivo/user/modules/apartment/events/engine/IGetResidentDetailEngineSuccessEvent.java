/*
 * Engine-level success event of the resident detail fetch: flats, each with its residents.
 */
package com.selrivo.user.modules.apartment.events.engine;

import com.selrivo.user.modules.apartment.entity.FlatApartmentPojo;

import java.util.List;

public interface IGetResidentDetailEngineSuccessEvent {
    List<FlatApartmentPojo> getResidentDetail();
}

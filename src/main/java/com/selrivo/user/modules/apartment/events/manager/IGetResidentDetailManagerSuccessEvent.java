/*
 * Manager-level success event of the resident detail fetch: flats, each with its residents.
 */
package com.selrivo.user.modules.apartment.events.manager;

import com.selrivo.user.modules.apartment.entity.FlatApartmentPojo;

import java.util.List;

public interface IGetResidentDetailManagerSuccessEvent {
    List<FlatApartmentPojo> getResidentDetail();
}

/*
 * Success event contract; getResidentList returns the FlatResident entries as a List.
 */
package com.selrivo.user.modules.elvedex.events;

import com.selrivo.user.modules.elvedex.entity.FlatResident;

import java.util.List;

public interface IGetFlatResidentsListEngineSuccessEvent {
    List<FlatResident> getResidentList();
}

/*
 * Engine-level success event of a call-resident request, carrying the CallResident.
 */
package com.selrivo.user.modules.apartment.events.engine;

import com.selrivo.user.modules.apartment.entity.CallResident;

public interface ICallResidentEngineSuccessEvent {
    CallResident callResident();
}

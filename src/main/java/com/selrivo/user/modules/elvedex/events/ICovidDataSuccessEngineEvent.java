/*
 * Success event contract; getCovidDetails hands over one TemperatureRecordData.
 */
package com.selrivo.user.modules.elvedex.events;

import com.selrivo.user.modules.elvedex.ui.TemperatureRecordData;

public interface ICovidDataSuccessEngineEvent {
    TemperatureRecordData getCovidDetails();
}

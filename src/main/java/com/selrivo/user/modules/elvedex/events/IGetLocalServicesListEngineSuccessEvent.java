/*
 * Success event contract carrying one LocalServicePojo through getLocalServicesList.
 */
package com.selrivo.user.modules.elvedex.events;

import com.selrivo.user.modules.elvedex.entity.LocalServicePojo;

public interface IGetLocalServicesListEngineSuccessEvent {
    LocalServicePojo getLocalServicesList();
}

/*
 * Success contract for occupancy status, exposing flat id, status and primary contact number.
 */
package com.selrivo.user.modules.flats.events.engine;

public interface IOccupancyStatusSuccessEvent {
    String getFlatId();
    String getOccupancyStatus();
    String getPrimaryContactNo();
}

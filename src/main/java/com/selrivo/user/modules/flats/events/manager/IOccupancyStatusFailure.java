/*
 * Manager-layer failure contract for an occupancy status change; exposes one message string.
 */
package com.selrivo.user.modules.flats.events.manager;

public interface IOccupancyStatusFailure {
    String getMessage();
}

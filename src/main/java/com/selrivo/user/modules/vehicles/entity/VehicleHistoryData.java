package com.selrivo.user.modules.vehicles.entity;

/**
 * A row of the vehicle history list: 1 is a day, 2 is an entry/exit log, 3 is the vehicle header.
 */
public interface VehicleHistoryData {
    int getListItemType();
}

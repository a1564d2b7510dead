package com.selrivo.user.modules.vehicles.entity;

/**
 * The vehicle header row at the top of the history list; it draws on the adapter's vehicle fields.
 */
public class VehicleHistoryHeader implements VehicleHistoryData {
    @Override
    public int getListItemType() {
        return 3;
    }
}

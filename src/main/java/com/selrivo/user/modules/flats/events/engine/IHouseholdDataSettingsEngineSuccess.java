/*
 * Success contract for household settings data, returning one HouseholdSettingsModel.
 */
package com.selrivo.user.modules.flats.events.engine;

import com.selrivo.user.modules.flats.entity.HouseholdSettingsModel;

public interface IHouseholdDataSettingsEngineSuccess {
    HouseholdSettingsModel getData();
}

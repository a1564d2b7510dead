/*
 * Manager-layer success contract for household settings data, returning one
 * HouseholdSettingsModel.
 */
package com.selrivo.user.modules.flats.events.manager;

import com.selrivo.user.modules.flats.entity.HouseholdSettingsModel;

public interface IHouseholdDataSettingsManagerSuccess {
    HouseholdSettingsModel getData();
}

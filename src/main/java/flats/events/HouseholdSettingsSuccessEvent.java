/*
 * Success event for household data settings, holding a HouseholdSettingsModel by reference;
 * getData returns that same object, so changes to it after construction remain visible.
 */
package flats.events;

import com.selrivo.user.modules.flats.entity.HouseholdSettingsModel;
import com.selrivo.user.modules.flats.events.engine.IHouseholdDataSettingsEngineSuccess;

public final class HouseholdSettingsSuccessEvent implements IHouseholdDataSettingsEngineSuccess
{
    public final HouseholdSettingsModel data;

    public HouseholdSettingsSuccessEvent (final HouseholdSettingsModel data){
        this.data = data;
    }

    @Override
    public HouseholdSettingsModel getData() {
        return data;
    }
}

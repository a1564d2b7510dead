package com.selrivo.user.modules.dashboard.events;

import com.selrivo.user.modules.dashboard.entity.Household;

/** Event-bus event of the dashboard engine and manager. */
public interface IHouseholdDetailsSuccessEngineEvent {
    Household getHousehold();
}

/*
 * Manager-level success event of the management committee load, typed as EmergencyContacts items.
 */
package com.selrivo.user.modules.apartment.events.manager;

import com.selrivo.user.modules.apartment.entity.EmergencyContacts;

import java.util.List;

public interface IGetManagementCommitteeListManagerSuccessEvent {
    List<EmergencyContacts> getManagementCommittee();
}

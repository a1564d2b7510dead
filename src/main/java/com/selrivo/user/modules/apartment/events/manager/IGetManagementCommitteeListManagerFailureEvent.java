/*
 * Manager-level failure event of loading the management committee, carrying a message.
 */
package com.selrivo.user.modules.apartment.events.manager;

public interface IGetManagementCommitteeListManagerFailureEvent {
    String getMessage();
}

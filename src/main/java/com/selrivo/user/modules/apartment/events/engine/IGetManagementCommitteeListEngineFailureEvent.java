/*
 * Engine-level failure event of loading the management committee, carrying a message.
 */
package com.selrivo.user.modules.apartment.events.engine;

public interface IGetManagementCommitteeListEngineFailureEvent {
    String getMessage();
}

/*
 * Success contract for a member permission update, exposing only the fmemberId string.
 */
package com.selrivo.user.modules.flats.events.engine;

public interface IMemberPermissionUpdateSuccessEvent {
    String getFmemberId();
}

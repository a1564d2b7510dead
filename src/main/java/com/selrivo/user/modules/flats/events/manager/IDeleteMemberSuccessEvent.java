/*
 * Manager-layer success contract for deleting a member, exposing only the fmemberId string.
 */
package com.selrivo.user.modules.flats.events.manager;

public interface IDeleteMemberSuccessEvent {
    String getFmemberId();
}

/*
 * Success contract for deleting a member, exposing only the fmemberId string.
 */
package com.selrivo.user.modules.flats.events.engine;

public interface IDeleteMemberSuccessEngineEvent {
    String getFmemberId();
}

/*
 * Success contract with no members, so only its type carries any information.
 */
package com.selrivo.user.modules.flats.events.engine;

public interface IAddMemberSuccessEngineEvent {
}

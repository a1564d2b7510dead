/*
 * Exposes the list of Invitation records that a successful invite call returns.
 */
package com.selrivo.user.modules.visitors.events.engine;

import com.selrivo.user.modules.visitors.entity.Invitation;

import java.util.ArrayList;

public interface IVisitorInviteSuccessEngineEvent {
    ArrayList<Invitation> getInviteInfoList();
}

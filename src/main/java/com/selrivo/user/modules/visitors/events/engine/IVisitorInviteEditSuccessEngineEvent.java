/*
 * Exposes an edited invite's id, its edit type code and the resulting Invitation list.
 */
package com.selrivo.user.modules.visitors.events.engine;

import com.selrivo.user.modules.visitors.entity.Invitation;

import java.util.ArrayList;

public interface IVisitorInviteEditSuccessEngineEvent {
    String getId();

    int getEditType();

    ArrayList<Invitation> getInvitation();
}

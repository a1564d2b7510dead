/*
 * Invite success result holding a raw, untyped ArrayList; getInviteInfoList hands back the very
 * list passed to the constructor, so holders share any changes.
 */
package app.visitors.events;

import com.selrivo.user.modules.visitors.events.engine.IVisitorInviteSuccessEngineEvent;

import java.util.ArrayList;

public final class VisitorInviteSuccessListEvent implements IVisitorInviteSuccessEngineEvent {
    public final ArrayList inviteInfoList;

    public VisitorInviteSuccessListEvent(ArrayList inviteInfoList) {
        this.inviteInfoList = inviteInfoList;
    }

    @Override
    public final ArrayList getInviteInfoList() {
        return this.inviteInfoList;
    }
}

/*
 * Success result for a visitor invite, wrapping a raw ArrayList with no fixed element type;
 * getInviteInfoList returns that same list, so changes made through it are shared.
 */
package app.visitors.events;

import com.selrivo.user.modules.visitors.events.engine.IVisitorInviteSuccessEngineEvent;

import java.util.ArrayList;

public final class VisitorInviteSuccessEvent implements IVisitorInviteSuccessEngineEvent {
    public final ArrayList inviteInfoList;

    public VisitorInviteSuccessEvent(ArrayList inviteInfoList) {
        this.inviteInfoList = inviteInfoList;
    }

    @Override
    public final ArrayList getInviteInfoList() {
        return this.inviteInfoList;
    }
}

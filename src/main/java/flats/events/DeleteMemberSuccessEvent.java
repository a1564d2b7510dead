/*
 * Member-deletion success event storing an fmemberId and returning it from getFmemberId; same
 * contract as DeleteMemberAckEvent, differing only by type.
 */
package flats.events;

import com.selrivo.user.modules.flats.events.engine.IDeleteMemberSuccessEngineEvent;

public final class DeleteMemberSuccessEvent implements IDeleteMemberSuccessEngineEvent{

    public final String fmemberId;

    public DeleteMemberSuccessEvent(String fmemberId) {
        this.fmemberId = fmemberId;
    }

    @Override
    public String getFmemberId() {
        return fmemberId;
    }
}

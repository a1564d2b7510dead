/*
 * Member-deletion acknowledgement holding an fmemberId string; shares its success interface with
 * DeleteMemberSuccessEvent and returns the id as given.
 */
package flats.events;

import com.selrivo.user.modules.flats.events.engine.IDeleteMemberSuccessEngineEvent;

public final class DeleteMemberAckEvent implements IDeleteMemberSuccessEngineEvent{

    public final String fmemberId;

    public DeleteMemberAckEvent(String fmemberId) {
        this.fmemberId = fmemberId;
    }

    @Override
    public String getFmemberId() {
        return fmemberId;
    }
}

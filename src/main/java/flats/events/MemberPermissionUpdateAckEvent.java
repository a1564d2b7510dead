/*
 * Acknowledgement of a member permission update, holding the fmemberId; shares its success
 * interface with MemberPermissionUpdateSuccessEvent and returns the id unchanged.
 */
package flats.events;

import com.selrivo.user.modules.flats.events.engine.IMemberPermissionUpdateSuccessEvent;

public final class MemberPermissionUpdateAckEvent implements IMemberPermissionUpdateSuccessEvent {
    public final String fmemberId;

    public MemberPermissionUpdateAckEvent(String fmemberId) {
        this.fmemberId = fmemberId;
    }

    @Override
    public String getFmemberId() {
        return fmemberId;
    }
}

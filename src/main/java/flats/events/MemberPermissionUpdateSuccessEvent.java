/*
 * Member-permission update success event storing an fmemberId for getFmemberId; same contract and
 * behaviour as MemberPermissionUpdateAckEvent.
 */
package flats.events;

import com.selrivo.user.modules.flats.events.engine.IMemberPermissionUpdateSuccessEvent;

public final class MemberPermissionUpdateSuccessEvent implements IMemberPermissionUpdateSuccessEvent {
    public final String fmemberId;

    public MemberPermissionUpdateSuccessEvent(String fmemberId) {
        this.fmemberId = fmemberId;
    }

    @Override
    public String getFmemberId() {
        return fmemberId;
    }
}

/*
 * Success result for the visitor-details request: it wraps the Feed passed in and returns that
 * same reference, null included, from getVisitorDetails.
 */
package app.visitors.events;

import com.selrivo.user.modules.dashboard.entity.Feed;
import com.selrivo.user.modules.visitors.events.engine.IVisitorDetailsEngineSuccess;

public final class VisitorDetailsSuccessEvent implements IVisitorDetailsEngineSuccess {
    public final Feed visitorDetails;

    public VisitorDetailsSuccessEvent(Feed visitorDetails) {
        this.visitorDetails = visitorDetails;
    }

    @Override
    public final Feed getVisitorDetails() {
        return this.visitorDetails;
    }
}

/*
 * Success result for the visit-list fetch, wrapping the MyVisitData passed in; getVisitList
 * returns that same reference, null included, so every holder sees any change to it.
 */
package app.visitors.events;

import com.selrivo.user.modules.visitors.entity.MyVisitData;
import com.selrivo.user.modules.visitors.events.engine.IFetchVisitListSuccessEngine;

public final class VisitListSuccessEvent implements IFetchVisitListSuccessEngine {
    public final MyVisitData visitList;

    public VisitListSuccessEvent(MyVisitData visitList) {
        this.visitList = visitList;
    }

    @Override
    public final MyVisitData getVisitList() {
        return this.visitList;
    }
}

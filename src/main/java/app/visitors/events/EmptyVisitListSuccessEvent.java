/*
 * Empty success result for the visit-list fetch, served through one shared, stateless instance.
 */
package app.visitors.events;

import com.selrivo.user.modules.visitors.entity.MyVisitData;
import com.selrivo.user.modules.visitors.entity.SeekerVisits;
import com.selrivo.user.modules.visitors.events.engine.IFetchVisitListSuccessEngine;

import java.util.ArrayList;

public final class EmptyVisitListSuccessEvent implements IFetchVisitListSuccessEngine {
    public static final EmptyVisitListSuccessEvent instance = new EmptyVisitListSuccessEvent();

    @Override
    public final MyVisitData getVisitList() {
        // A new list on each call means callers of the shared instance never share or add to one
        // list; it is paired with the string "0" as the second argument.
        ArrayList<SeekerVisits> list = new ArrayList<>();
        return new MyVisitData(list, "0");
    }
}

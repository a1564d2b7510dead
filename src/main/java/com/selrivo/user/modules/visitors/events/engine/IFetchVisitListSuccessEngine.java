/*
 * Exposes the MyVisitData returned when a visit-list fetch succeeds.
 */
package com.selrivo.user.modules.visitors.events.engine;

import com.selrivo.user.modules.visitors.entity.MyVisitData;

public interface IFetchVisitListSuccessEngine {
    MyVisitData getVisitList();
}

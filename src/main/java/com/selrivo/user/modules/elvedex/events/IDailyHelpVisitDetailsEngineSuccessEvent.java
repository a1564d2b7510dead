/*
 * Success event contract that pairs a daily help id and a day timestamp with that day's
 * VisitDetail list.
 */
package com.selrivo.user.modules.elvedex.events;

import com.selrivo.user.modules.elvedex.entity.VisitDetail;
import java.util.List;

public interface IDailyHelpVisitDetailsEngineSuccessEvent {
    String getDailyHelpId();
    long getDayTimestamp();
    List<VisitDetail> getVisitDetails();
}

/*
 * Success event contract that pairs a VisitLog list with the daily help id and the day timestamp
 * it belongs to.
 */
package com.selrivo.user.modules.elvedex.events;

import com.selrivo.user.modules.elvedex.entity.VisitLog;
import java.util.List;

public interface IDailyHelpVisitDetailsManagerSuccessEvent {
    List<VisitLog> getVisitLogs();
    String getDailyHelpId();
    long getDayTimestamp();
}

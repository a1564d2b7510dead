/*
 * Success event contract that pairs one Attendance with a List of VisitLog, read through
 * getCurrentVisitDetails, so both arrive in one event.
 */
package com.selrivo.user.modules.elvedex.events;

import com.selrivo.user.modules.elvedex.entity.Attendance;
import com.selrivo.user.modules.elvedex.entity.VisitLog;
import java.util.List;

public interface IGetHelpAttendanceManagerSuccessEvent {
    Attendance getAttendance();
    List<VisitLog> getCurrentVisitDetails();
}

/*
 * Success event contract that pairs one Attendance with a List of VisitDetail, read through
 * getCurrentVisitDetails, so listeners get both together.
 */
package com.selrivo.user.modules.elvedex.events;

import com.selrivo.user.modules.elvedex.entity.Attendance;
import com.selrivo.user.modules.elvedex.entity.VisitDetail;
import java.util.List;

public interface IGetHelpAttendanceEngineSuccessEvent {
    Attendance getAttendance();
    List<VisitDetail> getCurrentVisitDetails();
}

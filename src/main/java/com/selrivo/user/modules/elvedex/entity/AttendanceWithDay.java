/*
 * Bundles one help's visit logs with the day timestamp they belong to and a flag saying whether a
 * message should be shown.
 */
package com.selrivo.user.modules.elvedex.entity;

import java.util.List;

public class AttendanceWithDay {

    public List<VisitLog> mVisitLogs;
    public Long dayTimeStamp;
    public String dhelpId;
    /**
     * Stays true unless the four-argument constructor sets it. The three-argument constructor
     * keeps this default.
     */
    public boolean shouldShowMessage = true;

    public AttendanceWithDay(List<VisitLog> visitLog, Long dayTimeStamp, String dhelpId) {
        this.mVisitLogs = visitLog;
        this.dayTimeStamp = dayTimeStamp;
        this.dhelpId = dhelpId;
    }

    public Long getDayTimeStamp() {
        return dayTimeStamp;
    }

    public String getDhelpId() {
        return dhelpId;
    }

    public List<VisitLog> getmVisitLogs() {
        return mVisitLogs;
    }

    public boolean isShouldShowMessage() {
        return shouldShowMessage;
    }

    public AttendanceWithDay(List<VisitLog> visitLog, Long dayTimeStamp, String dhelpId, boolean shouldShowMessage) {
        this.mVisitLogs = visitLog;
        this.dayTimeStamp = dayTimeStamp;
        this.dhelpId = dhelpId;
        this.shouldShowMessage = shouldShowMessage;
    }
}

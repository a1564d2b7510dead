/*
 * Gson-mapped record of one history day, holding a day id, a date string and a list of VehicleLog
 * entries, each bound to its JSON key by @SerializedName and @Expose. As a VehicleHistoryData it
 * reports item type 1 through getListItemType.
 */
package com.selrivo.user.modules.vehicles.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HistoryDay implements VehicleHistoryData{
    @SerializedName("day_id")
    @Expose
    private String dayId;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("log")
    @Expose
    private List<VehicleLog> log = null;

    public String getDayId() {
        return dayId;
    }

    public void setDayId(String dayId) {
        this.dayId = dayId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<VehicleLog> getLog() {
        return log;
    }

    public void setLog(List<VehicleLog> log) {
        this.log = log;
    }

    /**
     * Two days are equal when both date and dayId match, and the log list is ignored, so days with
     * different logs still compare equal. Both fields must be non-null, because calling equals on
     * a null date or dayId throws NullPointerException.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HistoryDay that = (HistoryDay) o;

        if (!date.equals(that.date)) return false;
        return dayId.equals(that.dayId);
    }

    @Override
    public int hashCode() {
        int result = date.hashCode();
        result = 31 * result + dayId.hashCode();

        return result;
    }

    @Override
    public int getListItemType() {
        return 1;
    }
}

/*
 * One attendance entry as Gson reads it: amount, calendar_day stored as date, day_id, and a boxed
 * day that stays null when absent.
 */
package com.selrivo.user.modules.elvedex.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttendanceItem {


    @SerializedName("amount")
    @Expose
    private String amount;

    public String absPrst;

    @SerializedName("calendar_day")
    @Expose
    private String date;
    @SerializedName("day_id")
    @Expose
    private String dayId;
    @SerializedName("day")
    @Expose
    private Long day;

    public String getAbsPrst() {
        return absPrst;
    }

    public void setAbsPrst(String absPrst) {
        this.absPrst = absPrst;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDayId() {
        return dayId;
    }

    public void setDayId(String dayId) {
        this.dayId = dayId;
    }

    public Long getDay() {
        return day;
    }

    public void setDay(Long day) {
        this.day = day;
    }

}

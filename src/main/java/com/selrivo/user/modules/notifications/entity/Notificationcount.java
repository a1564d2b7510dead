/*
 * Holds four notification counters, reached through getters and setters and bound to JSON keys by
 * Gson annotations.
 */
package com.selrivo.user.modules.notifications.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notificationcount {

    @SerializedName("mydailyhelp")
    @Expose
    private Integer mydailyhelp = 0;
    @SerializedName("visitors")
    @Expose
    private Integer visitors = 0;
    @SerializedName("notice")
    @Expose
    private Integer notice = 0;
    @SerializedName("badge")
    @Expose
    private Integer badge = 0;

    public Notificationcount(Integer mydailyhelp, Integer visitors, Integer notice, Integer badge) {
        this.mydailyhelp = mydailyhelp;
        this.visitors = visitors;
        this.notice = notice;
        this.badge = badge;
    }

    public Integer getBadge() {
        return badge;
    }

    public Integer getMydailyhelp() {
        return mydailyhelp;
    }

    public Integer getNotice() {
        return notice;
    }

    public Integer getVisitors() {
        return visitors;
    }

    public void setBadge(Integer badge) {
        this.badge = badge;
    }

    public void setMydailyhelp(Integer mydailyhelp) {
        this.mydailyhelp = mydailyhelp;
    }

    public void setNotice(Integer notice) {
        this.notice = notice;
    }

    public void setVisitors(Integer visitors) {
        this.visitors = visitors;
    }

    @Override
    public String toString() {
        // Prints all four counters, with a null counter shown as the text null.
        return "Notificationcount{" +
                "mydailyhelp=" + mydailyhelp +
                ", visitors=" + visitors +
                ", notice=" + notice +
                ", badge=" + badge +
                '}';
    }
}

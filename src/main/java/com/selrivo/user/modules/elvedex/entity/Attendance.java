/*
 * Holds a daily help's attendance as Gson parses it, with one list under adays and another under
 * pdays, and can pass between Android components as a Parcelable. getAttendance merges the two
 * lists into one, tagging each copy with absPrst "0" for adays and "1" for pdays. writeToParcel
 * and the Parcel constructor must handle the fields in the same order, because a Parcel carries no
 * field names.
 */
package com.selrivo.user.modules.elvedex.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Attendance implements Parcelable {
    public static final Parcelable.Creator<Attendance> CREATOR
            = new Parcelable.Creator<Attendance>() {
        @Override
        public Attendance createFromParcel(Parcel source) {
            return new Attendance(source);
        }

        @Override
        public Attendance[] newArray(int size) {
            return new Attendance[size];
        }
    };
    @SerializedName("dhelpid")
    @Expose
    private String dhelpid;
    @SerializedName("userid")
    @Expose
    private String userid;
    @SerializedName("flatid")
    @Expose
    private String flatid;
    @SerializedName("isCurrentDayAttendance")
    @Expose
    private String isCurrentDayAttendance;
    @SerializedName("day")
    @Expose
    private long day;
    /**
     * Gson fills these from the adays and pdays arrays. Either stays null when its key is missing,
     * and getAttendance treats null as an empty list.
     */
    @SerializedName("adays")
    @Expose
    private List<AttendanceItem> aAttendance = null;
    @SerializedName("pdays")
    @Expose
    private List<AttendanceItem> pAttendance = null;

    @SerializedName("requestTag")
    @Expose
    private String requestTag;

    /**
     * Has no Gson annotations. Only getAttendance or the Parcel constructor fills it.
     */
    private List<AttendanceItem> attendance = null;

    public Attendance() {
    }

    /**
     * Rebuilds the merged list on every call and stores it in attendance, replacing the previous
     * one. Items are copied rather than reused, so setting absPrst never changes the source lists.
     * For example, two adays entries and one pdays entry give three items: the first two marked
     * "0", the last marked "1".
     */
    public List<AttendanceItem> getAttendance() {
        attendance=new ArrayList<>();

        List<AttendanceItem> aattendance=getaAttendance()!=null?getaAttendance():new ArrayList<AttendanceItem>();
        List<AttendanceItem> pattendance=getpAttendance()!=null?getpAttendance():new ArrayList<AttendanceItem>();

        // adays entries always go in first, so every "0" item comes before any "1" item, whatever
        // their dates.
        for(AttendanceItem item:aattendance){
            AttendanceItem i=new AttendanceItem();
            i.setAbsPrst("0");
            i.setAmount(item.getAmount());
            i.setDate(item.getDate());
            i.setDay(item.getDay());
            i.setDayId(item.getDayId());
            attendance.add(i);
        }

        for(AttendanceItem item:pattendance){
            AttendanceItem i=new AttendanceItem();
            i.setAbsPrst("1");
            i.setAmount(item.getAmount());
            i.setDate(item.getDate());
            i.setDay(item.getDay());
            i.setDayId(item.getDayId());
            attendance.add(i);
        }

        return attendance;
    }

    public long getDay() {
        return day;
    }

    public void setDay(long day) {
        this.day = day;
    }

    public String getDhelpid() {
        return dhelpid;
    }

    public void setDhelpid(String dhelpid) {
        this.dhelpid = dhelpid;
    }

    public String getFlatid() {
        return flatid;
    }

    public void setFlatid(String flatid) {
        this.flatid = flatid;
    }

    public String getIsCurrentDayAttendance() {
        return isCurrentDayAttendance;
    }

    public void setIsCurrentDayAttendance(String isCurrentDayAttendance) {
        this.isCurrentDayAttendance = isCurrentDayAttendance;
    }

    public String getRequestTag() {
        return requestTag;
    }

    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public List<AttendanceItem> getaAttendance() {
        return aAttendance;
    }

    public void setaAttendance(List<AttendanceItem> aAttendance) {
        this.aAttendance = aAttendance;
    }

    public List<AttendanceItem> getpAttendance() {
        return pAttendance;
    }

    public void setpAttendance(List<AttendanceItem> pAttendance) {
        this.pAttendance = pAttendance;
    }

    @Override
    public String toString() {
        return "Attendance{" +
                "dhelpid='" + dhelpid + '\'' +
                ", userid='" + userid + '\'' +
                ", flatid='" + flatid + '\'' +
                ", isCurrentDayAttendance='" + isCurrentDayAttendance + '\'' +
                ", day='" + day + '\'' +
                ", aAttendance=" + aAttendance +
                ", pAttendance=" + pAttendance +
                ", requestTag =" + requestTag +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes attendance as it stands, so it is null here unless getAttendance ran or this object
     * itself came from a Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dhelpid);
        dest.writeString(this.userid);
        dest.writeString(this.flatid);
        dest.writeLong(this.day);
        dest.writeList(this.aAttendance);
        dest.writeList(this.pAttendance);
        dest.writeString(this.isCurrentDayAttendance);
        dest.writeString(this.requestTag);
        dest.writeList(this.attendance);
    }

    /**
     * Each list is allocated before readList fills it, so after unparceling, aAttendance,
     * pAttendance and attendance are non-null even if they were null when written. Reads follow
     * writeToParcel's order exactly, and changing one side without the other shifts every later
     * field.
     */
    public Attendance(Parcel in) {
        this.dhelpid = in.readString();
        this.userid = in.readString();
        this.flatid = in.readString();
        this.day = in.readLong();
        this.aAttendance = new ArrayList<AttendanceItem>();
        in.readList(this.aAttendance, AttendanceItem.class.getClassLoader());
        this.pAttendance = new ArrayList<AttendanceItem>();
        in.readList(this.pAttendance, AttendanceItem.class.getClassLoader());
        this.isCurrentDayAttendance = in.readString();
        this.requestTag = in.readString();
        this.attendance = new ArrayList<AttendanceItem>();
        in.readList(this.attendance, AttendanceItem.class.getClassLoader());
    }
}

/*
 * Describes one dashboard tab as an ObjectBox entity, filled from JSON through Gson and passed
 * between Android components as a Parcelable. Its storage id and its link to a Flat are kept in
 * the database but left out of the Parcel, so an unparcelled copy has id 0 and an unset flat
 * relation. isEnabled is a String rather than a boolean, and tabNo defaults to 0 when the JSON
 * omits it.
 */
package com.selrivo.user.modules.flats.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToOne;

@Entity
public class DashboardTabs implements Parcelable {

    /**
     * Set by DashboardTabsCursor after each put; transient so neither Java serialization nor Gson
     * writes it.
     */
    public transient BoxStore __boxStore;

    @Id
    private long id;
    @Expose
    @SerializedName("tabId")
    private int tabId;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("isEnabled")
    private String isEnabled;
    @Expose
    @SerializedName("tabNo")
    private int tabNo = 0;
    @Expose
    @SerializedName("tabType")
    private String tabType;

    /**
     * Built in the field initializer because the ToOne needs this instance and the relation info,
     * so every constructor, including the Parcel one, gets a live relation.
     */
    public ToOne<Flat> flat = new ToOne<>(this, DashboardTabs_.flat);


    public DashboardTabs() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them (tabId, title, isEnabled, tabNo,
     * tabType, url); changing the order in one place but not the other scrambles the values.
     */
    public DashboardTabs(Parcel in) {
        tabId = in.readInt();
        title = in.readString();
        isEnabled = in.readString();
        tabNo = in.readInt();
        tabType = in.readString();
        url = in.readString();
    }

    /**
     * Leaves id at 0, so a put of this object inserts a new row instead of updating one.
     */
    public DashboardTabs(int tabId, String title, String isEnabled, int tabNo, String tabType, String url) {
        this.tabId = tabId;
        this.title = title;
        this.isEnabled = isEnabled;
        this.tabNo = tabNo;
        this.tabType = tabType;
        this.url = url;
    }

    public long getId() {
        return id;
    }

    public String getIsEnabled() {
        return isEnabled;
    }

    public int getTabId() {
        return tabId;
    }

    public int getTabNo() {
        return tabNo;
    }

    public String getTabType() {
        return tabType;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsEnabled(String isEnabled) {
        this.isEnabled = isEnabled;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public void setTabNo(int tabNo) {
        this.tabNo = tabNo;
    }

    public void setTabType(String tabType) {
        this.tabType = tabType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "DashboardTabs{" +
                " tabId=" + tabId +
                ", title='" + title + '\'' +
                ", isEnabled='" + isEnabled + '\'' +
                ", tabNo=" + tabNo +
                ", tabType='" + tabType + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * id and flat are not written, so they do not survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tabId);
        dest.writeString(title);
        dest.writeString(isEnabled);
        dest.writeInt(tabNo);
        dest.writeString(tabType);
        dest.writeString(url);
    }


    /**
     * Required by the Parcelable contract; every tab is rebuilt through the Parcel constructor.
     */
    public static final Creator<DashboardTabs> CREATOR = new Creator<DashboardTabs>() {
        @Override
        public DashboardTabs createFromParcel(Parcel in) {
            return new DashboardTabs(in);
        }

        @Override
        public DashboardTabs[] newArray(int size) {
            return new DashboardTabs[size];
        }
    };
}

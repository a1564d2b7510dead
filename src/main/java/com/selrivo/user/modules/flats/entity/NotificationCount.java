package com.selrivo.user.modules.flats.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's unread counts that come with the user info: notices on the notice board and
 * notifications, in all and per flat.
 */
public class NotificationCount {

    @SerializedName("totalNotices")
    private long totalNotices;

    @SerializedName("totalNotifications")
    private long totalNotifications;

    @SerializedName("flatNotifs")
    private List<FlatNotification> flatNotifss;

    public long getTotalNotices() {
        return totalNotices;
    }

    public long getTotalNotifications() {
        return totalNotifications;
    }

    public List<FlatNotification> getFlatNotifss() {
        return flatNotifss;
    }
}

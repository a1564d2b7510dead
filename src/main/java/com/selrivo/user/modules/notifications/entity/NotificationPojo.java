/*
 * Holds one push-notification payload as Gson fills it from JSON: each public field is bound to
 * its key by SerializedName, and every field except guest is a plain String, so callers parse
 * flags, times and ids themselves.
 */
package com.selrivo.user.modules.notifications.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NotificationPojo {
    @SerializedName("title")
    public String title;
    @SerializedName("flat")
    public String flat;
    @SerializedName("society")
    public String society;
    @SerializedName("body")
    public String body;
    @SerializedName("subtitle")
    public String subtitle;
    @SerializedName("click_action")
    public String clickAction;
    @SerializedName("image")
    public String image;
    @SerializedName("time")
    public String time;
    @SerializedName("notification_id")
    public String notificationId;
    @SerializedName("notification_attempt")
    public String notificationAttempt;
    /**
     * Bound to the key crtTime; the Java name differs from the key, so only the annotation links
     * the two.
     */
    @SerializedName("crtTime")
    public String creationTime;
    /**
     * Raw ArrayList, so Gson chooses element types itself: JSON objects arrive as maps and numbers
     * as Double.
     */
    @SerializedName("guest")
    public ArrayList guest;
    @SerializedName("company_logo")
    public String companyLogo;
    @SerializedName("eintercomadditionalinfo")
    public String eintercomadditionalinfo;
    @SerializedName("sound")
    public String sound;
    @SerializedName("sticky")
    public String sticky;
    @SerializedName("full_screen_mode")
    public String fullScreenMode;
    @SerializedName("replyto")
    public String replyTo;
    @SerializedName("keep_alive")
    public String keepAlive;
    @SerializedName("showcallbutton")
    public String showCallButton;
    @SerializedName("validationid")
    public String validationId;

}

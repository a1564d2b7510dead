package com.selrivo.user.modules.userprofile.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the data-viewed log: who looked at the user's data (name and matched role), when
 * (epoch milliseconds), and the reason they gave.
 */
public class DataPrivacyLog {
    @SerializedName("title")
    private String title;
    @SerializedName("created")
    private long created;
    @SerializedName("requester_name")
    private String requesterName;
    @SerializedName("role_matched")
    private String roleMatched;
    @SerializedName("message")
    private String message;

    public String getTitle() {
        return title;
    }

    public long getCreated() {
        return created;
    }

    public String getRequesterName() {
        return requesterName;
    }

    public String getRoleMatched() {
        return roleMatched;
    }

    public String getMessage() {
        return message;
    }
}

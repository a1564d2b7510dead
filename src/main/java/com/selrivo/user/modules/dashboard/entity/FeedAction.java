package com.selrivo.user.modules.dashboard.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One button of an activity-feed card. */
public class FeedAction {
    @Expose
    @SerializedName("action_id")
    private String actionId;
    @Expose
    @SerializedName("button_warning_popup")
    private String buttonWarningPopup;
    @Expose
    @SerializedName("button_weight")
    private int buttonWeight;
    @Expose
    @SerializedName("link")
    private String link;
    @Expose
    @SerializedName("text")
    private String text;
    @Expose
    @SerializedName("type")
    private String type;

    public FeedAction() {
    }

    public String getActionId() {
        return actionId;
    }

    public String getButtonWarningPopup() {
        return buttonWarningPopup;
    }

    public int getButtonWeight() {
        return buttonWeight;
    }

    public String getLink() {
        return link;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }
}

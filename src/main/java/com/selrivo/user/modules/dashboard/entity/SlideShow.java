/*
 * Read-only holder of a slide's title, text, type, image tag and button fields, filled from JSON
 * by Gson; no code here changes a field after parsing.
 */
package com.selrivo.user.modules.dashboard.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One slide of an education card. */
public class SlideShow {
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("desc")
    private String desc;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("image_tag")
    private String imageTag;
    @Expose
    @SerializedName("button_action")
    private String buttonAction;
    @Expose
    @SerializedName("button_text")
    private String buttonText;

    /**
     * Gson can build the object through this no-argument constructor and set the private fields by
     * reflection, so any key missing from the JSON leaves its field null.
     */
    public SlideShow() {
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getType() {
        return type;
    }

    public String getImageTag() {
        return imageTag;
    }

    public String getButtonAction() {
        return buttonAction;
    }

    public String getButtonText() {
        return buttonText;
    }
}

/*
 * Gson model for an overlay with a picture, an action intent and a message, each read under the
 * JSON name given; sticky and showOverlay stay 0 when the JSON omits them.
 */
package com.selrivo.user.modules.shared;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Overlay {

    @Expose
    @SerializedName("pic")
    public String pic;
    @Expose
    @SerializedName("action_intent")
    public String actionIntent;

    @Expose
    @SerializedName("message")
    public String message;

    @Expose
    @SerializedName("sticky")
    public int sticky = 0;
    @Expose
    @SerializedName("show_overlay")
    public int showOverlay = 0;
}

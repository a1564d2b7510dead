package com.selrivo.user.modules.dashboard.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** One line of an activity-feed card's description, with its colours and click action. */
public class FeedDescription {
    @Expose
    @SerializedName("value")
    private String value;
    @Expose
    @SerializedName("color_codes")
    private List<String> colorCodes;
    @Expose
    @SerializedName("dynamic_pic")
    private String dynamicPic;
    @Expose
    @SerializedName("no_of_lines")
    private Long noOfLines;
    @Expose
    @SerializedName("onclick")
    private String onclick;
    @Expose
    @SerializedName("onclick_action_id")
    private String onclickActionId;
    @Expose
    @SerializedName("static_pic")
    private String staticPic;

    public FeedDescription() {
    }

    public String getValue() {
        return value;
    }

    public List<String> getColorCodes() {
        return colorCodes;
    }

    public String getDynamicPic() {
        return dynamicPic;
    }

    public Long getNoOfLines() {
        return noOfLines;
    }

    public String getOnclick() {
        return onclick;
    }

    public String getOnclickActionId() {
        return onclickActionId;
    }

    public String getStaticPic() {
        return staticPic;
    }
}

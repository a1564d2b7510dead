/*
 * Gson model for one daily help entry: seven fields are filled from the JSON keys in their
 * @SerializedName and exposed through read-only getters. The nested card is parsed with the Feed
 * model.
 */
package com.selrivo.user.modules.dashboard.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A daily help shown in the visitor section, with the feed card of their latest entry. */
public class DailyHelpList {
    @Expose
    @SerializedName("dhelp_id")
    private String dHelpId;
    @Expose
    @SerializedName("pic")
    private String pic;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("status_color")
    private String statusColor;
    @Expose
    @SerializedName("personnel_subtype_title")
    private String personnelSubTypeTitle;
    @Expose
    @SerializedName("activity_feed_data")
    private Feed activityFeedData;

    public String getDHelpId() {
        return dHelpId;
    }

    public String getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public String getPersonnelSubTypeTitle() {
        return personnelSubTypeTitle;
    }

    public Feed getActivityFeedData() {
        return activityFeedData;
    }
}

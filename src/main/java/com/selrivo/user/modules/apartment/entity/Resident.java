/*
 * A Gson-filled record of one directory resident, read only through getters. Each field takes the
 * JSON key named in its @SerializedName.
 */
package com.selrivo.user.modules.apartment.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One resident of a flat in the resident directory.
 */
public class Resident {
    @Expose
    @SerializedName("rid")
    private String rid;
    @Expose
    @SerializedName("userid")
    private String userId;
    @Expose
    @SerializedName("rname")
    private String rname;
    @Expose
    @SerializedName("rtypename")
    private String rtypename;
    @Expose
    @SerializedName("rimgurl")
    private String rimgurl;
    /**
     * A missing opted_in key leaves this at false, the Java default for a boolean field.
     */
    @Expose
    @SerializedName("opted_in")
    private boolean optedIn;
    @Expose
    @SerializedName("profession")
    private String profession;
    @Expose
    @SerializedName("specialization")
    private String specialization;

    public String getRid() {
        return rid;
    }

    public String getUserId() {
        return userId;
    }

    public String getRname() {
        return rname;
    }

    public String getRtypename() {
        return rtypename;
    }

    public String getRimgurl() {
        return rimgurl;
    }

    /**
     * Named getOptedIn rather than isOptedIn, so callers use it under that name.
     */
    public boolean getOptedIn() {
        return optedIn;
    }

    public String getProfession() {
        return profession;
    }

    public String getSpecialization() {
        return specialization;
    }
}

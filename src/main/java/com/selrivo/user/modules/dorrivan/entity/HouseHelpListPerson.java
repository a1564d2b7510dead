package com.selrivo.user.modules.dorrivan.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The helper of a house help list entry: name, photo, kind of help, passcode and visitor group.
 */
public class HouseHelpListPerson {

    @SerializedName("personname")
    private String personName;

    @SerializedName("photo")
    private String photo;

    @SerializedName("type")
    private HelpType type;

    @SerializedName("personpasscode")
    private String personPasscode;

    @SerializedName("visitorgrouptype")
    private String visitorGroupType;

    public String getPersonName() {
        return personName;
    }

    public String getPhoto() {
        return photo;
    }

    public HelpType getType() {
        return type;
    }

    public String getPersonPasscode() {
        return personPasscode;
    }

    public String getVisitorGroupType() {
        return visitorGroupType;
    }

    /** The kind of help, such as a maid or a driver. */
    public static class HelpType {
        @SerializedName("type")
        private String type;

        public String getType() {
            return type;
        }
    }
}

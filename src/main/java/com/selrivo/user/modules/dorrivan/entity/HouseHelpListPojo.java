package com.selrivo.user.modules.dorrivan.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One house help of the flat as the house help list returns it: the helper and, when one is
 * issued, the helper's current gate pass.
 */
public class HouseHelpListPojo {

    @SerializedName("person")
    private HouseHelpListPerson person;

    @SerializedName("gatepass")
    private Gatepass gatepass;

    public HouseHelpListPerson getPerson() {
        return person;
    }

    public Gatepass getGatepass() {
        return gatepass;
    }

    /** A gate pass issued to the helper. */
    public static class Gatepass {
        @SerializedName("gatepassid")
        private String gatepassId;
        @SerializedName("timestamp")
        private String timestamp;
        @SerializedName("message")
        private String message;
        @SerializedName("pic")
        private String pic;
        @SerializedName("givenby")
        private String givenby;
        @SerializedName("iseditable")
        private String isEditableGatepass;

        public String getGatepassId() {
            return gatepassId;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getMessage() {
            return message;
        }

        public String getPic() {
            return pic;
        }

        public String getGivenby() {
            return givenby;
        }

        public String getIsEditableGatepass() {
            return isEditableGatepass;
        }
    }
}

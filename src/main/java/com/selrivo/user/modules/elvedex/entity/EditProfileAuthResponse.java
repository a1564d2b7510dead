/*
 * Carries a response that Gson decodes from the JSON keys action_type, es, is_verified, message
 * and verification_id, with plain getters and setters and a toString for logging. It is not
 * Parcelable, so it cannot be put into an Intent or Bundle as it is.
 */
package com.selrivo.user.modules.elvedex.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditProfileAuthResponse {
    @SerializedName("action_type")
    @Expose
    private String actionType;
    @SerializedName("es")
    @Expose
    private String es;
    /**
     * This is a boxed Boolean, so it stays null when is_verified is missing from the JSON.
     * Unboxing it directly, for example in an if condition, would then throw a
     * NullPointerException.
     */
    @SerializedName("is_verified")
    @Expose
    private Boolean isVerified;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("verification_id")
    @Expose
    private String verificationId;

    public String getActionType() {
        return actionType;
    }

    public String getEs() {
        return es;
    }

    public Boolean getIsVerified() {
        return isVerified;
    }

    public String getMessage() {
        return message;
    }

    public String getVerificationId() {
        return verificationId;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setEs(String es) {
        this.es = es;
    }

    public void setIsVerified(Boolean isVerified) {
        this.isVerified = isVerified;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setVerificationId(String verificationId) {
        this.verificationId = verificationId;
    }

    @Override
    public String toString() {
        return "EditProfileAuthResponse{" +
                "es='" + es + '\'' +
                ", message='" + message + '\'' +
                ", isVerified=" + isVerified +
                ", actionType=" + actionType +
                ", verificationId=" + verificationId +
                '}';
    }
}

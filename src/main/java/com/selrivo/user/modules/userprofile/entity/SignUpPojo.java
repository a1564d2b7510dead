/*
 * Gson fills the public fields by their serialized names, and the getters and setters read and
 * write those same fields, so both routes see one value. toString prints only userid, name and es,
 * and leaves out the email, mobile, country code, API key and message.
 */
package com.selrivo.user.modules.userprofile.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The new account returned by sign-up: its id and API key from the server, with the name, email,
 * mobile and country code the user signed up with. "es" is the server's status code.
 */
public class SignUpPojo {
    @SerializedName("userid")
    public String userid;
    @SerializedName("name")
    public String name;
    @SerializedName("email")
    public String email;
    @SerializedName("mobile")
    public String mobile;
    /**
     * The JSON key country_code maps to uCountryCode, whose accessors are getuCountryCode and
     * setuCountryCode; Gson matches on the annotation, so renaming the field does not change the
     * key.
     */
    @SerializedName("country_code")
    public String uCountryCode;
    @SerializedName("api_key")
    public String apiKey;
    @SerializedName("es")
    public String es;
    @SerializedName("message")
    public String message;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getuCountryCode() {
        return uCountryCode;
    }

    public void setuCountryCode(String uCountryCode) {
        this.uCountryCode = uCountryCode;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getEs() {
        return es;
    }

    public void setEs(String es) {
        this.es = es;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // For example, userid u1, name A and es 1 give SignUpPojo{userid='u1', name='A', es='1'},
        // and a null field prints as null.
        return "SignUpPojo{userid='" + userid + "', name='" + name + "', es='" + es + "'}";
    }
}

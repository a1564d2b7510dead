/*
 * Subclass of SecurityContact that adds its own contactId field bound to the same JSON key
 * contactid. Its toString prints only that field.
 */
package com.selrivo.user.modules.dorrivan.ui.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecurityContactResponse extends SecurityContact {
    @Expose
    @SerializedName("contactid")
    private String contactId;

    public SecurityContactResponse() {
    }

    @Override
    public String toString() {
        return "SecurityContactResponse{" +
                "contactId='" + contactId + '\'' +
                '}';
    }
}

/*
 * Holds a parsed JSON reply that carries a list of security contacts along with status, message
 * and gate message id texts. Gson fills the private fields by their serialized keys. Only the
 * contact list can be read or replaced from outside; the other three fields show up only in
 * toString.
 */
package com.selrivo.user.modules.dorrivan.ui.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ContactDataResponse {

    @SerializedName("es")
    @Expose
    private String esStatus;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("gatemessageid")
    @Expose
    private String gateMessageId;

    @SerializedName("security_contact_list")
    @Expose
    private List<SecurityContact> securityContacts;


    public List<SecurityContact> getSecurityContacts(){
        return securityContacts;
    }


    public void setSecurityContacts(List<SecurityContact> securityContactList) {
        this.securityContacts = securityContactList;
    }

    @NotNull
    @Override
    public String toString() {
        // The contact list prints through the list's own string form, which calls each
        // SecurityContact's toString.
        return "ContactDataResponse{" +
                "es='" + esStatus + '\'' +
                ", message='" + message + '\'' +
                ", gateMessageId='" + gateMessageId + '\'' +
                ", SecurityContactList=" + securityContacts +
                '}';
    }
}

/*
 * A plain holder that pairs a list of trusted partners with a message. Both fields are public and
 * mutable, and the list reference is stored as passed, with no copy.
 */
package com.selrivo.user.modules.shared.viewmodels;

import com.selrivo.user.modules.ecomm.entity.TrustedPartner;

import java.util.List;

public class IDResultPojo {
    public List<TrustedPartner> trustedPartners;
    public String message;

    public IDResultPojo(List<TrustedPartner> trustedPartners, String message) {
        this.trustedPartners = trustedPartners;
        this.message = message;
    }

}

package com.selrivo.user.common.entity;

/** A phone number split into its national number and its "+<code>" country code. */
public class PhoneNumberModel {
    private final String number;
    private final String countryCode;

    public PhoneNumberModel(String number, String countryCode) {
        this.number = number;
        this.countryCode = countryCode;
    }

    public String getNumber() {
        return number;
    }

    public String getCountryCode() {
        return countryCode;
    }
}

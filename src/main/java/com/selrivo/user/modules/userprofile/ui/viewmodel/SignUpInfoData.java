/*
 * Constructor takes a registration flag and a number error string; the class declares no fields.
 */
package com.selrivo.user.modules.userprofile.ui.viewmodel;

public class SignUpInfoData {
    public SignUpInfoData(boolean isRegisteredMobile, String numberError) {
    }
}

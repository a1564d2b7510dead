/*
 * Wraps a Gson JsonObject of edited information in a single public field.
 */
package com.selrivo.user.modules.userprofile.ui.viewmodel;

import com.google.gson.JsonObject;

public class EditInfo {
    public JsonObject editedInfo;

    public EditInfo(JsonObject editedInfo, String token, String secret, String deviceid) {
        this.editedInfo = editedInfo;
    }
}

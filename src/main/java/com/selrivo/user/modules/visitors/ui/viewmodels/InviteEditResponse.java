/*
 * Carries the outcome of an invite edit: an error message, a success flag, an edit type and the
 * invite id, plus a readable toString.
 */
package com.selrivo.user.modules.visitors.ui.viewmodels;

import com.selrivo.user.modules.visitors.entity.Invitation;

import java.util.ArrayList;

public class InviteEditResponse {
    public String errorMessage;
    public boolean isSuccess;
    public int editType;
    public String inviteId;


    public InviteEditResponse(String errorMessage, boolean isSuccess, int editType, String inviteId, ArrayList<Invitation> inviteInfoList) {
        this.errorMessage = errorMessage;
        this.isSuccess = isSuccess;
        this.editType = editType;
        this.inviteId = inviteId;

    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("InviteEditResponse{");
        sb.append("errorMessage='").append(errorMessage).append('\'');
        sb.append(", isSuccess=").append(isSuccess);
        sb.append(", editType=").append(editType);
        sb.append(", id='").append(inviteId).append('\'');
        sb.append('}');
        return sb.toString();
    }
}

/*
 * The result of a network-backed operation: an error message, a success flag, and optionally a
 * force-finish flag or a tag. Each constructor sets the message and the flag plus at most one
 * extra. So isForceFinish stays false unless the three-argument boolean constructor is used, and
 * tag stays null unless the String constructor is used. Success and failure travel in the same
 * type, so observers branch on success, not on whether errorMessage is null.
 */
package com.selrivo.user.modules.shared.viewmodels;

import androidx.annotation.NonNull;

public class NetworkResponseData {
    public String errorMessage;
    public boolean success;
    public boolean isForceFinish = false;
    public String tag;



    public NetworkResponseData(String errorMessage, boolean success) {
        this.errorMessage = errorMessage;
        this.success = success;
    }

    public NetworkResponseData(String errorMessage, boolean success, boolean isForceFinish) {
        this.errorMessage = errorMessage;
        this.success = success;
        this.isForceFinish = isForceFinish;
    }

    /**
     * This variant leaves isForceFinish at false. Neither extra constructor sets both fields
     * together.
     */
    public NetworkResponseData(String errorMessage, boolean success, String tag) {
        this.errorMessage = errorMessage;
        this.success = success;
        this.tag = tag;
    }

    public boolean isSuccess() {
        return success;
    }

    @NonNull
    @Override
    public String toString() {
        // errorMessage is quoted but tag is not, so a null tag prints as tag=null and a null
        // message as 'null'.
        return "NetworkResponseData{" +
                "errorMessage='" + errorMessage + '\'' +
                ", success=" + success +
                ", isForceFinish=" + isForceFinish +
                ", tag=" + tag +
                '}';
    }
}

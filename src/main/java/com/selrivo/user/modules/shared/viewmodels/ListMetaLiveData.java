/*
 * A mutable pair of an integer status and a message, for live data observers. toString prints both
 * fields, and a null message shows as null.
 */
package com.selrivo.user.modules.shared.viewmodels;

import androidx.annotation.NonNull;

public class ListMetaLiveData {
    public int status;
    public String message;

    public ListMetaLiveData(int status, String message) {
        this.status = status;
        this.message = message;
    }

    @NonNull
    @Override
    public String toString() {
        return "ListMetaLiveData{" +
                "status=" + status +
                ", message='" + message + '\'' +
                '}';
    }
}

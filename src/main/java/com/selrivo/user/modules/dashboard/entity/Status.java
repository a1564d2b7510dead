/*
 * Holds a status line for display: its text, a color kept as a string, and an optional Spannable.
 * It has plain getters and setters and a toString that prints all three.
 */
package com.selrivo.user.modules.dashboard.entity;

import android.text.Spannable;

public class Status {
    private String statusText;
    private String statusColor;
    private Spannable spannable;

    public Spannable getSpannable() {
        return spannable;
    }

    public void setSpannable(Spannable spannable) {
        this.spannable = spannable;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public void setStatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Status{");
        sb.append("statusText='").append(statusText).append('\'');
        sb.append(", statusColor='").append(statusColor).append('\'');
        // The cast picks append(Object), which appends String.valueOf(spannable) and gives "null"
        // when no Spannable was set.
        sb.append(", spannable=").append((Object) spannable);
        sb.append('}');
        return sb.toString();
    }

}

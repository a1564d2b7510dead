/*
 * Pairs a tag string with an optional Parcelable payload. The tag-only constructor leaves payload
 * null, so readers must handle a missing payload.
 */
package com.selrivo.user.modules.dashboard.entity;

import android.os.Parcelable;

public class FragmentData {
    public Parcelable payload;
    public String tag;

    public FragmentData(String tag, Parcelable payload) {
        this.tag = tag;
        this.payload = payload;
    }

    public FragmentData(String tag) {
        this.tag = tag;
    }

    public Parcelable getPayload() {
        return payload;
    }

    public String getTag() {
        return tag;
    }

    public void setPayload(Parcelable payload) {
        this.payload = payload;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}

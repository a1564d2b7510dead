/*
 * Generic list counterpart of FragmentData that pairs a tag with a list of items. The list is
 * stored by reference, not copied, so later changes to it are seen through both holders.
 */
package com.selrivo.user.modules.dashboard.entity;

import java.util.ArrayList;

public class FragmentListData<T> {
    public ArrayList<T> payload;
    public String tag;

    public FragmentListData(String tag, ArrayList<T> payload) {
        this.tag = tag;
        this.payload = payload;
    }

    public ArrayList<T> getPayload() {
        return payload;
    }

    public String getTag() {
        return tag;
    }

    public void setPayload(ArrayList<T> payload) {
        this.payload = payload;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}

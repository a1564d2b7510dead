/*
 * Value holder pairing a list of activity feed UI items with a message string, both public and set
 * in the constructor.
 */
package com.selrivo.user.modules.dashboard.ui.viewmodels;

import com.selrivo.user.modules.dashboard.entity.ActivityFeedUI;

import java.util.List;

public class FeedSuccessData {
    public FeedSuccessData(List<ActivityFeedUI> feedItems, String message){
        this.feedItems = feedItems;
        this.message = message;
    }
    public List<ActivityFeedUI> feedItems;
    public String message;
}

package com.selrivo.user.modules.dashboard.manager;

import com.selrivo.user.modules.dashboard.entity.Feed;
import com.selrivo.user.modules.dashboard.events.IFeedSuccessEvent;

import java.util.List;

/**
 * Feed success event that holds the given list. getFeeds returns that same list, not a copy.
 */
public class DashboardManager$5 implements IFeedSuccessEvent {
  public final List feeds;

  public DashboardManager$5(DashboardManager dashboardManager, List list) {

    this.feeds = list;
  }

  @Override public List<Feed> getFeeds() {
    return this.feeds;
  }
}

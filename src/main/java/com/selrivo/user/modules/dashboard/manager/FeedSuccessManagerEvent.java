/*
 * Wraps a feed list as an IFeedSuccessEvent. The raw List field is returned unchecked as
 * List<Feed>, so a non-Feed element fails only when it is read.
 */
package com.selrivo.user.modules.dashboard.manager;

import com.selrivo.user.modules.dashboard.entity.Feed;
import com.selrivo.user.modules.dashboard.events.IFeedSuccessEvent;

import java.util.List;

public class FeedSuccessManagerEvent implements IFeedSuccessEvent {
  public final List feeds;

  public FeedSuccessManagerEvent(DashboardManager dashboardManager, List list) {

    this.feeds = list;
  }

  @Override public List<Feed> getFeeds() {
    return this.feeds;
  }
}

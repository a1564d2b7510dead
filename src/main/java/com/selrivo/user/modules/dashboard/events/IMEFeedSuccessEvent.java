package com.selrivo.user.modules.dashboard.events;

import com.selrivo.user.modules.dashboard.entity.Feed;
import java.util.List;

/** Event-bus event of the dashboard engine and manager. */
public interface IMEFeedSuccessEvent {
    List<Feed> getFeeds();
}

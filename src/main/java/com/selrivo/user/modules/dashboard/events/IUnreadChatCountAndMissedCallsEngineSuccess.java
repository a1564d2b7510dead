package com.selrivo.user.modules.dashboard.events;

import com.selrivo.user.modules.dashboard.entity.ChatAndMissedCallsCountEntity;

/** Event-bus event of the dashboard engine and manager. */
public interface IUnreadChatCountAndMissedCallsEngineSuccess {
    ChatAndMissedCallsCountEntity getUnreadChatAndMissedCallsCount();
}

/*
 * Exposes the Feed entry delivered when the manager loads visitor details.
 */
package com.selrivo.user.modules.visitors.events.manager;

import com.selrivo.user.modules.dashboard.entity.Feed;

public interface IVisitorDetailsManagerSuccess {
    Feed getVisitorDetails();
}

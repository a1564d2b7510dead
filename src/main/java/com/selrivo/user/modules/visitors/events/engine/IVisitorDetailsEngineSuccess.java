/*
 * Exposes the Feed entry returned when visitor details load.
 */
package com.selrivo.user.modules.visitors.events.engine;

import com.selrivo.user.modules.dashboard.entity.Feed;

public interface IVisitorDetailsEngineSuccess {
    Feed getVisitorDetails();
}

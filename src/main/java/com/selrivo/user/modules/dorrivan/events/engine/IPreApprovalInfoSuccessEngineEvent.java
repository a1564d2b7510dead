package com.selrivo.user.modules.dorrivan.events.engine;

import com.selrivo.user.modules.dorrivan.entity.VisitorHelpEngineData;

/** Event bus event; its members are what its posters hand over. */
public interface IPreApprovalInfoSuccessEngineEvent {
    VisitorHelpEngineData getData();
}

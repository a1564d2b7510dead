package com.selrivo.user.modules.welvovel.events.engine;

import com.selrivo.user.modules.welvovel.entity.request.SectionSubmitRequest;
import com.selrivo.user.modules.welvovel.entity.response.SectionSubmitResponse;

/**
 * Engine event of the move-in/move-out engine: the section entry of the request was saved.
 */
public interface ISectionSubmitSuccessEngineEvent {
    SectionSubmitResponse getData();

    SectionSubmitRequest getRequest();
}

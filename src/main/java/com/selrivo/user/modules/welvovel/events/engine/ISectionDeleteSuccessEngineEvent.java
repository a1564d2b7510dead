package com.selrivo.user.modules.welvovel.events.engine;

import com.selrivo.user.modules.welvovel.entity.request.SectionSubmitRequest;

/**
 * Engine event of the move-in/move-out engine: the section entry of the request was deleted.
 */
public interface ISectionDeleteSuccessEngineEvent {
    SectionSubmitRequest getRequest();
}

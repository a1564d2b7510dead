package com.selrivo.user.modules.welvovel.events.engine;

import com.selrivo.user.modules.welvovel.entity.request.SectionSubmitRequest;
import com.selrivo.user.modules.welvovel.entity.response.UserMoveInResponse;

/**
 * Engine event of the move-in/move-out engine: an application of type MOVEIN or MOVEOUT was fetched,
 * with the section request (save or delete) that made the fetch necessary, if any.
 */
public interface IMoveInApplicationFetchSuccessEngineEvent {
    UserMoveInResponse getData();

    SectionSubmitRequest getSectionSubmitRequest();

    boolean getIsDelete();

    String getType();
}

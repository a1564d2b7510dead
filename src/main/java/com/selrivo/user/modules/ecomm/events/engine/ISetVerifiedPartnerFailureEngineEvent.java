package com.selrivo.user.modules.ecomm.events.engine;

import com.selrivo.user.modules.ecomm.entity.PartnerEnable;
import java.util.ArrayList;

/** Event bus event; its members are what its posters hand over. */
public interface ISetVerifiedPartnerFailureEngineEvent {
    String getFlatId();
    String getMessage();
    ArrayList<PartnerEnable> getPartnerId();
}

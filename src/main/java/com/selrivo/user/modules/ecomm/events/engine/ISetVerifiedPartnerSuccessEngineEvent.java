package com.selrivo.user.modules.ecomm.events.engine;

import java.util.ArrayList;

/** Event bus event; its members are what its posters hand over. */
public interface ISetVerifiedPartnerSuccessEngineEvent {
    ArrayList getPartners();
}

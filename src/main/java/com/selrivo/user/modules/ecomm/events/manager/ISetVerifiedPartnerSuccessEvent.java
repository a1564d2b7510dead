package com.selrivo.user.modules.ecomm.events.manager;

import com.selrivo.user.modules.ecomm.entity.TrustedPartner;
import java.util.ArrayList;

/** Event bus event; its members are what its posters hand over. */
public interface ISetVerifiedPartnerSuccessEvent {
    ArrayList<TrustedPartner> getPartners();
}

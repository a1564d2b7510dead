/*
 * Contract for the partner engine: three requests whose results arrive later as bus events, plus
 * onStart, which must run before any of them.
 */
package com.selrivo.user.modules.ecomm.engine;

import com.selrivo.user.modules.ecomm.entity.PartnerEnable;

import java.util.ArrayList;

public interface IEcommEngine {
    void getVerifiedPartnerList(String userId, String flatId);
    void changeValidatedOptStatus(String userId, String flatId, String actionType);

    void setPartnerEnabled(String userId, String flatId, ArrayList<PartnerEnable> partnerEnables);

    void onStart();
}

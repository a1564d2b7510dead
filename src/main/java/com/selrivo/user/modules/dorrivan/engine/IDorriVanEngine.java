package com.selrivo.user.modules.dorrivan.engine;

import com.selrivo.user.app.pojo.AppConfig;
import com.selrivo.user.modules.dorrivan.entity.PreApproveData;
import com.selrivo.user.modules.dorrivan.ui.RatingData;
import com.selrivo.user.modules.dorrivan.ui.pojo.SecurityContact;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Operations behind the notify-gate screens. Every method returns void, so any result reaches
 * callers some other way than a return value.
 */
public interface IDorriVanEngine {

    void onStart();

    void fetchSecurityContacts(String eventid, String flat, String society, String from);

    void addSecurityContacts(String eventid, String flat, String society, List<SecurityContact> securityContacts);

    void fetchVisitors(String from, String flat, String society);

    /**
     * Fetches the delivery providers (the company list) for a company type and the config's
     * selected flat.
     */
    void fetchDeliveryProviders(String userId, String companyType, AppConfig config);

    void dorriVan(String flat, String society, String from, String message);

    /**
     * Like sendPreApprove, with a list of strings passed alongside.
     */
    void sendPreApproveToList(String flat, String society, String type, String from, String productGroup, List<String> CallRecords);

    void captureEvent(PreApproveData eventData);

    void sendPreApprove(String flat, String society, String type, String from, String productGroup);

    void fetchFrequentEntries(String flat, String from);

    void cancelPreApproval(String userId, String flatId, String gateMessageId, String notifyType);

    void fetchRecentEntries(String userId, String flatId);

    void resendSecurityConsent(String flat, String society, String alert, String from);

    void deleteSecurityContact(String flat, String society, String from, SecurityContact securityContact);

    void submitRating(String flat, String society, RatingData ratingData);

    /**
     * eventdata is a flat string map; the file is sent with it.
     */
    void uploadAttachment(Map<String, String> eventdata, File attachmentfile);
}

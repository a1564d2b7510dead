/*
 * Declares the operations the module's screens can ask for: managing security contacts and their
 * consent, sending security alerts, sending, fetching and cancelling pre-approvals, capturing
 * events, loading delivery providers, frequent-entry details and recent entries, submitting
 * ratings and uploading an attachment. Every method returns void, so the call itself hands no
 * result back to the caller.
 */
package com.selrivo.user.modules.dorrivan.engine;

import com.selrivo.user.app.pojo.AppConfig;
import com.selrivo.user.modules.dorrivan.entity.PreApproveData;
import com.selrivo.user.modules.dorrivan.ui.RatingData;
import com.selrivo.user.modules.dorrivan.ui.pojo.SecurityContact;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface IDorriVanEngine {

    void onStart();

    /**
     * Removes one contact, identified by contactId within the given user, flat and society.
     */
    void deleteSecurityContact(String userId, String flatId, String societyId, String contactId);

    void addSecurityContacts(String eventid, String flat, String society, List<SecurityContact> securityContacts);

    void fetchSecurityContacts(String userId, String flatId, String societyId);

    /**
     * Fetches the delivery providers (the company list) for a company type and the config's
     * selected flat.
     */
    void fetchDeliveryProviders(String userId, String companyType, AppConfig config);

    void fetchFrequentLogDetail(String userId, String flatId, String inviteId, String gmId);

    /**
     * Sends the alert message of the given type to the listed contacts.
     */
    void sendSecurityAlert(String societyId, String flatId, String userId, String notifyType, String message, List<String> list);

    void sendPreApproval(PreApproveData preApproveData);

    void captureEvent(String eventCardId, String userId, String flatId, String societyId, String deviceId);

    void fetchPreApprovalInfo(String userId, String flatId);

    /**
     * Cancels a pre-approval by its gate message id rather than by a pre-approval object.
     */
    void cancelPreApproval(String userId, String flatId, String gateMessageId, String notifyType);

    void fetchRecentEntries(String userId, String flatId);

    void fetchSecurityStatus(String userId, String flatId, String societyId, String contactId);

    /**
     * Takes the whole contact instead of a contact id, unlike deleteSecurityContact and
     * fetchSecurityStatus.
     */
    void resendSecurityConsent(String userId, String flatId, String societyId, SecurityContact securityContact);

    void submitRating(String flat, String society, RatingData ratingData);

    void uploadAttachment(Map<String, String> eventdata, File attachmentfile);
}

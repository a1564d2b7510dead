/*
 * Contract for the visitor features: sending invites, cancelling them, reporting wrong entries,
 * requesting visits, validating hosts, listing visits and fetching card details. Every method
 * returns void, so callers cannot get a result from the call itself. onStart is declared alongside
 * the request methods for one-time setup.
 */
package com.selrivo.user.modules.visitors.engine;

import com.selrivo.user.modules.visitors.entity.ContactsPojo;

import java.util.HashMap;
import java.util.List;

public interface IVisitorEngine {

    public void sendInvite(HashMap<String,String> params,long startDate, long endDate,int multiInvite,List<ContactsPojo> pojoList, String gatheringId);

    public void getMyVisits(String userId, String societyId, String flatId, String pageNo);

    public void validateHost(String userId, String societyId, String flatId, String mobileNo);

    public void sendVisitRequest(String userId, String societyId, String flatId, String guestName, String invite_time, String host_userId,String host_flatid);

    public void cancelInvitation(String userId, String flatId, String id, String gatheringId);

    public void notifyWrongEntry(String userId, String flatId, String id, String reportType, String gatheringId);

    public void getCardDetails(String cardId, String userId);



    public void onStart();
}

/*
 * Turns each visitor action into an asynchronous REST call and reports the outcome by posting
 * events on the event bus instead of returning a value. Each request method builds a Retrofit
 * service for either appBaseUrl or ackBaseUrl and puts its data into a Gson JsonObject body or
 * into query parameters. It then creates an anonymous BaseJsonHttpCallBack, adds the auth status
 * filter and enqueues the call. The callback's three handlers map a server error, a failure and a
 * success to separate event types, and some methods report a server error as a success. onStart
 * must run first, because it assigns the eventBus and filterFactory fields that every request
 * method dereferences.
 */
package com.selrivo.user.modules.visitors.engine;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.selrivo.user.modules.dashboard.entity.Feed;
import com.selrivo.user.modules.visitors.entity.ContactsPojo;
import com.selrivo.user.modules.visitors.entity.Invitation;
import com.selrivo.user.modules.visitors.entity.SelriVoUserResponse;
import com.selrivo.user.modules.visitors.entity.MyVisitData;
import com.selrivo.user.modules.visitors.events.engine.IVisitorInviteEditSuccessEngineEvent;
import com.selrivo.user.rest.BaseJsonHttpCallBack;
import com.selrivo.user.rest.HttpCall;
import com.selrivo.user.rest.IFilterFactory;
import com.selrivo.user.rest.ServiceGenerator;
import com.selrivo.user.rest.filters.AuthStatusFilter;
import com.selrivo.user.rest.filters.FilterFactory;
import com.selrivo.user.utilities.ServerAddresses;
import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;
import app.visitors.events.EmptySelriVoUserSuccessEvent;
import app.visitors.events.EmptyVisitListSuccessEvent;
import app.visitors.events.SelriVoUserBusyFailureEvent;
import app.visitors.events.SelriVoUserFailedEvent;
import app.visitors.events.SelriVoUserSuccessEvent;
import app.visitors.events.VisitListBusyFailureEvent;
import app.visitors.events.VisitListFailureEvent;
import app.visitors.events.VisitListSuccessEvent;
import app.visitors.events.VisitorDetailsBusyFailureEvent;
import app.visitors.events.VisitorDetailsErrorEvent;
import app.visitors.events.VisitorDetailsFailureEvent;
import app.visitors.events.VisitorDetailsSuccessEvent;
import app.visitors.events.VisitorInviteEditFailureEvent;
import app.visitors.events.VisitorInviteEditFailureMessageEvent;
import app.visitors.events.VisitorInviteFailureEvent;
import app.visitors.events.VisitorInviteSuccessEvent;
import app.visitors.events.VisitorInviteSuccessListEvent;
import app.visitors.events.VisitorInviteUnapprovedFailureEvent;
import app.visitors.events.VisitorSeekInviteErrorEvent;
import app.visitors.events.VisitorSeekInviteFailedEvent;
import app.visitors.events.VisitorSeekInviteSuccessEvent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VisitorEngine implements IVisitorEngine {

    /**
     * Set by onStart from the shared singletons; both fields are public, so a caller can also
     * assign them directly, for example in tests.
     */
    public IEventbus eventBus;
    public IFilterFactory filterFactory;


    /**
     * Posts card_id and userid as the body to the activity carddetails endpoint on appBaseUrl,
     * with versionE filling the path segment and 3 passed as the version query parameter.
     */
    @Override
    public void getCardDetails(String cardId, String userid) {
        VisitorRestInterface restService = ServiceGenerator.createService(VisitorRestInterface.class, ServerAddresses.appBaseUrl);
        JsonObject jsonObject = AppHelpers.buildJsonObject("card_id", cardId, "userid", userid);
        HttpCall<JSONObject> call = restService.getCardDetails(ServerAddresses.versionE, jsonObject, 3);
        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {

            @Override
            public void handleServerError(JSONObject error, String response) {
                // Fallback text for when the error body is null, has no message field, or
                // getString throws; in each of these cases the event carries this text.
                String message = "Acme servers are busy, please wait for a moment and try again.";
                if (error != null && error.has("message")) {
                    try {
                        message = error.getString("message");
                    } catch (JSONException e) {
                        Log.instance.error("VisitorEngine", e.getMessage(), e);
                    }
                }
                eventBus.post(new VisitorDetailsFailureEvent(message));
            }

            @Override
            public void handleFailure(String response, JSONObject error) {
                // A transport-level failure passes the raw response string on unchanged, which
                // keeps it separate from the server-error event above.
                eventBus.post(new VisitorDetailsErrorEvent(response));
            }

            @Override
            public void handleSuccess(JSONObject response, long timeSpentMillis) {
                try {
                    // The success body must contain a card_details object; if that key is missing,
                    // a JSONException is thrown and a busy-failure singleton is posted instead of
                    // a result.
                    JSONObject jsonObject = response.getJSONObject("card_details");
                    Gson gson = new Gson();
                    Feed cardDetails = gson.fromJson(jsonObject.toString(), Feed.class);

                    eventBus.post(new VisitorDetailsSuccessEvent(cardDetails));

                } catch (JSONException e) {
                    Log.instance.debug("VisitorEngine", e.getMessage(), e);
                    eventBus.post(VisitorDetailsBusyFailureEvent.instance);
                }

            }
        };
        // The filter is added before enqueue so that it sees the response before the handlers run;
        // every request method repeats these three steps.
        AuthStatusFilter authStatusFilter = filterFactory.getAuthStatusFilter();
        callBack.filters.add(authStatusFilter);
        call.enqueue(callBack);

    }

    /**
     * Reports an invite as a wrong entry by sending the invite id and report type to the
     * preapprove invite endpoint on ackBaseUrl, the same endpoint cancelInvitation uses.
     */
    @Override
    public void notifyWrongEntry(String userid, String flatid, final String inviteId, String reportType,String gatheringId) {
        Log.instance.info("VisitorEngine", "notifyWrongEntry "+" gatheringId: "+gatheringId);
        final VisitorRestInterface restService = ServiceGenerator.createService(VisitorRestInterface.class, ServerAddresses.ackBaseUrl);
        final JsonObject jsonObject = AppHelpers.buildJsonObject("userid",userid,"flatid",flatid);
        jsonObject.addProperty("inviteid",inviteId);
        jsonObject.addProperty("ireporttype",reportType);
        jsonObject.addProperty("gathering_id",gatheringId);
        // updateInvite and preapproveInvite map to the same POST path, so the server can tell this
        // request apart only by the fields in its body.
        final HttpCall<JSONObject> call = restService.updateInvite(ServerAddresses.versionF,jsonObject);
        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            // A server error is reported as a success: it posts the same edit-success event as
            // handleSuccess, with the invite id, edit type 3 and no invitation list.
            @Override
            public void handleServerError(final JSONObject error, String response) {
                Log.instance.info("VisitorEngine", "notifyWrongEntry: " + "onEmptyData ");
                eventBus.post(new IVisitorInviteEditSuccessEngineEvent() {
                    @Override
                    public String getId() {
                        return inviteId;
                    }

                    @Override
                    public int getEditType() {
                        // Edit type 3 marks a wrong-entry report; cancelInvitation posts 2, so
                        // subscribers can tell the two edits apart.
                        return 3;
                    }

                    @Override
                    public ArrayList<Invitation> getInvitation() {
                        return null;
                    }

                });
            }

            @Override
            public void handleFailure(String response, JSONObject error) {
                Log.instance.info("VisitorEngine", "notifyWrongEntry: " + "onError " + response);
                // Unlike cancelInvitation, a failure here posts the message-carrying edit failure
                // event.
                eventBus.post(new VisitorInviteEditFailureMessageEvent(response));

            }

            @Override
            public void handleSuccess(JSONObject response, long timeSpentMillis) {
                Log.instance.info("VisitorEngine", "notifyWrongEntry: " + "onSuccess ");
                eventBus.post(new IVisitorInviteEditSuccessEngineEvent() {
                    @Override
                    public String getId() {
                        return inviteId;
                    }

                    @Override
                    public int getEditType() {
                        return 3;
                    }

                    @Override
                    public ArrayList<Invitation> getInvitation() {
                        return null;
                    }

                });
            }
        };
        AuthStatusFilter authStatusFilter = filterFactory.getAuthStatusFilter();
        callBack.filters.add(authStatusFilter);
        call.enqueue(callBack);
    }


    /**
     * Cancels an invite by sending invitedeny set to "1" with the invite id to the shared
     * preapprove invite endpoint, then reports the result as edit type 2.
     */
    @Override

    public void cancelInvitation(String userid, String flatid, final String inviteId, String gatheringId) {
        Log.instance.info("VisitorEngine", "cancelInvitation "+"gatheringId: "+gatheringId);
        final VisitorRestInterface restService = ServiceGenerator.createService(VisitorRestInterface.class, ServerAddresses.ackBaseUrl);
        final JsonObject jsonObject = AppHelpers.buildJsonObject("userid",userid,"flatid",flatid);
        jsonObject.addProperty("invitedeny","1");
        jsonObject.addProperty("inviteid",inviteId);
        jsonObject.addProperty("gathering_id",gatheringId);
        final HttpCall<JSONObject> call = restService.updateInvite(ServerAddresses.versionF,jsonObject);
        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(final JSONObject error, String response) {
                Log.instance.info("VisitorEngine", "cancelInvitation: " + "onEmptyData ");
                // As in notifyWrongEntry, a server error counts as a successful edit, so the
                // invite is treated as cancelled even without a success response.
                eventBus.post(new IVisitorInviteEditSuccessEngineEvent() {
                    @Override
                    public String getId() {
                        return inviteId;
                    }

                    @Override
                    public int getEditType() {
                        return 2;
                    }

                    @Override
                    public ArrayList<Invitation> getInvitation() {
                        return null;
                    }

                });

            }

            @Override
            public void handleFailure(String response, JSONObject error) {
                Log.instance.info("VisitorEngine", "cancelInvitation: " + "onError " + response);
                // A failure posts the plain edit failure event, not the message variant that
                // notifyWrongEntry uses.
                eventBus.post(new VisitorInviteEditFailureEvent(response));

            }

            @Override
            public void handleSuccess(JSONObject response, long timeSpentMillis) {
                Log.instance.info("VisitorEngine", "cancelInvitation: " + "onSuccess ");
                eventBus.post(new IVisitorInviteEditSuccessEngineEvent() {
                    @Override
                    public String getId() {
                        return inviteId;
                    }

                    @Override
                    public int getEditType() {
                        return 2;
                    }

                    @Override
                    public ArrayList<Invitation> getInvitation() {
                        return null;
                    }

                });
            }
        };
        AuthStatusFilter authStatusFilter = filterFactory.getAuthStatusFilter();
        callBack.filters.add(authStatusFilter);
        call.enqueue(callBack);

    }



    /**
     * Posts a request to visit a host flat, sending the visitor ids, the host ids and the invite
     * timestamp to the request endpoint on appBaseUrl.
     */
    @Override
    public void sendVisitRequest(String userId, String societyId, String flatId, final String guestName, String inviteTime, String host_user_id, String hostFlatId) {
        final VisitorRestInterface restservice = ServiceGenerator.createService(VisitorRestInterface.class, ServerAddresses.appBaseUrl);
        JsonObject jsonObject = AppHelpers.buildJsonObject("userid", userId, "flatid", flatId);
        jsonObject.addProperty("societyid", societyId);
        jsonObject.addProperty("invite_timestamp", inviteTime);
        jsonObject.addProperty("host_userid", host_user_id);
        jsonObject.addProperty("host_flatid", hostFlatId);
        // seekInvitePath fills the encoded {beta} segment, so any slashes in it stay as path
        // separators.
        HttpCall<JSONObject> call = restservice.postRequest(ServerAddresses.seekInvitePath, jsonObject);
        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {

            @Override
            public void handleServerError(final JSONObject error, String response) {
                // The server-error path uses the same fallback logic as getCardDetails: a message
                // field in the error body replaces this default text.
                String message = "Acme servers are busy, please wait for a moment and try again.";
                if (error != null && error.has("message")) {
                    try {
                        message = error.getString("message");
                    } catch (JSONException e) {
                        Log.instance.error("VisitorEngine", e.getMessage(), e);
                    }
                }
                eventBus.post(new VisitorSeekInviteFailedEvent(message));


            }

            @Override
            public void handleFailure(String response, JSONObject error) {
                eventBus.post(new VisitorSeekInviteErrorEvent(response));

            }

            @Override
            public void handleSuccess(JSONObject response, long timeSpentMillis) {
                // The response body is ignored on success; subscribers only get a singleton event
                // telling them the request went through.
                eventBus.post(VisitorSeekInviteSuccessEvent.instance);


            }
        };
        AuthStatusFilter authStatusFilter = filterFactory.getAuthStatusFilter();
        callBack.filters.add(authStatusFilter);
        call.enqueue(callBack);
    }


    /**
     * Checks whether a host mobile number belongs to an app user by sending a GET request with
     * userid, flatid, societyid and host_mobile as query parameters.
     */
    @Override
    public void validateHost(String userId, String societyId, String flatId, String mobileNo) {
        VisitorRestInterface restInterface = ServiceGenerator.createService(VisitorRestInterface.class, ServerAddresses.appBaseUrl);
        HttpCall<JSONObject> call = restInterface.validateHost(ServerAddresses.seekInvitePath, userId, flatId, societyId,mobileNo);
        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject error, String response) {
                // A server error is treated as the empty result of a successful lookup, meaning no
                // matching user, and not as a failure.
                eventBus.post(EmptySelriVoUserSuccessEvent.instance);

            }

            @Override
            public void handleFailure(String response, JSONObject error) {
                eventBus.post(new SelriVoUserFailedEvent(response));

            }

            @Override
            public void handleSuccess(JSONObject response, long timeSpentMillis) {
                // Catching Exception also covers Gson's unchecked parse errors, so a malformed
                // body posts the busy-failure singleton instead of crashing the callback.
                try {
                    Gson gson = new Gson();
                    SelriVoUserResponse userResponse = gson.fromJson(response.toString(), SelriVoUserResponse.class);
                    eventBus.post(new SelriVoUserSuccessEvent(userResponse));
                } catch (Exception e) {
                    eventBus.post(SelriVoUserBusyFailureEvent.instance);
                }
            }
        };
        AuthStatusFilter authStatusFilter = filterFactory.getAuthStatusFilter();
        callBack.filters.add(authStatusFilter);
        call.enqueue(callBack);

    }

    /**
     * Fetches one page of the user's visits as a GET request on seekInvitePath; pageNo is sent
     * unchanged as a string query parameter.
     */
    @Override
    public void getMyVisits(String userId, String societyId, String flatId, String pageNo) {
        VisitorRestInterface restInterface = ServiceGenerator.createService(VisitorRestInterface.class, ServerAddresses.appBaseUrl);
        HttpCall<JSONObject> call = restInterface.getMyVisits(ServerAddresses.seekInvitePath, userId, flatId, societyId, pageNo);
        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject error, String response) {
                // A server error becomes an empty-list success event, so the screen can show no
                // visits instead of an error.
                eventBus.post(EmptyVisitListSuccessEvent.instance);

            }

            @Override
            public void handleFailure(String response, JSONObject error) {
                eventBus.post(new VisitListFailureEvent(response));

            }

            @Override
            public void handleSuccess(JSONObject response, long timeSpentMillis) {

                // Any parse failure posts the busy-failure singleton, so subscribers get exactly
                // one event from each response.
                try {
                    Gson gson = new Gson();
                    MyVisitData visitData = gson.fromJson(response.toString(), MyVisitData.class);
                    eventBus.post(new VisitListSuccessEvent(visitData));
                } catch (Exception e) {
                    eventBus.post(VisitListBusyFailureEvent.instance);
                }

            }
        };
        AuthStatusFilter authStatusFilter = filterFactory.getAuthStatusFilter();
        callBack.filters.add(authStatusFilter);
        call.enqueue(callBack);

    }

    /**
     * Creates pre-approved invites for the contacts in pojoList, sending every entry of params
     * plus the time window, the multi flag and the gathering id to the preapprove invite endpoint
     * on ackBaseUrl.
     */
    @Override
    public void sendInvite(HashMap<String,String> params,long startDate, long endDate,int multi_invite,List<ContactsPojo> pojoList, String gatheringId) {
        Log.instance.info("VisitorEngine", "sendInvite "+"gatheringId: "+gatheringId);
        String flatid = params.get("flatid");
        // A missing flatid or the value "-1" posts the unapproved failure event and returns before
        // any request is built, so no network call is made.
        if("-1".equals(flatid)||flatid==null){
            eventBus.post(VisitorInviteUnapprovedFailureEvent.instance);
            return;
        }
        final VisitorRestInterface restService;
        restService = ServiceGenerator.createService(VisitorRestInterface.class, ServerAddresses.ackBaseUrl);
        Gson gson = new Gson();
        final JsonObject jsonObject = new JsonObject();

        // Every params entry is copied as a string property; the properties added below replace
        // any params entry with the same key, such as startTime.
        for(String key:params.keySet()){
            jsonObject.addProperty(key,params.get(key));
        }

        // The dates arrive in milliseconds and are sent as whole seconds using integer division,
        // which truncates: 90500 ms becomes 90.
        jsonObject.addProperty("startTime",startDate/1000);
        jsonObject.addProperty("endTime",endDate/1000);
        jsonObject.addProperty("isMulti",multi_invite);
        jsonObject.addProperty("gathering_id",gatheringId);
        // pojoList must not be null: Gson turns null into JsonNull, and getAsJsonArray throws an
        // IllegalStateException for it.
        JsonArray element = gson.toJsonTree(pojoList).getAsJsonArray();
        jsonObject.add("invited_guest_info",element);
        final HttpCall<JSONObject> call = restService.preapproveInvite(ServerAddresses.versionF,jsonObject);
        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject error, String response) {
                // A server error posts VisitorInviteSuccessEvent with an empty list, a different
                // event type from the VisitorInviteSuccessListEvent posted on success.
                Log.instance.info("VisitorEngine", "sendInvite: "+"onEmptyData ");
                ArrayList<Invitation> invitations = new ArrayList<>();
                eventBus.post(new VisitorInviteSuccessEvent(invitations));

            }

            @Override
            public void handleFailure(String response, JSONObject error) {
                Log.instance.info("VisitorEngine", "sendInvite: "+"onError "+response);
                eventBus.post(new VisitorInviteFailureEvent(response));
            }

            @Override
            public void handleSuccess(JSONObject response, long timeSpentMillis) {
                Log.instance.info("VisitorEngine", "sendInvite: "+"onSuccess ");
                ArrayList<Invitation> inviteinfoList = new ArrayList<>();
                // A null response or a missing invite_info array leaves the list empty, and the
                // list event is still posted, so subscribers get the event with zero invitations.
                if(response!=null) {

                    try {
                        JSONArray inviteinfo_array = response.getJSONArray("invite_info");
                        Gson gson = new Gson();
                        // The anonymous TypeToken subclass keeps the List<Invitation> element type
                        // that erasure would otherwise drop, so Gson builds Invitation objects and
                        // not maps.
                        Type invitationListType = new TypeToken<List<Invitation>>() {
                        }.getType();
                        inviteinfoList = gson.fromJson(inviteinfo_array.toString(), invitationListType);
                    } catch (JSONException e) {
                        Log.instance.debug("VisitorEngine",e.getMessage(),e);
                    }
                }
                Log.instance.info("VisitorEngine",  "inviteinfoList: " + inviteinfoList.toString());
                eventBus.post(new VisitorInviteSuccessListEvent(inviteinfoList));
            }
        };
        AuthStatusFilter authStatusFilter = filterFactory.getAuthStatusFilter();
        callBack.filters.add(authStatusFilter);
        call.enqueue(callBack);
    }
    /**
     * Binds the event bus and filter factory singletons; it must run before any request method,
     * because each one calls filterFactory and posts to eventBus.
     */
    @Override
    public void onStart() {
        Log.instance.info("VisitorEngine", "onStart");
        eventBus = EventbusImpl.instance;
        filterFactory = FilterFactory.instance;
    }

}

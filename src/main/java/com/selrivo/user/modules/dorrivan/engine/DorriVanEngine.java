/*
 * Runs the resident-side gate, visitor pre-approval and security-contact server calls behind
 * IDorriVanEngine. Each request method builds a REST service with ServiceGenerator, assembles
 * either a Gson JsonObject body or plain call arguments, and enqueues an HttpCall. Results never
 * come back as return values, since every method is void; they are posted as success or failure
 * events on the shared event bus. Each BaseJsonHttpCallBack decides in handleServerError,
 * handleFailure and handleSuccess which event to post and what message it carries, often falling
 * back to a fixed busy-server text. The two fields are assigned only in onStart, so onStart must
 * run before any request method; eleven methods attach an AuthStatusFilter to their callback and
 * four enqueue an inline callback without it.
 */
package com.selrivo.user.modules.dorrivan.engine;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.selrivo.user.app.pojo.AppConfig;
import com.selrivo.user.common.entity.Company;
import com.selrivo.user.common.events.IGetCompanyListFailureEngineEvent;
import com.selrivo.user.common.events.IGetCompanyListSuccessEngineEvent;
import com.selrivo.user.lib.SelriVoConstant;
import com.selrivo.user.modules.dorrivan.entity.HouseHelpListPojo;
import com.selrivo.user.modules.dorrivan.entity.PreApproveData;
import com.selrivo.user.modules.dorrivan.entity.VisitorHelpEngineData;
import com.selrivo.user.modules.dorrivan.events.engine.ICaptureEventEngineFailure;
import com.selrivo.user.modules.dorrivan.events.engine.ICaptureEventEngineSuccess;
import com.selrivo.user.modules.dorrivan.events.engine.IFrequentLogDetailFailureEngineEvent;
import com.selrivo.user.modules.dorrivan.events.engine.IFrequentLogDetailSuccessEngineEvent;
import com.selrivo.user.modules.dorrivan.events.engine.IGetHouseHelpListFailureEngineEvent;
import com.selrivo.user.modules.dorrivan.events.engine.IGetHouseHelpListSuccessEngineEvent;
import com.selrivo.user.modules.dorrivan.events.engine.IGetSecurityContactListFailureEngineEvent;
import com.selrivo.user.modules.dorrivan.events.engine.IGetSecurityContactListSuccessEngineEvent;
import com.selrivo.user.modules.dorrivan.events.engine.IPreApprovalFailureEngineEvent;
import com.selrivo.user.modules.dorrivan.events.engine.IPreApprovalInfoFailureEngineEvent;
import com.selrivo.user.modules.dorrivan.events.engine.IPreApprovalInfoSuccessEngineEvent;
import com.selrivo.user.modules.dorrivan.events.engine.IPreApprovalSuccessEngineEvent;
import com.selrivo.user.modules.dorrivan.events.engine.IResendSmsContactFailureEngineEvent;
import com.selrivo.user.modules.dorrivan.events.engine.IResendSmsContactSuccessEngineEvent;
import com.selrivo.user.modules.dorrivan.events.engine.ISecurityAlertNotificationFailueEngineEvent;
import com.selrivo.user.modules.dorrivan.events.engine.ISecurityAlertNotificationSuccessEngineEvent;
import com.selrivo.user.modules.dorrivan.events.engine.ISecurityContactDeleteFailureEngineEvent;
import com.selrivo.user.modules.dorrivan.events.engine.ISecurityContactDeleteSuccessEngineEvent;
import com.selrivo.user.modules.dorrivan.events.engine.ISecurityListAddFailureEngineEvent;
import com.selrivo.user.modules.dorrivan.events.engine.ISecurityListAddSuccessEngineEvent;
import com.selrivo.user.modules.dorrivan.events.engine.ISendMessageFailureEngineEvent;
import com.selrivo.user.modules.dorrivan.events.engine.ISendMessageSuccessEngineEvent;
import com.selrivo.user.modules.dorrivan.events.engine.IVisitorPreApprvCancelFailureEngineEvent;
import com.selrivo.user.modules.dorrivan.events.engine.IVisitorPreApprvCancelSuccessEngineEvent;
import com.selrivo.user.modules.dorrivan.events.engine.SecurtityAlertRatingEvents;
import com.selrivo.user.modules.dorrivan.ui.RatingData;
import com.selrivo.user.modules.dorrivan.ui.pojo.ContactDataResponse;
import com.selrivo.user.modules.dorrivan.ui.pojo.FrequentEntryLogDetail;
import com.selrivo.user.modules.dorrivan.ui.pojo.SecurityAlertNotificationResponse;
import com.selrivo.user.modules.dorrivan.ui.pojo.SecurityContact;
import com.selrivo.user.modules.shared.rest.FileRestInterface;
import com.selrivo.user.rest.BaseJsonHttpCallBack;
import com.selrivo.user.rest.HttpCall;
import com.selrivo.user.rest.IFilterFactory;
import com.selrivo.user.rest.ServiceGenerator;
import com.selrivo.user.rest.filters.AuthStatusFilter;
import com.selrivo.user.rest.filters.FilterFactory;
import com.selrivo.user.utilities.NetworkUtil;
import com.selrivo.user.utilities.ServerAddresses;
import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.BusinessExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no per-request state: apart from the two fields below, every value a request needs is a
 * local or a captured argument. Callbacks fire later, when the HTTP layer completes the call, and
 * their only effect is posting an event, so a caller has to subscribe to the matching event types
 * before it triggers a request if it wants the answer.
 */
public class DorriVanEngine implements IDorriVanEngine {

    /**
     * Bus on which every callback posts its result event. It is assigned only in onStart and
     * dereferenced inside the callbacks and in the early-return checks of uploadAttachment and
     * sendPreApproval, so onStart must already have run by then.
     */
    public IEventbus eventBus;
    /**
     * Supplies the AuthStatusFilter added to most callbacks. It is read synchronously while a
     * request is being set up, not when the response arrives, so it must be set before any
     * filtered request method is called.
     */
    public IFilterFactory filterFactory;

    /**
     * Sends the whole contact list in one request to versionB of the app server. The body carries
     * societyid, flatid, userid and a security_contact_list array with one name and mobile object
     * per SecurityContact, in list order; for example two contacts give an array of two objects.
     * Success posts the parsed ContactDataResponse, and server errors, transport failures and
     * parse exceptions post ISecurityListAddFailureEngineEvent.
     */
    @Override
    public void addSecurityContacts(String userId, String flatId, String societyId, List<SecurityContact> securityParamList) {

        IDorriVanRestInterface iScoutRestInterface = ServiceGenerator.createService(IDorriVanRestInterface.class,
                ServerAddresses.appBaseUrl);
        // An exception thrown while the body is built or the call is enqueued, such as from a null
        // list, ends in the catch at the bottom. It is only logged there and no event is posted,
        // so the caller gets no answer in that case.
        try {
            JsonObject contactJsonObj = new JsonObject();
            JsonArray contacts = new JsonArray();
            contactJsonObj.addProperty("societyid", societyId);
            contactJsonObj.addProperty("flatid", flatId);
            contactJsonObj.addProperty("userid", userId);
            // An empty list still sends a request, with an empty security_contact_list array.
            for (int i = 0; i < securityParamList.size(); i++) {
                JsonObject contactJson = new JsonObject();
                contactJson.addProperty("name", securityParamList.get(i).getName());
                contactJson.addProperty("mobile", securityParamList.get(i).getMobile());
                contacts.add(contactJson);
            }
            contactJsonObj.add("security_contact_list", contacts);

            // The body goes to addSecurityContact at versionB. The call is only prepared here;
            // nothing is sent until enqueue at the end of the method.
            HttpCall<JSONObject> httpCall = iScoutRestInterface.addSecurityContact(ServerAddresses.versionB,contactJsonObj);
            BaseJsonHttpCallBack callback = new BaseJsonHttpCallBack() {
                @Override
                public void handleServerError(final JSONObject response, String message) {
                    // Prefers the server's own message field when the error body has one and
                    // otherwise keeps this default. A JSONException while reading the field is
                    // logged and leaves the default in place, so the failure event always carries
                    // some text.
                    String message1 = "HomeWatch servers are busy, please wait for a moment and try again.";
                    if (response != null && response.has("message")) {
                        try {
                            message1 = response.getString("message");
                        } catch (JSONException e) {
                            Log.INSTANCE.e("DorriVanEngine", e.getMessage(), e);
                        }
                    }
                    // The final copy lets the anonymous event class capture the chosen text.
                    final String finalMessage1 = message1;
                    eventBus.post(new ISecurityListAddFailureEngineEvent() {
                        @Override
                        public String getMessage() {
                            return finalMessage1;
                        }
                    });
                }

                @Override
                public void handleFailure(final String message, JSONObject response) {
                    // Transport-level failures forward the callback's message unchanged, without
                    // looking at the response body.
                    eventBus.post(new ISecurityListAddFailureEngineEvent() {
                        @Override
                        public String getMessage() {
                            return message;
                        }
                    });
                }

                @Override
                public void handleSuccess(JSONObject jsonObject, long elapsedTime) {

                    try {
                        // Maps the whole reply onto ContactDataResponse with Gson. If Gson throws,
                        // the catch below posts a failure instead; its message is the reply's
                        // message field, or null when that field is absent or unreadable.
                        final ContactDataResponse response = new Gson().fromJson(jsonObject.toString(),ContactDataResponse.class);
                        eventBus.post(new ISecurityListAddSuccessEngineEvent() {
                            @Override
                            public ContactDataResponse contactData() {
                                try{
                                return response;
                                }catch (Exception e){
                                    return null;
                                }
                            }
                        });
                    } catch (Exception e) {
                        eventBus.post(new ISecurityListAddFailureEngineEvent() {
                            @Override
                            public String getMessage() {
                                try{
                                return jsonObject.getString("message");
                                }catch(Exception e){
                                    return null;
                                }
                            }
                        });
                    }
                }
            };
            // The filter is added before enqueue, the same three-step ending used by every method
            // here that attaches one.
            AuthStatusFilter authStatusFilter= filterFactory.getAuthStatusFilter();
            callback.filters.add(authStatusFilter);
            httpCall.enqueue(callback);

        } catch (Exception e) {
            Log.INSTANCE.i("error",e.getMessage());
        }
    }

    /**
     * Fetches the company list for one company type from versionA of the app server, sending
     * userId, the flat selected in config and companyType. Subscribers get
     * IGetCompanyListSuccessEngineEvent with a list that is never null; only a transport failure
     * yields IGetCompanyListFailureEngineEvent.
     */
    @Override
    public void fetchDeliveryProviders(String userId, String companyType, AppConfig config) {
        Log.INSTANCE.i("DorriVanEngine", "getSocietyList");
        IDorriVanRestInterface iScoutRestInterface = ServiceGenerator.createService(IDorriVanRestInterface.class,
                ServerAddresses.appBaseUrl);
        // config must be non-null, because its selectedFlat is read here before any callback
        // exists.
        HttpCall<JSONObject> httpCall = iScoutRestInterface.fetchDeliveryProviders(ServerAddresses.versionA,userId, config.selectedFlat, companyType);
        BaseJsonHttpCallBack callback = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(final JSONObject response, String message) {
                // A server error becomes a success with an empty list, so subscribers see no
                // companies rather than an error event.
                Log.INSTANCE.i("DorriVanEngine", "getSocietyList: onEmptyData ");
                eventBus.post(new IGetCompanyListSuccessEngineEvent() {
                    @Override
                    public ArrayList<Company> getCompanyList() {
                        return new ArrayList<Company>();
                    }
                });
            }

            @Override
            public void handleFailure(final String message, JSONObject response) {
                // Only this path reaches the failure event, carrying the callback's message.
                Log.INSTANCE.i("DorriVanEngine", "getSocietyList: onError " + message);

                eventBus.post(new IGetCompanyListFailureEngineEvent() {
                    @Override
                    public String getMessage() {
                        return message;
                    }
                });

            }

            @Override
            public void handleSuccess(JSONObject jsonObject, long elapsedTime) {


                Log.INSTANCE.i("DorriVanEngine", "getSocietyList: onSuccess ");
                ArrayList<Company> companylist = null;

                Gson gson = new Gson();

                try {
                    // Reads the cnd array and maps it to Company objects through a TypeToken. A
                    // missing or non-array cnd throws JSONException, which is only logged and
                    // leaves the list null.
                    companylist = gson.fromJson(jsonObject.getJSONArray("cnd").toString(), new TypeToken<List<Company>>(){}.getType());
                } catch (JSONException e) {
                    Log.INSTANCE.d("DorriVanEngine", e.getMessage(), e);
                }
                // Turns a null list into an empty one; for example a reply without cnd still posts
                // success with zero companies.
                if (companylist ==null)
                    companylist = new ArrayList<>();
                final ArrayList<Company> finalCompanylist = companylist;
                eventBus.post(new IGetCompanyListSuccessEngineEvent() {
                    @Override
                    public ArrayList<Company> getCompanyList() {
                        return finalCompanylist;
                    }
                });

            }
        };
        AuthStatusFilter authStatusFilter= filterFactory.getAuthStatusFilter();
        callback.filters.add(authStatusFilter);
        httpCall.enqueue(callback);

    }

    /**
     * Sends a message to the gate, with or without a photo. The map's entries become the request
     * fields; when file is non-null and exists on disk the call is multipart, otherwise it is a
     * plain JSON body. Either way the outcome is ISendMessageSuccessEngineEvent or
     * ISendMessageFailureEngineEvent. The map itself must be non-null, since it is read before
     * anything else.
     */
    @Override
    public void uploadAttachment(Map<String, String> stringStringMap, File file) {
        Log.INSTANCE.i("DorriVanEngine", "sendMessageToGate: " + stringStringMap);

        // A flat id of "-1" means the account has not been approved yet
        if("-1".equals(stringStringMap.get("flatid"))||stringStringMap.get("flatid"
        )==null){
            // A missing flatid key is rejected the same way as the -1 marker. The failure is
            // posted and the method returns before any service or call is built.
            eventBus.post(new ISendMessageFailureEngineEvent() {
                @Override
                public String getMessage() {
                    return "Unavailable until your account gets approved";
                }
            });
            return;
        }


        // Assigned by exactly one of the two branches below, so it is non-null by the time enqueue
        // is reached.
        HttpCall<JSONObject> httpCall=null;
        // A file that is null or no longer on disk falls back to the text-only JSON request, so
        // the message is still sent, only without the photo.
        if(file!=null&&file.exists()) {
            FileRestInterface iScoutRestInterface = ServiceGenerator.createService(FileRestInterface.class,
                    ServerAddresses.appBaseUrl);
            // Each map entry becomes a text part and the file goes into a part named mphoto. The
            // full URL is appBaseUrl joined with notifyUrl and passed straight to uploadFile,
            // rather than going through a versioned path.
            Map<String, RequestBody> fileUpload = NetworkUtil.createTextPartMap(stringStringMap);
            MultipartBody.Part filePart = NetworkUtil.createFilePart( "mphoto",
                    file);
            String url=ServerAddresses.appBaseUrl+ SelriVoConstant.notifyUrl;
            httpCall = iScoutRestInterface.uploadFile( url, fileUpload,filePart);


        }else {
            IDorriVanRestInterface iScoutRestInterface = ServiceGenerator.createService(IDorriVanRestInterface.class,
                    ServerAddresses.appBaseUrl);
            JsonObject joRequest = new JsonObject();
            // Copies every map entry as a string property, so the JSON request carries the same
            // fields as the multipart one minus the photo.
            for (String key : stringStringMap.keySet())
                joRequest.addProperty(key, stringStringMap.get(key));
            httpCall = iScoutRestInterface.dorriVan(ServerAddresses.versionK, joRequest);
        }


        BaseJsonHttpCallBack callback = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(final JSONObject response, String message) {
                Log.INSTANCE.i("DorriVanEngine", "sendMessageToGate: onEmptyData ");
                // A server error posts the failure event with the busy-server default message.
                eventBus.post(new ISendMessageFailureEngineEvent() {
                    @Override
                    public String getMessage() {
                        // Unlike some server-error handlers here, this one ignores any message in
                        // the reply.
                        return "HomeWatch servers are busy, please wait for a moment and try again.";
                    }
                });
            }

            @Override
            public void handleFailure(final String message, JSONObject response) {
                Log.INSTANCE.i("DorriVanEngine", "sendMessageToGate: onError " + message);

                eventBus.post(new ISendMessageFailureEngineEvent() {
                    @Override
                    public String getMessage() {
                        return message;
                    }
                });

            }

            @Override
            public void handleSuccess(JSONObject jsonObject, long elapsedTime) {


                Log.INSTANCE.i("DorriVanEngine", "sendMessageToGate: onSuccess ");


                // The success event carries no data, and the reply body is never read.
                eventBus.post(new ISendMessageSuccessEngineEvent() {
                });

            }
        };
        AuthStatusFilter authStatusFilter= filterFactory.getAuthStatusFilter();
        callback.filters.add(authStatusFilter);
        httpCall.enqueue(callback);

    }

    /**
     * Sends an alert to the chosen security contacts at versionB, with societyid, flatid, userid,
     * ntype, nmsg and a contactid_list array of the ids in list order. Its callback is enqueued
     * without an AuthStatusFilter. Success posts ISecurityAlertNotificationSuccessEngineEvent with
     * the parsed response; every failure posts ISecurityAlertNotificationFailueEngineEvent with a
     * message.
     */
    @Override
    public void sendSecurityAlert(String societyId, String flatId, String userId, String notifyType, String message, List<String> list) {

        IDorriVanRestInterface iScoutRestInterface = ServiceGenerator.createService(IDorriVanRestInterface.class,
                ServerAddresses.appBaseUrl);

        JsonObject jsonObj=new JsonObject();
        jsonObj.addProperty("societyid",societyId);
        jsonObj.addProperty("flatid",flatId);
        jsonObj.addProperty("userid",userId);
        jsonObj.addProperty("ntype",notifyType);
        jsonObj.addProperty("nmsg",message);


        JsonArray jsonArray= new JsonArray();

        // Each id is added as a JSON string. An empty list sends an empty array, and a null list
        // throws here to the caller before any request is made, because this method has no try
        // block.
        for(int i=0;i< list.size();i++){
            jsonArray.add(list.get(i));
        }
        jsonObj.add("contactid_list",jsonArray);
        HttpCall<JSONObject> httpCall = iScoutRestInterface.sendSecurityAlert(ServerAddresses.versionB,jsonObj);
        httpCall.enqueue(new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(final JSONObject response, String message) {
                // The same fallback as in addSecurityContacts applies: the reply's message field
                // wins over the default.
                String message1 = "HomeWatch servers are busy, please wait for a moment and try again.";
                if (response != null && response.has("message")) {
                    try {
                        message1 = response.getString("message");
                    } catch (JSONException e) {
                        Log.INSTANCE.e("DorriVanEngine", e.getMessage(), e);
                    }
                }

                final String finalMessage = message1;
                eventBus.post(new ISecurityAlertNotificationFailueEngineEvent() {
                    @Override
                    public String getErrorMessage() {

                        return finalMessage;
                    }
                });

            }

            @Override
            public void handleFailure(final String message, JSONObject response) {
                // The message is logged each time a subscriber calls getErrorMessage, not once
                // when the event is posted.
                eventBus.post(new ISecurityAlertNotificationFailueEngineEvent() {
                    @Override
                    public String getErrorMessage() {
                        Log.INSTANCE.i("DorriVanEngine", "message: " + message);
                        return message;
                    }
                });
            }

            @Override
            public void handleSuccess(JSONObject jsonObject, long elapsedTime) {

              // Parses the reply into SecurityAlertNotificationResponse; a null result posts the
              // busy-server failure instead of a success.
              final  SecurityAlertNotificationResponse  securityAlertNotificationResponse = new Gson().fromJson(jsonObject.toString(), SecurityAlertNotificationResponse.class);
              if(securityAlertNotificationResponse!=null){

                  eventBus.post(new ISecurityAlertNotificationSuccessEngineEvent() {
                      @Override
                      public SecurityAlertNotificationResponse getSecurityAlertNotificationData() {

                          return securityAlertNotificationResponse;
                      }
                  });
              }else {
                  eventBus.post(new ISecurityAlertNotificationFailueEngineEvent() {
                      @Override
                      public String getErrorMessage() {
                          return  "HomeWatch servers are busy, please wait for a moment and try again.";
                      }
                  });
              }
            }
        });
    }

    /**
     * Loads the saved security contacts for the flat from versionB, passing userId, flatId and
     * societyId as call arguments rather than in a body. Success posts
     * IGetSecurityContactListSuccessEngineEvent. A transport failure or a parse exception posts
     * IGetSecurityContactListFailureEngineEvent, and setup exceptions are only logged.
     */
    @Override
    public void fetchSecurityContacts(String userId,String flatId, String societyId) {
        IDorriVanRestInterface iScoutRestInterface = ServiceGenerator.createService(IDorriVanRestInterface.class,
                ServerAddresses.appBaseUrl);

        try {

            HttpCall<JSONObject> httpCall = iScoutRestInterface.fetchSecurityContacts( ServerAddresses.versionB,userId,flatId,societyId);
            BaseJsonHttpCallBack callback = new BaseJsonHttpCallBack() {
                @Override
                public void handleServerError(final JSONObject response, String message) {
                    // A server error posts the success event with null data, so subscribers of the
                    // success event must handle a null ContactDataResponse.
                    eventBus.post(new IGetSecurityContactListSuccessEngineEvent() {
                        @Override
                        public ContactDataResponse getContactData() {

                            return null;
                        }
                    });
                }

                @Override
                public void handleFailure(final String message, JSONObject response) {
                    // Transport failures forward the callback's message, unlike the parse-error
                    // branch below, which uses the fixed text.
                    eventBus.post(new IGetSecurityContactListFailureEngineEvent() {
                        @Override
                        public String getErrorMessage() {

                            return message;
                        }
                    });

                }

                @Override
                public void handleSuccess(JSONObject jsonObject, long elapsedTime) {

                 try {

                  // If parsing throws, a failure event with the busy-server default message is
                  // posted.
                  final ContactDataResponse contactDataResponse = new Gson().fromJson(jsonObject.toString(), ContactDataResponse.class);
                    eventBus.post(new IGetSecurityContactListSuccessEngineEvent() {
                        @Override
                        public ContactDataResponse getContactData() {
                            return contactDataResponse;
                        }
                    });

                }catch (Exception e){
                    eventBus.post(new IGetSecurityContactListFailureEngineEvent() {
                        @Override
                        public String getErrorMessage() {
                            return "HomeWatch servers are busy, please wait for a moment and try again.";
                        }
                    });
                }

                }
            };
            AuthStatusFilter authStatusFilter= filterFactory.getAuthStatusFilter();
            callback.filters.add(authStatusFilter);
            httpCall.enqueue(callback);

        } catch (Exception e) {
            Log.INSTANCE.i("error",e.getMessage());
        }

    }


    /**
     * Submits a rating at versionB with userid, flatid and the RatingData serialized by Gson under
     * ratings. The callback is enqueued directly, without an AuthStatusFilter, and the success
     * event carries no data.
     */
    @Override
    public void submitRating(String userId, String flatId, RatingData ratingData) {
        Log.INSTANCE.i("DorriVanEngine", "submitRating");
        IDorriVanRestInterface iScoutRestInterface = ServiceGenerator.createService(IDorriVanRestInterface.class,
                ServerAddresses.appBaseUrl);

        Gson gs = new Gson();
        JsonObject jsObj = new JsonObject();

        jsObj.addProperty("userid",userId);
        jsObj.addProperty("flatid", flatId);
        JsonElement je = gs.toJsonTree(ratingData);
        // Keeps ratings in the body as an explicit JSON null when there is no tree.
        if (je == null) je = JsonNull.INSTANCE;
        jsObj.add("ratings", je);

        iScoutRestInterface.submitRating(ServerAddresses.versionB,jsObj).enqueue(new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(final JSONObject response, String message) {
                // Server errors ignore any message in the reply and always use the busy-server
                // text.
                Log.INSTANCE.i("DorriVanEngine", "submitRating: onEmptyData ");
                eventBus.post(new SecurtityAlertRatingEvents.IRateSecurityAlertFailureEngineEvent() {
                    @Override
                    public String getMessage() {
                        return  "HomeWatch servers are busy, please wait for a moment and try again.";
                    }
                });
            }

            @Override
            public void handleFailure(final String message, JSONObject response) {
                // Transport failures pass the callback's message through to the rating failure
                // event.
                Log.INSTANCE.i("DorriVanEngine", "submitRating: onError " + message);

                eventBus.post(new SecurtityAlertRatingEvents.IRateSecurityAlertFailureEngineEvent() {
                    @Override
                    public String getMessage() {
                        return message;
                    }
                });
            }

            @Override
            public void handleSuccess(JSONObject jsonObject, long elapsedTime) {

                Log.INSTANCE.i("DorriVanEngine", "submitRating: onSuccess");

                eventBus.post(new SecurtityAlertRatingEvents.IRateSecurityAlertSuccessEngineEvent() {
                });
            }
        });
    }

    /**
     * Fetches recent visitor entries for the flat from versionC and reports them through the
     * house-help list events. As in fetchDeliveryProviders, the list posted on success is never
     * null, and a server error also counts as a success with an empty list.
     */
    @Override
    public void fetchRecentEntries(String userId, String flatId) {
        Log.INSTANCE.i("DorriVanEngine", "getHouseHelpList");
        IDorriVanRestInterface iScoutRestInterface = ServiceGenerator.createService(IDorriVanRestInterface.class,
                ServerAddresses.appBaseUrl);
        HttpCall<JSONObject> httpCall = iScoutRestInterface.fetchFlatVisitors( ServerAddresses.versionC,userId,flatId);
        BaseJsonHttpCallBack callback = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(final JSONObject response, String message) {
                Log.INSTANCE.i("DorriVanEngine", "getHouseHelpList: onEmptyData ");
                eventBus.post(new IGetHouseHelpListSuccessEngineEvent() {
                    @Override
                    public ArrayList<HouseHelpListPojo> getHouseHelpList() {
                        return new ArrayList<>();
                    }
                });
            }

            @Override
            public void handleFailure(final String message, JSONObject response) {
                Log.INSTANCE.i("DorriVanEngine", "getHouseHelpList: onError " + message);

                eventBus.post(new IGetHouseHelpListFailureEngineEvent() {
                    @Override
                    public String getMessage() {
                        return message;
                    }
                });

            }

            @Override
            public void handleSuccess(JSONObject jsonObject, long elapsedTime) {


                Log.INSTANCE.i("DorriVanEngine", "getHouseHelpList: onSuccess ");
                ArrayList<HouseHelpListPojo> postList = null;

                Gson gson = new Gson();

                try {
                    // getJSONArray throws rather than returning null when visitors is missing or
                    // not an array. The catch handles that case and leaves postList null.
                    JSONArray array=jsonObject.getJSONArray("visitors");
                    if(array!=null) {
                        postList = gson.fromJson(array.toString(), new TypeToken<List<HouseHelpListPojo>>() {
                        }.getType());
                    }
                } catch (JSONException e) {
                    Log.INSTANCE.d("DorriVanEngine", e.getMessage(), e);
                }
                // A reply without a visitors array ends up here and is posted as an empty list.
                if (postList ==null)
                    postList = new ArrayList<>();
                final ArrayList<HouseHelpListPojo> finalCompanylist = postList;
                eventBus.post(new IGetHouseHelpListSuccessEngineEvent() {
                    @Override
                    public ArrayList<HouseHelpListPojo> getHouseHelpList() {
                        return finalCompanylist;
                    }
                });

            }
        };
        AuthStatusFilter authStatusFilter= filterFactory.getAuthStatusFilter();
        callback.filters.add(authStatusFilter);
        httpCall.enqueue(callback);

    }

    /**
     * Requests pre-approval details from versionF on the gateway server, with userid and flatid as
     * the body. The whole reply is mapped to VisitorHelpEngineData. Server errors, transport
     * failures and a null parse result post IPreApprovalInfoFailureEngineEvent.
     */
    @Override
    public void fetchPreApprovalInfo(String userId, String flatId) {
        Log.INSTANCE.i("DorriVanEngine", "preApprovalInFo");
        // This method uses gatewayBaseUrl, while the contact and message calls above use
        // appBaseUrl.
        IDorriVanRestInterface iScoutRestInterface = ServiceGenerator.createService(IDorriVanRestInterface.class,ServerAddresses.gatewayBaseUrl);


        JsonObject jsObj = new JsonObject();
        jsObj.addProperty("userid",userId);
        jsObj.addProperty("flatid",flatId);

        HttpCall<JSONObject> httpCall = iScoutRestInterface.fetchPreApproveInfo(ServerAddresses.versionF,jsObj);
        BaseJsonHttpCallBack callback = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(final JSONObject response, String message) {
                Log.INSTANCE.i("DorriVanEngine", "preApprovalInFo: onEmptyData ");
                // A server error prefers the reply's message field, otherwise the default text is
                // used.
                String message1 = "HomeWatch servers are busy, please wait for a moment and try again.";
                if (response != null && response.has("message")) {
                    try {
                        message1 = response.getString("message");
                    } catch (JSONException e) {
                        Log.INSTANCE.e("DorriVanEngine", e.getMessage(), e);
                    }
                }
                final String finalMessage1 = message1;
                eventBus.post(new IPreApprovalInfoFailureEngineEvent() {
                    @Override
                    public String getMessage() {
                        return finalMessage1;
                    }
                });
            }

            @Override
            public void handleFailure(final String message, JSONObject response) {
                Log.INSTANCE.i("DorriVanEngine", "preApprovalInFo: onError " + message);

                eventBus.post(new IPreApprovalInfoFailureEngineEvent() {
                    @Override
                    public String getMessage() {
                        Log.INSTANCE.i("DorriVanEngine", "message: " + message);
                        return message;
                    }
                });
            }

            @Override
            public void handleSuccess(JSONObject jsonObject, long elapsedTime) {
                Log.INSTANCE.i("DorriVanEngine", "preApprovalInFo: onSuccess " + jsonObject.toString());
                // The full reply is also logged just above before parsing. A null parse result is
                // reported as a failure with the busy-server text.
                final VisitorHelpEngineData visitorHelpEngineData = new Gson().fromJson(jsonObject.toString(),VisitorHelpEngineData.class);
                if(visitorHelpEngineData!=null) {


                    eventBus.post(new IPreApprovalInfoSuccessEngineEvent() {
                        @Override
                        public VisitorHelpEngineData getData() {
                            return  visitorHelpEngineData;
                        }
                    });
                }else {
                    eventBus.post(new IPreApprovalInfoFailureEngineEvent() {
                        @Override
                        public String getMessage() {
                            return "HomeWatch servers are busy, please wait for a moment and try again.";
                        }
                    });
                }

            }
        };
        AuthStatusFilter authStatusFilter= filterFactory.getAuthStatusFilter();
        callback.filters.add(authStatusFilter);
        httpCall.enqueue(callback);

    }

    /**
     * Asks the server to resend to one security contact at versionB, reporting through the
     * resend-SMS events. The body has userid, flatid, societyid and the single SecurityContact
     * serialized by Gson under contact_detail. It is enqueued without an AuthStatusFilter, and
     * success posts an event with no data.
     */
    @Override
    public void resendSecurityConsent(String userId, String flatId, String societyId, SecurityContact securityParamList) {
        Log.INSTANCE.i("DorriVanEngine", "resendSms");
        Log.INSTANCE.i("DorriVanEngine", "deleteSecurityContact");
        IDorriVanRestInterface iScoutRestInterface = ServiceGenerator.createService(IDorriVanRestInterface.class,
                ServerAddresses.appBaseUrl);

        Gson gs = new Gson();
        JsonObject jsObj = new JsonObject();
        jsObj.addProperty("userid",userId);
        jsObj.addProperty("flatid",flatId);

        jsObj.addProperty("societyid",societyId);

        JsonElement je = gs.toJsonTree(securityParamList);
        // As in submitRating, contact_detail is sent as JSON null when there is no tree, so the
        // key is always present.
        if (je == null) je = JsonNull.INSTANCE;
        jsObj.add("contact_detail", je);

        iScoutRestInterface.resendSecurityConsent(ServerAddresses.versionB,jsObj).enqueue(new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(final JSONObject response, String message) {
                Log.INSTANCE.i("DorriVanEngine", "resendSms: onEmptyData ");
                // Server errors always use the fixed text, whatever the reply contains.
                eventBus.post(new IResendSmsContactFailureEngineEvent() {
                    @Override
                    public String getMessage() {
                        return  "HomeWatch servers are busy, please wait for a moment and try again.";
                    }
                });
            }

            @Override
            public void handleFailure(final String message, JSONObject response) {
                Log.INSTANCE.i("DorriVanEngine", "resendSms: onError " + message);

                eventBus.post(new IResendSmsContactFailureEngineEvent() {
                    @Override
                    public String getMessage() {
                        return message;
                    }
                });
            }

            @Override
            public void handleSuccess(JSONObject jsonObject, long elapsedTime) {

                Log.INSTANCE.i("DorriVanEngine", "resendSms: onSuccess");

                eventBus.post(new IResendSmsContactSuccessEngineEvent() {
                });
            }
        });
    }

    /**
     * Reads the notification status for one contact from versionB. The call arguments are passed
     * in the order flatId, societyId, userId, contactId, which differs from this method's own
     * parameter order. Any change must keep them lined up with the interface method's positional
     * parameters.
     */
    @Override
    public void fetchSecurityStatus(String userId, String flatId, String societyId, String contactId) {
        IDorriVanRestInterface iScoutRestInterface = ServiceGenerator.createService(IDorriVanRestInterface.class,
                ServerAddresses.appBaseUrl);

        try {

            HttpCall<JSONObject> httpCall = iScoutRestInterface.fetchSecurityStatus(ServerAddresses.versionB,flatId,societyId,userId,contactId);
            BaseJsonHttpCallBack callback = new BaseJsonHttpCallBack() {
                @Override
                public void handleServerError(final JSONObject response, String message) {
                    // Failures reuse the dorrivan ISecurityAlertNotificationFailueEngineEvent, the
                    // same type sendSecurityAlert posts, so a subscriber cannot tell from the type
                    // alone which of the two calls failed.
                    String message1 = "HomeWatch servers are busy, please wait for a moment and try again.";
                    if (response != null && response.has("message")) {
                        try {
                            message1 = response.getString("message");
                        } catch (JSONException e) {
                            Log.INSTANCE.e("DorriVanEngine", e.getMessage(), e);
                        }
                    }

                    final String finalMessage = message1;
                    eventBus.post(new ISecurityAlertNotificationFailueEngineEvent() {
                        @Override
                        public String getErrorMessage() {

                            return finalMessage;
                        }
                    });

                }

                @Override
                public void handleFailure(final String message, JSONObject response) {
                    // Transport failures carry the callback's message in the same failure type.
                    eventBus.post(new ISecurityAlertNotificationFailueEngineEvent() {
                        @Override
                        public String getErrorMessage() {

                            return message;
                        }
                    });

                }

                @Override
                public void handleSuccess(JSONObject jsonObject, long elapsedTime) {

                 try {

                    final SecurityAlertNotificationResponse securityAlertNotificationResponse = new Gson().fromJson(jsonObject.toString(), SecurityAlertNotificationResponse.class);
                    // Success is posted as the visitors-module event type, while both failure
                    // paths post the dorrivan ISecurityAlertNotificationFailueEngineEvent. A
                    // subscriber needs both types to see every outcome.
                    eventBus.post(new com.selrivo.user.modules.visitors.events.engine.ISecurityAlertNotificationSuccessEngineEvent() {
                        @Override
                        public SecurityAlertNotificationResponse SecurityAlertNotification() {
                            return securityAlertNotificationResponse;
                        }
                    });

                }catch (Exception e){
                    // A parse failure is logged and posted as a failure with the busy-server message.
                    Log.INSTANCE.i("DorriVanEngine","getNotificationStatusDetail : error in parsing result");
                    eventBus.post(new ISecurityAlertNotificationFailueEngineEvent() {
                        @Override
                        public String getErrorMessage() {
                            return "HomeWatch servers are busy, please wait for a moment and try again.";
                        }
                    });
                }

                }
            };
            AuthStatusFilter authStatusFilter= filterFactory.getAuthStatusFilter();
            callback.filters.add(authStatusFilter);
            httpCall.enqueue(callback);

        } catch (Exception e) {
            Log.INSTANCE.i("error",e.getMessage());
        }
    }

    /**
     * Cancels a pre-approval by calling sendPreApproveRequest at versionF of the gateway server.
     * It sends userid, flatid, gateMessageId and isDeleted, where isDeleted is the string "1".
     * Success and failure are reported through the visitor pre-approval cancel events.
     */
    @Override
    public void cancelPreApproval(String userId, String flatId, String gateMessageId, String notifyType) {
        Log.INSTANCE.i("DorriVanEngine", "cancelPreApproval");
        IDorriVanRestInterface iScoutRestInterface = ServiceGenerator.createService(IDorriVanRestInterface.class,
                ServerAddresses.gatewayBaseUrl);
        JsonObject jsObj = new JsonObject();
        jsObj.addProperty("userid",userId);
        jsObj.addProperty("flatid",flatId);
        jsObj.addProperty("gateMessageId", gateMessageId);
        jsObj.addProperty("isDeleted", "1");
        // A null notifyType leaves the ntype key out of the body entirely rather than sending JSON
        // null.
        if(notifyType!=null){
            jsObj.addProperty("ntype", notifyType);
        }

        HttpCall<JSONObject> httpCall = iScoutRestInterface.sendPreApproveRequest(ServerAddresses.versionF,jsObj);
        BaseJsonHttpCallBack callback = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(final JSONObject response, String message) {
                Log.INSTANCE.i("DorriVanEngine", "cancelPreApproval: onEmptyData ");
                // A server error is reported as a failed cancellation.
                eventBus.post(new IVisitorPreApprvCancelFailureEngineEvent() {
                    @Override
                    public String getMessage() {
                        return "HomeWatch servers are busy, please wait for a moment and try again.";
                    }
                });
            }

            @Override
            public void handleFailure(final String message, JSONObject response) {
                Log.INSTANCE.i("DorriVanEngine", "cancelPreApproval: onError " + message);

                // Transport failures forward the callback's message, which is logged again
                // whenever a subscriber reads it.
                eventBus.post(new IVisitorPreApprvCancelFailureEngineEvent() {
                    @Override
                    public String getMessage() {
                        Log.INSTANCE.i("DorriVanEngine", "message: " + message);
                        return message;
                    }
                });
            }

            @Override
            public void handleSuccess(JSONObject jsonObject, long elapsedTime) {


                Log.INSTANCE.i("DorriVanEngine", "cancelPreApproval: onSuccess ");

                // Success carries no data, and the reply is not inspected.
                eventBus.post(new IVisitorPreApprvCancelSuccessEngineEvent() {
                });
            }
        };
        AuthStatusFilter authStatusFilter= filterFactory.getAuthStatusFilter();
        callback.filters.add(authStatusFilter);
        httpCall.enqueue(callback);

    }

    /**
     * Reports a dismissed event card at versionI of the trill server. The inner object holds
     * deviceId, userid, flatid, an optional societyid and eventCardId. The outer object repeats
     * userid, flatid and societyid and fixes event_type to CARDDISMISS.
     */
    @Override
    public void captureEvent(String eventCardId,String userId, String flatId, String societyId, String deviceId) {
        Log.INSTANCE.i("DorriVanEngine", "captureEvent");
        IDorriVanRestInterface iScoutRestInterface = ServiceGenerator.createService(IDorriVanRestInterface.class,
                ServerAddresses.trillUrl);

        JsonObject captureData = new JsonObject();
        captureData.addProperty("deviceId",deviceId);
        captureData.addProperty("userid",userId);
        captureData.addProperty("flatid", flatId);
        // A null societyid is left out of both objects rather than sent as JSON null.
        if(societyId!=null)
            captureData.addProperty("societyid", societyId);
        captureData.addProperty("eventCardId", eventCardId);

        // The event payload is sent as a serialized JSON string
        JsonObject callObj = new JsonObject();
        callObj.addProperty("data", captureData.toString());
        callObj.addProperty("event_type","CARDDISMISS");
        callObj.addProperty("userid",userId);
        callObj.addProperty("flatid", flatId);
        if(societyId!=null)
            callObj.addProperty("societyid", societyId);

        // The outer object, not captureData, is the request body; captureData only reaches the
        // server as the data string.
        HttpCall<JSONObject> httpCall = iScoutRestInterface.captureEvent(ServerAddresses.versionI,callObj);
        BaseJsonHttpCallBack callback = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(final JSONObject response, String message) {

                eventBus.post(new ICaptureEventEngineSuccess() {
                    @Override
                    public String getMessage() {
                        return  "HomeWatch servers are busy, please wait for a moment and try again.";
                    }
                });
            }

            @Override
            public void handleFailure(final String message, JSONObject response) {

                // Transport failures post ICaptureEventEngineFailure with the callback's message.
                eventBus.post(new ICaptureEventEngineFailure() {
                    @Override
                    public String getMessage() {
                        return message;
                    }
                });
            }

            @Override
            public void handleSuccess(JSONObject jsonObject, long elapsedTime) {

                // Reads the reply's message field when it is present. Otherwise, or if reading it
                // throws, the success event carries this default text.
                String message = "HomeWatch servers are busy, please wait for a moment and try again.";
                try {
                    if(jsonObject.has("message")) {
                        message = jsonObject.getString("message");
                    }
                }catch (JSONException e){
                    Log.INSTANCE.d("DorriVanEngine", e.getMessage(), e);
                }

                final String finalMessage = message;
                eventBus.post(new ICaptureEventEngineSuccess() {
                    @Override
                    public String getMessage() {
                        return finalMessage;
                    }
                });
            }
        };
        AuthStatusFilter authStatusFilter= filterFactory.getAuthStatusFilter();
        callback.filters.add(authStatusFilter);
        httpCall.enqueue(callback);
    }

    /**
     * Creates a visitor pre-approval invite through sendPreApproveInvite at versionF of the
     * gateway server. It copies the PreApproveData fields into camel-case keys such as startTime,
     * visitorName and isDeliveryDelegated. The outcome is IPreApprovalSuccessEngineEvent with no
     * data or IPreApprovalFailureEngineEvent with a message, and preApproveData must be non-null
     * because it is read first.
     */
    @Override
    public void sendPreApproval(PreApproveData preApproveData) {
        Log.INSTANCE.i("DorriVanEngine", "sendPreApproval");
        // A flat id of "-1" means the account has not been approved yet
        if("-1".equals(preApproveData.getFlatid())||preApproveData.getFlatid()
                ==null){
            // Posted before any service is built, so rejected requests never reach the network.
            eventBus.post(new IPreApprovalFailureEngineEvent() {
                @Override
                public String getMessage() {
                    return "Unavailable until your account gets approved";
                }
            });
            return;
        }


        IDorriVanRestInterface iScoutRestInterface = ServiceGenerator.createService(IDorriVanRestInterface.class,
                ServerAddresses.gatewayBaseUrl);
        // For String, Number and Boolean values, Gson's addProperty stores null as a JSON null
        // entry. The fixed keys below therefore appear in the body even when PreApproveData is
        // incomplete.
        JsonObject jsObj = new JsonObject();
        jsObj.addProperty("userid", preApproveData.getUserid());
        jsObj.addProperty("flatid", preApproveData.getFlatid());
        jsObj.addProperty("startTime", preApproveData.getStime());
        jsObj.addProperty("endTime", preApproveData.getEtime());
        jsObj.addProperty("userTypeId", preApproveData.getUsertypeid());
        jsObj.addProperty("gateMessageId", preApproveData.getGmid());

        jsObj.addProperty("gateMessageType", preApproveData.getNtype());
        jsObj.addProperty("visitorName", preApproveData.getName());
        jsObj.addProperty("visitorMobile", preApproveData.getMobile());
        jsObj.addProperty("visitorAddress", preApproveData.getVaddress());
        jsObj.addProperty("visitorVehicle", preApproveData.getVehicle());
        jsObj.addProperty("isDeliveryDelegated", preApproveData.getDelegateDelivery());
        jsObj.addProperty("customVisitorCategoryName", preApproveData.getCustomVisitorCategoryName());
        jsObj.addProperty("isMulti", preApproveData.getIsMulti());
        jsObj.addProperty("fromTime", preApproveData.getFromTime()
        );
        jsObj.addProperty("toTime", preApproveData.getToTime());
        // Unlike the other fields, validDays is left out entirely when null and is otherwise
        // serialized by Gson as a nested JSON value.
        if(preApproveData.getValidDays()!=null) {
            JsonElement element=new Gson().toJsonTree(preApproveData.getValidDays());

            if (element== null) element= JsonNull.INSTANCE;
            jsObj.add("validDays",element);
        }

        HttpCall<JSONObject> httpCall = iScoutRestInterface.sendPreApproveInvite(ServerAddresses.versionF,jsObj);
        BaseJsonHttpCallBack callback = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(final JSONObject response, String message) {
                Log.INSTANCE.i("DorriVanEngine", "sendPreApproval: onEmptyData ");
                new ArrayList<>();
                // A server error is reported as a failed pre-approval.
                eventBus.post(new IPreApprovalFailureEngineEvent() {
                    @Override
                    public String getMessage() {
                        return "HomeWatch servers are busy, please wait for a moment and try again.";
                    }
                });
            }

            @Override
            public void handleFailure(final String message, JSONObject response) {
                Log.INSTANCE.i("DorriVanEngine", "sendPreApproval: onError " + message);

                // Transport failures forward the callback's message to the pre-approval failure
                // event.
                eventBus.post(new IPreApprovalFailureEngineEvent() {
                    @Override
                    public String getMessage() {
                        return message;
                    }
                });
            }

            @Override
            public void handleSuccess(JSONObject jsonObject, long elapsedTime) {


                Log.INSTANCE.i("DorriVanEngine", "sendPreApproval: onSuccess ");



                // The success event carries no data; the reply body is only acknowledged, not
                // parsed.
                eventBus.post(new IPreApprovalSuccessEngineEvent() {
                });
            }
        };
        AuthStatusFilter authStatusFilter= filterFactory.getAuthStatusFilter();
        callback.filters.add(authStatusFilter);
        httpCall.enqueue(callback);


    }

    /**
     * Deletes one security contact at versionB, with userid, flatid, societyid and contactid in
     * the body. It is enqueued without an AuthStatusFilter. Both server errors and transport
     * failures post ISecurityContactDeleteFailureEngineEvent.
     */
    @Override
    public void deleteSecurityContact(String userId,String flatId, String societyId, String contactId) {
        Log.INSTANCE.i("DorriVanEngine", "deleteSecurityContact");
        IDorriVanRestInterface iScoutRestInterface = ServiceGenerator.createService(IDorriVanRestInterface.class,
                ServerAddresses.appBaseUrl);


        JsonObject jsObj = new JsonObject();
        jsObj.addProperty("userid",userId);
        jsObj.addProperty("flatid",flatId);


        jsObj.addProperty("societyid", societyId);

        jsObj.addProperty("contactid", contactId);

        iScoutRestInterface.deleteSecurityContact(ServerAddresses.versionB,jsObj).enqueue(new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(final JSONObject response, String message) {
                // A server error is logged and posted as a delete failure.
                Log.INSTANCE.i("DorriVanEngine", "login: onEmptyData ");
                eventBus.post(new ISecurityContactDeleteFailureEngineEvent() {
                    @Override
                    public String getErrorMessage() {
                        return "HomeWatch servers are busy, please wait for a moment and try again.";
                    }
                });

            }

            @Override
            public void handleFailure(final String message, JSONObject response) {
                Log.INSTANCE.i("DorriVanEngine", "login: onError " + message);

                // Transport failures pass the callback's message through unchanged.
                eventBus.post(new ISecurityContactDeleteFailureEngineEvent() {
                    @Override
                    public String getErrorMessage() {
                        return message;
                    }
                });
            }

            @Override
            public void handleSuccess(JSONObject jsonObject, long elapsedTime) {

                Log.INSTANCE.i("DorriVanEngine", "login: onSuccess");

                // The success event returns the deleted contactId, captured from the method
                // argument, so a subscriber can drop that entry without reading the reply.
                eventBus.post(new ISecurityContactDeleteSuccessEngineEvent() {
                    @Override
                    public String getMessage() {
                        return contactId;
                    }
                });
            }
        });
    }

    /**
     * Fetches the log detail of a frequent entry from versionF on the gateway server. inviteId and
     * gmId are both optional; for example a call with only gmId sends userid, flatid and
     * gateMessageId but no inviteId key. Server errors and transport failures post
     * IFrequentLogDetailFailureEngineEvent.
     */
    @Override
    public void fetchFrequentLogDetail(String userId, String flatId, String inviteId, String gmId) {
        IDorriVanRestInterface iScoutRestInterface = ServiceGenerator.createService(IDorriVanRestInterface.class,
                ServerAddresses.gatewayBaseUrl);
        JsonObject jsObj = new JsonObject();
        jsObj.addProperty("userid",userId);
        jsObj.addProperty("flatid",flatId);

        if(inviteId!=null)
            jsObj.addProperty("inviteId", inviteId);
        if(gmId!=null) {
            jsObj.addProperty("gateMessageId", gmId);
        }

        // This sends to fetchFrequentEntryDetails, and the reply is mapped to FrequentEntryLogDetail.
        HttpCall<JSONObject> httpCall = iScoutRestInterface.fetchFrequentEntryDetails(ServerAddresses.versionF,jsObj);
        BaseJsonHttpCallBack callback = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(final JSONObject response, String message) {
                Log.INSTANCE.i("DorriVanEngine", "preApprovalInFo: onEmptyData ");
                // Server errors prefer the reply's message field, as in fetchPreApprovalInfo, and
                // otherwise use the default.
                String message1 = "HomeWatch servers are busy, please wait for a moment and try again.";
                if (response != null && response.has("message")) {
                    try {
                        message1 = response.getString("message");
                    } catch (JSONException e) {
                        Log.INSTANCE.e("DorriVanEngine", e.getMessage(), e);
                    }
                }
                final String finalMessage1 = message1;
                eventBus.post(new IFrequentLogDetailFailureEngineEvent() {
                    @Override
                    public String getMessage() {
                        return finalMessage1;
                    }
                });
            }

            @Override
            public void handleFailure(final String message, JSONObject response) {
                Log.INSTANCE.i("DorriVanEngine", "preApprovalInFo: onError " + message);

                eventBus.post(new IFrequentLogDetailFailureEngineEvent() {
                    @Override
                    public String getMessage() {
                        Log.INSTANCE.i("DorriVanEngine", "message: " + message);
                        return message;
                    }
                });
            }

            @Override
            public void handleSuccess(JSONObject jsonObject, long elapsedTime) {


                // A null parse result posts the busy-server failure, so the success event always
                // carries a non-null detail.
                final FrequentEntryLogDetail frequentEntryLogDetail = new Gson().fromJson(jsonObject.toString(), FrequentEntryLogDetail.class);
                if(frequentEntryLogDetail!=null) {

                    eventBus.post(new IFrequentLogDetailSuccessEngineEvent() {
                        @Override
                        public FrequentEntryLogDetail getFrequentLogDetails() {
                            return frequentEntryLogDetail;
                        }
                    });
                }
                else {

                    eventBus.post(new IFrequentLogDetailFailureEngineEvent() {
                        @Override
                        public String getMessage() {

                            return "HomeWatch servers are busy, please wait for a moment and try again.";
                        }
                    });
                }
            }
        };
        AuthStatusFilter authStatusFilter= filterFactory.getAuthStatusFilter();
        callback.filters.add(authStatusFilter);
        httpCall.enqueue(callback);

    }


    /**
     * Assigns the shared singletons to the two fields. Every request method reads them, so this
     * must run before any of them is called.
     */
    @Override
    public void onStart() {
        Log.INSTANCE.i("DorriVanEngine", "onStart");
        BusinessExecutor businessExecutor = BusinessExecutor.getInstance();
        eventBus = EventbusImpl.getInstance();
        filterFactory = FilterFactory.getInstance();
    }


}

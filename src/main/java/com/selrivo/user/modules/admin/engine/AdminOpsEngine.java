/*
 * Sends the admin module's network requests (applicant details and list, adding and reviewing an
 * applicant, inactive flats, the society list and the dashboard) and reports each outcome only by
 * posting an event on the event bus, since every method returns void. onStart must run first,
 * because it sets the eventbus and filterFactory fields that every request and callback reads.
 * Each request builds a REST proxy, creates an HttpCall with a version path segment, attaches an
 * auth-status filter to a BaseJsonHttpCallBack and enqueues it; the callback's server-error,
 * failure and success handlers each post their own event.
 */
package com.selrivo.user.modules.admin.engine;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.selrivo.user.modules.admin.entity.AdminDashboardEntity;
import com.selrivo.user.modules.admin.entity.AdminSocietyListEntity;
import com.selrivo.user.modules.admin.entity.Applicant;
import com.selrivo.user.modules.admin.entity.ApplicantDetails;
import com.selrivo.user.modules.admin.entity.InactiveFlatEntity;
import com.selrivo.user.modules.admin.events.engine.IAdminDashboardFailureEngine;
import com.selrivo.user.modules.admin.events.engine.IAdminDashboardSuccessEngine;
import com.selrivo.user.modules.admin.events.engine.IAdminSocietyListFailureEngine;
import com.selrivo.user.modules.admin.events.engine.IAdminSocietyListSuccessEngine;
import com.selrivo.user.modules.admin.events.engine.IApplicantAddedEngineEvent;
import com.selrivo.user.modules.admin.events.engine.IApplicantStatusUpdateFailureEngineEvent;
import com.selrivo.user.modules.admin.events.engine.IApplicantStatusUpdateSuccessEngineEvent;
import com.selrivo.user.modules.admin.events.engine.IApplicantsFetchFailureEngineEvent;
import com.selrivo.user.modules.admin.events.engine.IApplicantsFetchSuccessEngineEvent;
import com.selrivo.user.modules.admin.events.engine.IInActiveFlatFailureEngine;
import com.selrivo.user.modules.admin.events.engine.IInActiveFlatSuccessEngine;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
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
import com.selrivo.user.utilities.threading.BusinessExecutor;

import app.text.AppHelpers;
import app.admin.applicant.ApplicantDetailsEmptyEvent;
import app.admin.applicant.ApplicantDetailsFailureEvent;
import app.admin.applicant.ApplicantDetailsSuccessEvent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdminOpsEngine implements IAdminOpsEngine {

    /**
     * Set by onStart and read later inside the asynchronous callbacks, so it must stay assigned
     * while any request is in flight.
     */
    public IEventbus eventbus;
    /**
     * Also set by onStart; a request made before onStart reaches getAuthStatusFilter on a null
     * field and throws before anything is enqueued.
     */
    public IFilterFactory filterFactory;

    /**
     * Assigns the two fields every request depends on; calling it again only reassigns them.
     */
    @Override
    public void onStart() {
        final String TAG = "AdminOpsEngine";
        Log.INSTANCE.log(TAG, "onStart");
        BusinessExecutor executor = BusinessExecutor.INSTANCE;
        eventbus = EventbusImpl.INSTANCE;
        filterFactory = FilterFactory.INSTANCE;
    }

    /**
     * Looks up one applicant by the requester's ids and the applicant's ids, and answers with an
     * empty, failure or success details event.
     */
    @Override
    public void getApplicantDetails(String ruid, String rflatid, String rutype, String userid, String flatid) {
        final String TAG = "AdminOpsEngine";

        // A proxy for the app base URL is requested on every call; this class keeps none between
        // requests.
        IAdminOpsRestInterface adminOpsRestInterface = ServiceGenerator.createService(IAdminOpsRestInterface.class, ServerAddresses.appBaseUrl);

        // The five ids go out as query parameters of a GET under the versionD path segment.
        HttpCall<JSONObject> httpCall = adminOpsRestInterface.getApplicationDetail(ServerAddresses.versionD, ruid, rflatid, rutype, userid, flatid);

        BaseJsonHttpCallBack httpCallBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject response, String errorCode) {
                Log.INSTANCE.log(TAG, "getApplicantDetails: onEmptyData ");
                // Default text, kept when the response is null or has no message key, or when
                // reading that key throws JSONException, which is logged; a response whose message
                // is "Flat not found" posts that text instead.
                String message = "ExampleApp servers are busy, please wait for a moment and try again.";
                if(response != null  && response.has("message"))
                {
                    try {
                        message = response.getString("message");
                    } catch (JSONException e) {
                        Log.INSTANCE.logError(TAG, e.getMessage(), e);
                    }
                }
                eventbus.post(new ApplicantDetailsEmptyEvent(message));
            }

            @Override
            public void handleFailure(String errorMessage, JSONObject connectionInfo) {
                Log.INSTANCE.log(TAG, AppHelpers.concatTwoStrings("getApplicantDetails: onError ", errorMessage));
                eventbus.post(new ApplicantDetailsFailureEvent(errorMessage));
            }

            @Override
            public void handleSuccess(JSONObject response, long responseTime) {
                Log.INSTANCE.log(TAG, "getApplicantDetails: onSuccess ");

                Gson gson = new Gson();

                // The whole top-level response object is mapped onto ApplicantDetails by Gson,
                // unlike getUsersList, which reads a nested array.
                ApplicantDetails applicantDetails = gson.fromJson(response.toString(), ApplicantDetails.class);

                eventbus.post(new ApplicantDetailsSuccessEvent(applicantDetails));
            }
        };

        // The auth-status filter joins the callback's filter list before enqueue, so it is in
        // place by the time the response is handled.
        AuthStatusFilter authStatusFilter = filterFactory.getAuthStatusFilter();
        httpCallBack.filters.add(authStatusFilter);

        httpCall.enqueue(httpCallBack);
    }

    /**
     * Fetches the applicants for a society; both the success and server-error paths post the same
     * success event type.
     */
    @Override
    public void getUsersList(String userid, String flatid, String societyId) {
        final String TAG = "AdminOpsEngine";
        Log.INSTANCE.log(TAG, "getUsersList");

        IAdminOpsRestInterface adminOpsRestInterface = ServiceGenerator.createService(IAdminOpsRestInterface.class, ServerAddresses.appBaseUrl);

        // The three ids go out as query parameters of a GET under the versionD path segment.
        HttpCall<JSONObject> httpCall = adminOpsRestInterface.getApplicationList(ServerAddresses.versionD, userid, flatid, societyId);

        BaseJsonHttpCallBack httpCallBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject response, String errorCode) {
                Log.INSTANCE.log(TAG, "getUsersList: onEmptyData ");
                // A server error is posted as a success with an empty list, so subscribers see the
                // same event as a society with no applicants and receive no error text.
                eventbus.post(new IApplicantsFetchSuccessEngineEvent() {
                    @Override
                    public ArrayList<Applicant> getApplicants() {
                        return new ArrayList<>();
                    }
                });
            }

            @Override
            public void handleFailure(String errorMessage, JSONObject connectionInfo) {
                Log.INSTANCE.log(TAG, AppHelpers.concatTwoStrings("getUsersList: onError ", errorMessage));
                // Transport failures post the fetch-failure event with the logged errorMessage; a
                // malformed success body below posts the same event type with fixed text.
                eventbus.post(new IApplicantsFetchFailureEngineEvent() {
                    @Override
                    public String getMessage() {
                        return errorMessage;
                    }
                });
            }

            @Override
            public void handleSuccess(JSONObject response, long responseTime) {
                Log.INSTANCE.log(TAG, "getUsersList: onSuccess ");

                try {
                    // Applicants are expected as an array under rlist; a missing key or a
                    // non-array value throws JSONException and is reported as a failure with the
                    // fixed busy text.
                    JSONArray array = response.getJSONArray("rlist");
                    Gson gson = new Gson();
                    // TypeToken keeps the generic type List<Applicant>, so Gson builds Applicant
                    // objects rather than generic maps.
                    Type listType = new TypeToken<List<Applicant>>() {
                    }.getType();
                    // Gson creates an ArrayList for a List type, which lets the result be held as
                    // ArrayList; an empty rlist gives an empty list that is still posted as
                    // success.
                    ArrayList<Applicant> arrayList = gson.fromJson(array.toString(), listType);
                    eventbus.post(new IApplicantsFetchSuccessEngineEvent() {
                        @Override
                        public ArrayList<Applicant> getApplicants() {
                            return arrayList;
                        }
                    });
                } catch (JSONException jsonException) {
                    Log.INSTANCE.logException(TAG, jsonException.getMessage(), jsonException);
                    eventbus.post(new IApplicantsFetchFailureEngineEvent() {
                        @Override
                        public String getMessage() {
                            return "ExampleApp servers are busy, please wait for a moment and try again.";
                        }
                    });
                }
            }
        };

        AuthStatusFilter authStatusFilter = filterFactory.getAuthStatusFilter();
        httpCallBack.filters.add(authStatusFilter);

        httpCall.enqueue(httpCallBack);
    }

    /**
     * Submits a new applicant on behalf of the logged-in user; every outcome posts the same event
     * type, distinguished by isSuccess.
     */
    @Override
    public void addApplicant(UserProfile userProfile, Applicant applicant) {
        final String TAG = "AdminOpsEngine";
        Log.INSTANCE.log(TAG, "addApplicant");

        IAdminOpsRestInterface adminOpsRestInterface = ServiceGenerator.createService(IAdminOpsRestInterface.class, ServerAddresses.appBaseUrl);

        // The body pairs the requester's userid and active flat with the applicant's fields under
        // r-prefixed keys; the applicant's utype is sent as rtypename.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userid", userProfile.getUserid());
        jsonObject.addProperty("flatid", userProfile.getActiveFlat());
        jsonObject.addProperty("rflatid", applicant.getFlatid());
        jsonObject.addProperty("rname", applicant.getUname());
        jsonObject.addProperty("rtypename", applicant.getUtype());
        jsonObject.addProperty("rmobile", applicant.getMobile());
        jsonObject.addProperty("remail", applicant.getEmail());

        HttpCall<JSONObject> httpCall = adminOpsRestInterface.addApplicantRequest(ServerAddresses.versionD, jsonObject);

        BaseJsonHttpCallBack httpCallBack = new BaseJsonHttpCallBack() {
            // A server error posts isSuccess false with the server's message.
            @Override
            public void handleServerError(JSONObject response, String errorCode) {
                Log.INSTANCE.log(TAG, "addApplicant: onEmptyData ");
                eventbus.post(new IApplicantAddedEngineEvent() {
                    @Override
                    public boolean isSuccess() {
                        return false;
                    }

                    @Override
                    public String getMessage() {
                        // The message is the errorCode argument; this handler does not read the
                        // response body.
                        return errorCode;
                    }
                });
            }

            // A transport failure reports isSuccess false, and it carries the error text.
            @Override
            public void handleFailure(String errorMessage, JSONObject connectionInfo) {
                Log.INSTANCE.log(TAG, AppHelpers.concatTwoStrings("addApplicant: onError ", errorMessage));
                eventbus.post(new IApplicantAddedEngineEvent() {
                    @Override
                    public boolean isSuccess() {
                        return false;
                    }

                    @Override
                    public String getMessage() {
                        return errorMessage;
                    }
                });
            }

            @Override
            public void handleSuccess(JSONObject response, long responseTime) {
                Log.INSTANCE.log(TAG, "addApplicant: onSuccess ");
                // Success reports isSuccess true with a null message, so subscribers must check
                // isSuccess before using getMessage.
                eventbus.post(new IApplicantAddedEngineEvent() {
                    @Override
                    public boolean isSuccess() {
                        return true;
                    }

                    @Override
                    public String getMessage() {
                        return null;
                    }
                });
            }
        };

        AuthStatusFilter authStatusFilter = filterFactory.getAuthStatusFilter();
        httpCallBack.filters.add(authStatusFilter);

        httpCall.enqueue(httpCallBack);
    }

    /**
     * Sends an admin's review action for an applicant; success and failure post different event
     * types.
     */
    @Override
    public void editApplicantStatus(UserProfile userProfile, Applicant applicant, String reviewaction, String remark) {
        final String TAG = "AdminOpsEngine";
        Log.INSTANCE.log(TAG, "editApplicantStatus");

        IAdminOpsRestInterface adminOpsRestInterface = ServiceGenerator.createService(IAdminOpsRestInterface.class, ServerAddresses.appBaseUrl);

        // Like addApplicant this posts a JSON body, adding reviewaction, the applicant's userid as
        // rid, and an optional remark.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userid", userProfile.getUserid());
        jsonObject.addProperty("flatid", userProfile.getActiveFlat());

        jsonObject.addProperty("rflatid", applicant.getFlatid());
        jsonObject.addProperty("reviewaction", reviewaction);
        jsonObject.addProperty("rname", applicant.getUname());
        jsonObject.addProperty("remail", applicant.getEmail());
        // A null remark leaves the key out of the body entirely instead of sending a JSON null.
        if(remark != null)
        {
            jsonObject.addProperty("remark", remark);
        }
        jsonObject.addProperty("rid", applicant.getUserid());
        jsonObject.addProperty("rtypename", applicant.getUtype());
        jsonObject.addProperty("rmobile", applicant.getMobile());

        HttpCall<JSONObject> httpCall = adminOpsRestInterface.reviewUserRequest(ServerAddresses.versionD, jsonObject);

        BaseJsonHttpCallBack httpCallBack = new BaseJsonHttpCallBack() {
            // A server error posts the failure event with the server's message.
            @Override
            public void handleServerError(JSONObject response, String errorCode) {
                Log.INSTANCE.log(TAG, "editApplicantStatus: onEmptyData ");
                eventbus.post(new IApplicantStatusUpdateFailureEngineEvent() {
                    @Override
                    public String getMessage() {
                        // As in addApplicant, the message is the errorCode argument rather than
                        // text from the response.
                        return errorCode;
                    }
                });
            }

            @Override
            public void handleFailure(String errorMessage, JSONObject connectionInfo) {
                Log.INSTANCE.log(TAG, AppHelpers.concatTwoStrings("editApplicantStatus: onError ", errorMessage));
                eventbus.post(new IApplicantStatusUpdateFailureEngineEvent() {
                    @Override
                    public String getMessage() {
                        return errorMessage;
                    }
                });
            }

            @Override
            public void handleSuccess(JSONObject response, long responseTime) {
                Log.INSTANCE.log(TAG, "editApplicantStatus: onSuccess ");
                // The success event is an empty anonymous implementation carrying no data;
                // subscribers learn only that the call succeeded.
                eventbus.post(new IApplicantStatusUpdateSuccessEngineEvent() {
                });
            }
        };

        AuthStatusFilter authStatusFilter = filterFactory.getAuthStatusFilter();
        httpCallBack.filters.add(authStatusFilter);

        httpCall.enqueue(httpCallBack);
    }

    /**
     * Lists inactive flats for a society; the request is a POST with a JSON body under the
     * versionC path segment.
     */
    @Override
    public void fetchInactiveFlats(UserProfile userProfile, String societyId) {
        final String TAG = "AdminOpsEngine";
        Log.INSTANCE.log(TAG, "invalidFlatRequest() called with: userProfile = [" + userProfile + "], societyId = [" + societyId + "]");

        IAdminOpsRestInterface adminOpsRestInterface = ServiceGenerator.createService(IAdminOpsRestInterface.class, ServerAddresses.appBaseUrl);

        // The body carries the requester's userid, active flat and the societyid passed in.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userid", userProfile.getUserid());
        jsonObject.addProperty("flatid", userProfile.getActiveFlat());
        jsonObject.addProperty("societyid", societyId);

        HttpCall<JSONObject> httpCall = adminOpsRestInterface.getInactiveFlatList(ServerAddresses.versionC, jsonObject);

        BaseJsonHttpCallBack httpCallBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject response, String errorCode) {
                Log.INSTANCE.log(TAG, "addApplicant: onEmptyData ");
                // A server error posts the failure event with a null message, while a transport
                // failure carries errorMessage, so subscribers must handle a null message.
                eventbus.post(new IInActiveFlatFailureEngine() {
                    @Override
                    public String getMessage() {
                        return null;
                    }
                });
            }

            @Override
            public void handleFailure(String errorMessage, JSONObject connectionInfo) {
                Log.INSTANCE.log(TAG, AppHelpers.concatTwoStrings("addApplicant: onError ", errorMessage));
                eventbus.post(new IInActiveFlatFailureEngine() {
                    @Override
                    public String getMessage() {
                        return errorMessage;
                    }
                });
            }

            @Override
            public void handleSuccess(JSONObject response, long responseTime) {
                Log.INSTANCE.log(TAG, "addApplicant: onSuccess ");

                Gson gson = new Gson();

                // The whole response object is mapped onto InactiveFlatEntity and handed out
                // unchanged by the event's getter.
                InactiveFlatEntity inactiveFlatEntity = gson.fromJson(response.toString(), InactiveFlatEntity.class);

                eventbus.post(new IInActiveFlatSuccessEngine() {
                    @Override
                    public InactiveFlatEntity getInActiveFlatList() {
                        return inactiveFlatEntity;
                    }
                });
            }
        };

        AuthStatusFilter authStatusFilter = filterFactory.getAuthStatusFilter();
        httpCallBack.filters.add(authStatusFilter);

        httpCall.enqueue(httpCallBack);
    }

    /**
     * Lists the societies available to the requester; the outcome events mirror
     * fetchInactiveFlats.
     */
    @Override
    public void fetchSocietyList(UserProfile userProfile) {
        final String TAG = "AdminOpsEngine";
        Log.INSTANCE.log(TAG, "societyListRequest() called with: userProfile = [" + userProfile + "]");

        IAdminOpsRestInterface adminOpsRestInterface = ServiceGenerator.createService(IAdminOpsRestInterface.class, ServerAddresses.appBaseUrl);

        // Only the requester's userid and active flat are needed, posted as a body under the
        // versionA path segment.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userid", userProfile.getUserid());
        jsonObject.addProperty("flatid", userProfile.getActiveFlat());

        HttpCall<JSONObject> httpCall = adminOpsRestInterface.getSocietyList(ServerAddresses.versionA, jsonObject);

        BaseJsonHttpCallBack httpCallBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject response, String errorCode) {
                Log.INSTANCE.log(TAG, "addApplicant: onEmptyData ");
                // A server error carries a null message here too; only transport failures supply
                // text.
                eventbus.post(new IAdminSocietyListFailureEngine() {
                    @Override
                    public String getMessage() {
                        return null;
                    }
                });
            }

            @Override
            public void handleFailure(String errorMessage, JSONObject connectionInfo) {
                Log.INSTANCE.log(TAG, AppHelpers.concatTwoStrings("addApplicant: onError ", errorMessage));
                eventbus.post(new IAdminSocietyListFailureEngine() {
                    @Override
                    public String getMessage() {
                        return errorMessage;
                    }
                });
            }

            @Override
            public void handleSuccess(JSONObject response, long responseTime) {
                Log.INSTANCE.log(TAG, "addApplicant: onSuccess ");
                Gson gson = new Gson();
                // The whole response object is mapped onto AdminSocietyListEntity, which the
                // success event returns as is.
                AdminSocietyListEntity adminSocietyListEntity = gson.fromJson(response.toString(), AdminSocietyListEntity.class);
                eventbus.post(new IAdminSocietyListSuccessEngine() {
                    @NotNull
                    @Override
                    public AdminSocietyListEntity getAdminSocietyList() {
                        return adminSocietyListEntity;
                    }
                });
            }
        };

        AuthStatusFilter authStatusFilter = filterFactory.getAuthStatusFilter();
        httpCallBack.filters.add(authStatusFilter);

        httpCall.enqueue(httpCallBack);
    }

    /**
     * Loads dashboard data for one society and posts a failure or success dashboard event.
     */
    @Override
    public void fetchAdminDashboard(UserProfile userProfile, String societyId) {
        final String TAG = "AdminOpsEngine";
        Log.INSTANCE.log(TAG, "adminDashboardRequest() called with: userProfile = [" + userProfile + "]");

        IAdminOpsRestInterface adminOpsRestInterface = ServiceGenerator.createService(IAdminOpsRestInterface.class, ServerAddresses.appBaseUrl);

        // Unlike the other requests built from a UserProfile, the dashboard sends its ids as GET
        // query parameters under the versionB path segment instead of a JSON body.
        HttpCall<JSONObject> httpCall = adminOpsRestInterface.getAdminDashboard(ServerAddresses.versionB, userProfile.getUserid(), userProfile.getActiveFlat(), societyId);

        BaseJsonHttpCallBack httpCallBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject response, String errorCode) {
                Log.INSTANCE.log(TAG, "addApplicant: onEmptyData ");
                // A server error carries a null message; only transport failures supply text.
                eventbus.post(new IAdminDashboardFailureEngine() {
                    @Override
                    public String getMessage() {
                        return null;
                    }
                });
            }

            @Override
            public void handleFailure(String errorMessage, JSONObject connectionInfo) {
                Log.INSTANCE.log(TAG, AppHelpers.concatTwoStrings("addApplicant: onError ", errorMessage));
                eventbus.post(new IAdminDashboardFailureEngine() {
                    @Override
                    public String getMessage() {
                        return errorMessage;
                    }
                });
            }

            @Override
            public void handleSuccess(JSONObject response, long responseTime) {
                Log.INSTANCE.log(TAG, "addApplicant: onSuccess ");
                Gson gson = new Gson();
                // The whole response object is mapped onto AdminDashboardEntity and returned by
                // the success event's getter.
                AdminDashboardEntity adminDashboardEntity = gson.fromJson(response.toString(), AdminDashboardEntity.class);
                eventbus.post(new IAdminDashboardSuccessEngine() {
                    @NotNull
                    @Override
                    public AdminDashboardEntity getAdminDashboard() {
                        return adminDashboardEntity;
                    }
                });
            }
        };

        AuthStatusFilter authStatusFilter = filterFactory.getAuthStatusFilter();
        httpCallBack.filters.add(authStatusFilter);

        httpCall.enqueue(httpCallBack);
    }
}

/*
 * Fetches dashboard content from several REST endpoints and reports each outcome by posting an
 * event on the shared event bus, so callers subscribe for results instead of receiving return
 * values. Each load method builds a DashboardRestInterface for a base address, creates an
 * HttpCall, attaches an anonymous BaseJsonHttpCallBack whose three handlers turn server errors,
 * failures and successes into events, and enqueues the call. onStart must run first: it sets
 * eventBus and filterFactory, which the callbacks post to and the filter setup reads. Most calls
 * carry an AuthStatusFilter; the exclusion-URL, home static data and recommended-version calls do
 * not. The recommended-version call also writes its result to shared preferences and the app
 * config before posting.
 */
package com.selrivo.user.modules.dashboard.engine;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selrivo.user.app.AppController;
import com.selrivo.user.common.preferences.SavePref;
import com.selrivo.user.lib.SelriVoConstant;
import com.selrivo.user.modules.dashboard.entity.CarouselData;
import com.selrivo.user.modules.dashboard.entity.ChatAndMissedCallsCountRequest;
import com.selrivo.user.modules.dashboard.entity.ChatCountApiResponse;
import com.selrivo.user.modules.dashboard.entity.ExclusionUrlData;
import com.selrivo.user.modules.dashboard.entity.Feed;
import com.selrivo.user.modules.dashboard.entity.FeedRequest;
import com.selrivo.user.modules.dashboard.entity.HomeStaticData;
import com.selrivo.user.modules.dashboard.entity.Household;
import com.selrivo.user.modules.dashboard.entity.InAppUpdateInfo;
import com.selrivo.user.modules.dashboard.entity.SectionCategoryData;
import com.selrivo.user.modules.dashboard.entity.SectionData;
import com.selrivo.user.modules.dashboard.entity.SectionHSRequest;
import com.selrivo.user.modules.dashboard.entity.SmartAccessStatus;
import com.selrivo.user.modules.dashboard.entity.StaticData;
import com.selrivo.user.modules.dashboard.entity.VisitorsData;
import com.selrivo.user.modules.dashboard.entity.WidgetData;
import com.selrivo.user.modules.dashboard.events.ICarouselDataFailedEngineEvent;
import com.selrivo.user.modules.dashboard.events.ICarouselDataSuccessEngineEvent;
import com.selrivo.user.modules.dashboard.events.IEducationCardEngineFailure;
import com.selrivo.user.modules.dashboard.events.IEducationCardEngineSuccess;
import com.selrivo.user.modules.dashboard.events.IExclusionUrlEngineSuccessEvent;
import com.selrivo.user.modules.dashboard.events.IFeedFailureEngineEvent;
import com.selrivo.user.modules.dashboard.events.IFeedSuccessEngineEvent;
import com.selrivo.user.modules.dashboard.events.IHomeStaticDataEngineSuccessEvent;
import com.selrivo.user.modules.dashboard.events.IHouseholdDetailsFailureEngineEvent;
import com.selrivo.user.modules.dashboard.events.IHouseholdDetailsSuccessEngineEvent;
import com.selrivo.user.modules.dashboard.events.ILaunchPadFailedEngineEvent;
import com.selrivo.user.modules.dashboard.events.IMEFeedSuccessEngineEvent;
import com.selrivo.user.modules.dashboard.events.IMeFeedFailureEngineEvent;
import com.selrivo.user.modules.dashboard.events.ISectionHSSuccessEngineEvent;
import com.selrivo.user.modules.dashboard.events.ISmartAccessEngineEvent;
import com.selrivo.user.modules.dashboard.events.IUnreadChatCountAndMissedCallsEngineSuccess;
import com.selrivo.user.modules.dashboard.events.IVisitorsDataFailedEngineEvent;
import com.selrivo.user.modules.dashboard.events.IVisitorsDataSuccessEngineEvent;
import com.selrivo.user.modules.dashboard.events.IWidgetDataSuccessEngineEvent;
import com.selrivo.user.modules.ecomm.entity.TrustedPartner;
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

import app.dashboard.engine.events.InAppUpdateInfoSuccessEvent;
import app.dashboard.engine.events.SectionHsErrorEvent;
import app.dashboard.engine.events.HomeStaticFailureEvent;
import app.dashboard.engine.events.ExclusionUrlFailureEvent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no per-request state: each load method creates its own service, call and callback, so
 * concurrent requests share only eventBus and filterFactory, plus the AppController state read or
 * written by the chat-count and recommended-version calls.
 */
public class DashboardEngine implements IDashboardEngine {

    /**
     * Target of every event these callbacks post; it is null until onStart assigns it, so a
     * callback that runs before then would throw a NullPointerException when it posts.
     */
    public IEventbus eventBus;
    /**
     * Supplies the AuthStatusFilter attached to most calls; like eventBus it is null until
     * onStart, so a filtered load method called earlier throws before its call is enqueued.
     */
    public IFilterFactory filterFactory;

    private static final String TAG = "DashboardEngine";

    @Override
    public void onStart() {
        Log.logger.debug(TAG, "onStart");
        BusinessExecutor businessExecutor = BusinessExecutor.instance;
        // Copies whatever the static instance fields hold at this moment; calling onStart again
        // simply reassigns from them.
        eventBus = EventbusImpl.instance;
        filterFactory = FilterFactory.instance;
    }

    /**
     * Requests the education cards for a user, flat and society type from appBaseUrl using the
     * feed API version, and answers with either IEducationCardEngineSuccess or
     * IEducationCardEngineFailure.
     */
    @Override
    public void loadEducationCards(String userId, String flatId, String societyType) {
        Log.logger.debug(TAG, "getEducationCards");
        DashboardRestInterface dashboardRestInterface = ServiceGenerator.createService(DashboardRestInterface.class, ServerAddresses.appBaseUrl);
        HttpCall<JSONObject> httpCall = dashboardRestInterface.fetchEdCards(ServerAddresses.feedApiVersion, userId, flatId, societyType);
        BaseJsonHttpCallBack jsonHttpCallBack = new BaseJsonHttpCallBack() {
            // A server error is reported as a success carrying an empty list, so subscribers show
            // no cards instead of an error; only handleFailure posts the failure event with its
            // message.
            @Override
            public void handleServerError(JSONObject errorResponse, final String errorMessage) {
                Log.logger.debug(TAG, "getEducationCards: onEmptyData ");
                eventBus.post(new IEducationCardEngineSuccess() {
                    @Override
                    public List<Feed> getEducationCard() {
                        return new ArrayList<>();
                    }
                });
            }

            @Override
            public void handleFailure(final String errorMessage, JSONObject errorResponse) {
                Log.logger.debug(TAG, "getEducationCards: onError ");
                eventBus.post(new IEducationCardEngineFailure() {
                    @Override
                    public String getMessage() {
                        return errorMessage;
                    }
                });
            }

            @Override
            public void handleSuccess(JSONObject response, long notConnectedError) {
                Log.logger.debug(TAG, "getEducationCards: onSuccess ");
                // Starts as null so that a null response, or a body whose "cards" array cannot be
                // read, falls through to the empty-list fallback below.
                List<Feed> cards = null;
                if (response != null) {
                    try {
                        // A body without a "cards" array makes getJSONArray throw JSONException;
                        // it is logged in the catch and cards stays null.
                        JSONArray cardArray = response.getJSONArray("cards");
                        // The anonymous TypeToken subclass keeps the generic type List<Feed> at
                        // runtime, so Gson builds Feed objects for the elements rather than
                        // generic maps.
                        Type list = new TypeToken<List<Feed>>() {
                        }.getType();
                        cards = new Gson().fromJson(cardArray.toString(), list);
                    } catch (JSONException e) {
                        Log.logger.error(TAG, e.getMessage(), e);
                    }
                }
                // Needs a final local for capture by the anonymous event; a null response or an
                // unreadable "cards" array both end up here as an empty list, so
                // getEducationCard() never hands out null.
                final List<Feed> nextCards = cards == null ? new ArrayList<>() : cards;
                eventBus.post(new IEducationCardEngineSuccess() {
                    @Override
                    public List<Feed> getEducationCard() {
                        return nextCards;
                    }
                });
            }
        };
        // The auth filter is added to the callback before enqueue, so it is already in place when
        // the response is handled.
        AuthStatusFilter authStatusFilter = filterFactory.getAuthStatusFilter();
        jsonHttpCallBack.filters.add(authStatusFilter);
        httpCall.enqueue(jsonHttpCallBack);
    }

    /**
     * Fetches the exclusion URL list from staticContentBaseUrl without an auth filter and answers
     * with IExclusionUrlEngineSuccessEvent or ExclusionUrlFailureEvent.
     */
    @Override
    public void loadExclusionUrls() {
        Log.logger.debug(TAG, "getHomeStaticData");
        DashboardRestInterface dashboardRestInterface = ServiceGenerator.createService(DashboardRestInterface.class, ServerAddresses.staticContentBaseUrl);
        HttpCall<JSONObject> httpCall = dashboardRestInterface.fetchExclusionUrls();
        BaseJsonHttpCallBack jsonHttpCallBack = new BaseJsonHttpCallBack() {
            // A server error is turned into a success with an empty list, so subscribers see no
            // exclusions rather than an error.
            @Override
            public void handleServerError(JSONObject errorResponse, final String errorMessage) {
                eventBus.post(new IExclusionUrlEngineSuccessEvent() {
                    @Override
                    public ArrayList<String> getExclusionUrls() {
                        return new ArrayList<>();
                    }
                });
            }

            @Override
            public void handleFailure(final String errorMessage, JSONObject errorResponse) {
                Log.logger.debug(TAG, "inAppUpdateInfo: onError " + errorMessage);
                // Failures use the concrete ExclusionUrlFailureEvent class carrying the message,
                // not an anonymous interface implementation as the success path does.
                eventBus.post(new ExclusionUrlFailureEvent(errorMessage));
            }

            @Override
            public void handleSuccess(JSONObject response, long notConnectedError) {
                Log.logger.debug(TAG, "getExclusionUrlList: onSuccess ");
                // The whole response body is mapped onto ExclusionUrlData; the event's getter
                // reads its list each time a subscriber asks, and that list may be null, as the
                // @Nullable on the override allows.
                final ExclusionUrlData exclusionUrlData = new Gson().fromJson(response.toString(), ExclusionUrlData.class);
                eventBus.post(new IExclusionUrlEngineSuccessEvent() {
                    @Nullable
                    @Override
                    public ArrayList<String> getExclusionUrls() {
                        return exclusionUrlData.getExclusionUrls();
                    }
                });
            }
        };
        httpCall.enqueue(jsonHttpCallBack);
    }

    /**
     * Loads household details for a society and flat from appBaseUrl with the household API
     * version; the result is IHouseholdDetailsSuccessEngineEvent, or
     * IHouseholdDetailsFailureEngineEvent on any of three failure paths.
     */
    @Override
    public void loadFlatInfo(String societyId, String flatId) {
        Log.logger.debug(TAG, "getHouseholdDetails");
        DashboardRestInterface dashboardRestInterface = ServiceGenerator.createService(DashboardRestInterface.class, ServerAddresses.appBaseUrl);
        HttpCall<JSONObject> householdHttpCall = dashboardRestInterface.fetchFlatInfo(ServerAddresses.householdApiVersion, societyId, flatId);
        BaseJsonHttpCallBack jsonHttpCallBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject response, final String errorMessage) {
                Log.logger.debug(TAG, "getHouseholdDetails: onEmptyData ");
                // Fallback text shown when the error body is null, has no "message" key, or
                // reading that key throws; otherwise the server's own message is passed on.
                String message = "Acme servers are busy, please wait for a moment and try again.";
                if (response != null && response.has("message")) {
                    try {
                        message = response.getString("message");
                    } catch (JSONException e) {
                        Log.logger.logException(TAG, e.getMessage(), e);
                    }
                }
                // Copied into a final local because the loop-free reassignment above makes message
                // not effectively final, and the anonymous event must capture it.
                final String serverMessage = message;
                eventBus.post(new IHouseholdDetailsFailureEngineEvent() {
                    @Override
                    public String getMessage() {
                        return serverMessage;
                    }
                });
            }

            @Override
            public void handleFailure(final String errorMessage, JSONObject errorResponse) {
                Log.logger.debug(TAG, "getHouseholdDetails: onError " + errorMessage);
                eventBus.post(new IHouseholdDetailsFailureEngineEvent() {
                    @Override
                    public String getMessage() {
                        return errorMessage;
                    }
                });
            }

            @Override
            public void handleSuccess(JSONObject response, long notConnectedError) {
                Log.logger.debug(TAG, "getHouseholdDetails: onSuccess ");
                // Stays null when the response is null, which the check below turns into a failure
                // event.
                Household nextHousehold = null;
                if (response != null) {
                    Gson gson = new Gson();
                    String responseStr = response.toString();
                    nextHousehold = gson.fromJson(responseStr, Household.class);
                }
                // Stamps each trusted partner with the flatId this request was made for,
                // overwriting any value parsed from the body, so every partner in the result
                // carries the requested flat.
                if (nextHousehold != null && nextHousehold.getTrustedPartners() != null) {
                    for (TrustedPartner partner : nextHousehold.getTrustedPartners()) {
                        partner.setFlatId(flatId);
                    }
                }
                final Household nextHouseholdFinal = nextHousehold;
                // A household counts as loaded only when it has a flat id; a body that parses but
                // leaves getFlatid() null, or a null response, is reported as a failure with a
                // generic network message instead of a success.
                if (nextHousehold != null && nextHousehold.getFlatid() != null) {
                    eventBus.post(new IHouseholdDetailsSuccessEngineEvent() {
                        @Override
                        public Household getHousehold() {
                            return nextHouseholdFinal;
                        }
                    });
                } else {
                    eventBus.post(new IHouseholdDetailsFailureEngineEvent() {
                        @Override
                        public String getMessage() {
                            return "Please check your network connection or try after sometime.";
                        }
                    });
                }
            }


        };
        AuthStatusFilter authStatusFilter = filterFactory.getAuthStatusFilter();
        jsonHttpCallBack.filters.add(authStatusFilter);
        householdHttpCall.enqueue(jsonHttpCallBack);
    }

    /**
     * Loads visitor data for a user and flat from the home path; both success and server-error
     * paths post IVisitorsDataSuccessEngineEvent echoing the two ids so subscribers can match the
     * answer to their request.
     */
    @Override
    public void loadVisitorsData(String userId, String flatId) {
        Log.logger.debug(TAG, "getVisitorsData");
        DashboardRestInterface dashboardRestInterface = ServiceGenerator.createService(DashboardRestInterface.class, ServerAddresses.appBaseUrl);
        HttpCall<JSONObject> httpCall = dashboardRestInterface.fetchVisitors(ServerAddresses.homePath, userId, flatId);
        BaseJsonHttpCallBack jsonHttpCallBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject errorResponse, final String errorMessage) {
                Log.logger.debug(TAG, "getVisitorsData: onEmptyData ");
                eventBus.post(new IVisitorsDataSuccessEngineEvent() {
                    @Override
                    public VisitorsData getVisitorsData() {
                        return null;
                    }

                    @Override
                    public @NotNull
                    String getFlatId() {
                        return flatId;
                    }

                    @Override
                    public @NotNull
                    String getUserId() {
                        return userId;
                    }
                });
            }

            @Override
            public void handleFailure(final String errorMessage, JSONObject errorResponse) {
                Log.logger.debug(TAG, "getVisitorsData: onError " + errorMessage);
                eventBus.post(new IVisitorsDataFailedEngineEvent() {
                    @Override
                    public String getErrorMessage() {
                        return errorMessage;
                    }
                });
            }

            @Override
            public void handleSuccess(JSONObject response, long notConnectedError) {
                Log.logger.debug(TAG, "getVisitorsData: onEmptyData ");
                VisitorsData nextVisitors1 = null;
                if (response != null) {
                    // Catching Exception rather than JSONException also traps Gson's runtime parse
                    // errors, so a malformed body leaves nextVisitors1 null instead of escaping
                    // the callback.
                    try {
                        Gson gson = new Gson();
                        String responseStr = response.toString();
                        nextVisitors1 = gson.fromJson(responseStr, VisitorsData.class);
                    } catch (Exception e) {
                        Log.logger.error(TAG, e.getMessage(), e);
                    }
                }
                final VisitorsData nextVisitors = nextVisitors1;
                // Posted even when parsing failed or the response was null, so subscribers must
                // treat a null getVisitorsData() as nothing to show.
                eventBus.post(new IVisitorsDataSuccessEngineEvent() {
                    @Override
                    public VisitorsData getVisitorsData() {
                        return nextVisitors;
                    }

                    @Override
                    public @NotNull
                    String getFlatId() {
                        return flatId;
                    }

                    @Override
                    public @NotNull
                    String getUserId() {
                        return userId;
                    }
                });
            }
        };
        AuthStatusFilter authStatusFilter = filterFactory.getAuthStatusFilter();
        jsonHttpCallBack.filters.add(authStatusFilter);
        httpCall.enqueue(jsonHttpCallBack);
    }


    /**
     * Loads carousel campaign data; the two flags choose a platform value, occupancyStatus is not
     * part of the request and only travels back inside the events.
     */
    @Override
    public void loadCampaign(boolean localService, boolean admin, String userId, String residenceType, String ownerType, String businessUnitId, String occupancyStatus, String lang) {
        DashboardRestInterface dashboardRestInterface = ServiceGenerator.createService(DashboardRestInterface.class, ServerAddresses.appBaseUrl);
        // Admin takes precedence over local service: admin=true with localService=true gives
        // "admin_console", admin=false with localService=true gives "LOCAL_SERVICES", and both
        // false leave platform null when it is passed to fetchCampaign.
        String platform = null;
        if(admin) {
            platform = "admin_console";
        }else if (localService){
            platform = "LOCAL_SERVICES";
        }
        HttpCall<JSONObject> httpCall = dashboardRestInterface.fetchCampaign(ServerAddresses.homePath, ownerType, businessUnitId,
                residenceType, userId, lang, platform);
        BaseJsonHttpCallBack jsonHttpCallBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject errorResponse, final String errorMessage) {
                Log.logger.debug(TAG, "getCarouselData: onEmptyData ");
                eventBus.post(new ICarouselDataSuccessEngineEvent() {
                    @Override
                    public CarouselData getCarouselData() {
                        return null;
                    }

                    @Override
                    public @NotNull
                    String getFlatId() {
                        return businessUnitId;
                    }

                    @Override
                    public @NotNull
                    String getSocietyId() {
                        return lang;
                    }

                    @Override
                    public boolean isLocalServices() {
                        return localService;
                    }


                    @Override
                    public boolean isAdmin() {
                        return admin;
                    }

                    @Override
                    public String getOccupancyStatus() {
                        return occupancyStatus;
                    }
                });
            }

            @Override
            public void handleFailure(final String errorMessage, JSONObject errorResponse) {
                Log.logger.debug(TAG, "getCarouselData: onError " + errorMessage);
                eventBus.post(new ICarouselDataFailedEngineEvent() {
                    @Override
                    public String getErrorMessage() {
                        return errorMessage;
                    }
                });
            }

            @Override
            public void handleSuccess(JSONObject response, long notConnectedError) {
                Log.logger.debug(TAG, "getCarouselData: onSuccess ");
                // Remains null for a null response, in which case the success event carries null
                // carousel data just as the server-error path does.
                CarouselData nextCarouselData1 = null;
                if (response != null) {
                    Gson gson = new Gson();
                    String responseStr = response.toString();
                    nextCarouselData1 = gson.fromJson(responseStr, CarouselData.class);
                }
                final CarouselData nextCarouselData = nextCarouselData1;
                eventBus.post(new ICarouselDataSuccessEngineEvent() {
                    @Override
                    public CarouselData getCarouselData() {
                        return nextCarouselData;
                    }

                    @Override
                    public @NotNull
                    String getFlatId() {
                        return businessUnitId;
                    }

                    @Override
                    public @NotNull
                    String getSocietyId() {
                        return lang;
                    }

                    @Override
                    public boolean isLocalServices() {
                        return localService;
                    }

                    @Override
                    public boolean isAdmin() {
                        return admin;
                    }

                    @Override
                    public String getOccupancyStatus() {
                        return occupancyStatus;
                    }
                });
            }
        };
        AuthStatusFilter authStatusFilter = filterFactory.getAuthStatusFilter();
        jsonHttpCallBack.filters.add(authStatusFilter);
        httpCall.enqueue(jsonHttpCallBack);
    }

    /**
     * Requests a device access token for a user, flat and society using the smart-access API
     * version; only a successful, non-null response produces an ISmartAccessEngineEvent.
     */
    @Override
    public void loadSmartAccessToken(String userId, String flatId, String societyId) {
        DashboardRestInterface dashboardRestInterface = ServiceGenerator.createService(DashboardRestInterface.class, ServerAddresses.appBaseUrl);
        HttpCall<JSONObject> httpCall = dashboardRestInterface.fetchDeviceAccessToken(ServerAddresses.smartAccessApiVersion, userId,  flatId, societyId);
        BaseJsonHttpCallBack jsonHttpCallBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject errorResponse, final String errorMessage) {
                Log.logger.debug(TAG, "getSmartAccessToken: onEmptyData ");
            }

            @Override
            public void handleFailure(final String errorMessage, JSONObject errorResponse) {
                Log.logger.debug(TAG, "getSmartAccessToken: onError " + errorMessage);
            }

            @Override
            public void handleSuccess(JSONObject response, long notConnectedErro1r) {
                Log.logger.debug(TAG, "getSmartAccessToken: onSuccess " + response);
                // A null response posts nothing; otherwise the event's getters read expiry and
                // uuid from the parsed status each time they are called, and getFlatId returns the
                // requested flatId.
                if(response != null) {
                    Gson gson = new Gson();
                    final SmartAccessStatus smartAccessStatus = gson.fromJson(response.toString(), SmartAccessStatus.class);
                    eventBus.post(new ISmartAccessEngineEvent() {
                        @Override
                        public Long getExpiryTime() {
                            return smartAccessStatus.getExpireTime();
                        }

                        @Override
                        public String getFlatId() {
                        return flatId;
                    }

                        @Override
                        public String getUuid() {
                        return smartAccessStatus.getUuid();
                    }
                    });
                }
            }
        };
        AuthStatusFilter authStatusFilter = filterFactory.getAuthStatusFilter();
        jsonHttpCallBack.filters.add(authStatusFilter);
        httpCall.enqueue(jsonHttpCallBack);
    }

    /**
     * Loads activity feed cards and posts IFeedSuccessEngineEvent or IFeedFailureEngineEvent;
     * refreshActivityFeed sends the same request but answers with the IMEFeed events.
     */
    @Override
    public void loadActivityFeed(FeedRequest feedRequest) {
        Log.logger.debug(TAG, "getActivityFeed");
        DashboardRestInterface dashboardRestInterface = ServiceGenerator.createService(DashboardRestInterface.class, ServerAddresses.appBaseUrl);
        // The request sent is a new FeedRequest built from the caller's, and only that new
        // object's date is changed below, so the caller's feedRequest keeps its original date.
        FeedRequest sendRequest = new FeedRequest(feedRequest);
        if (feedRequest.getDate() != null) {
            // The date sent is the caller's value divided by 1000, for example 12,000 becomes 12;
            // a null date is left as whatever the copied request holds.
            sendRequest.setDate(feedRequest.getDate() / 1000);
        }
        HttpCall<JSONObject> httpCall = dashboardRestInterface.fetchActivityCards(ServerAddresses.feedApiVersion, sendRequest);
        BaseJsonHttpCallBack jsonHttpCallBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject errorResponse, final String errorMessage) {
                Log.logger.debug(TAG, "getActivityFeed: onEmptyData ");
                eventBus.post(new IFeedSuccessEngineEvent() {
                    @Override
                    public List<Feed> getFeeds() {
                        return new ArrayList<>();
                    }
                });
            }

            @Override
            public void handleFailure(final String errorMessage, JSONObject errorResponse) {
                Log.logger.debug(TAG, "getActivityFeed: onError " + errorMessage);
                eventBus.post(new IFeedFailureEngineEvent() {
                    @Override
                    public String getMessage() {
                        return errorMessage;
                    }
                });
            }

            @Override
            public void handleSuccess(JSONObject response, long notConnectedErro1r) {
                List<Feed> cards = null;
                Long dayCount = null;
                Long timezoneActivity = null;
                if (response != null) {
                    try {
                        // Each key is optional here: a missing "data" leaves cards null, and a
                        // missing "current_time" or "current_day_id" leaves that value null
                        // without aborting the others.
                        if (response.has("data")) {
                            JSONArray cardArray = response.getJSONArray("data");
                            Type list = new TypeToken<List<Feed>>() {
                            }.getType();
                            cards = new Gson().fromJson(cardArray.toString(), list);
                        }
                        if (response.has("current_time")) {
                            timezoneActivity = response.getLong("current_time");
                        }
                        if (response.has("current_day_id")) {
                            dayCount = response.getLong("current_day_id");
                        }
                    } catch (JSONException e) {
                        Log.logger.error(TAG, e.getMessage(), e);
                    }
                }
                // A null response or missing "data" produces an empty list, so getFeeds() never
                // returns null.
                final List<Feed> nextCards = cards == null ? new ArrayList<>() : cards;

                // Only the first card is inspected: when it is an EDUCATION card it receives the
                // server's current day id and time, which are null if those keys were absent;
                // later education cards are left untouched.
                if (!nextCards.isEmpty()) {
                    Feed firstFeed = nextCards.get(0);
                    if (SelriVoConstant.CardType.EDUCATION.toString().equals(firstFeed.getCardType())) {
                        firstFeed.setUpdatedDayId(dayCount);
                        firstFeed.setStatusActionTime(timezoneActivity);
                    }
                }
                eventBus.post(new IFeedSuccessEngineEvent() {
                    @Override
                    public List<Feed> getFeeds() {
                        return nextCards;
                    }
                });
            }
        };
        AuthStatusFilter authStatusFilter = filterFactory.getAuthStatusFilter();
        jsonHttpCallBack.filters.add(authStatusFilter);
        httpCall.enqueue(jsonHttpCallBack);
    }

    /**
     * Fetches promotional content from staticContentBaseUrl without an auth filter; lang is not
     * sent in the request and comes back only through getUserId() on the success event.
     */
    @Override
    public void getHomeStaticData(String lang) {
        Log.logger.debug(TAG, "getHomeStaticData");
        DashboardRestInterface dashboardRestInterface = ServiceGenerator.createService(DashboardRestInterface.class, ServerAddresses.staticContentBaseUrl);
        HttpCall<JSONObject> httpCall = dashboardRestInterface.fetchPromotionalContent();
        BaseJsonHttpCallBack jsonHttpCallBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject errorResponse, final String errorMessage) {
                eventBus.post(new IHomeStaticDataEngineSuccessEvent() {
                    @org.jetbrains.annotations.Nullable
                    @Override
                    public HomeStaticData getStaticData() {
                        return new HomeStaticData(new ArrayList<StaticData>());
                    }

                    @org.jetbrains.annotations.Nullable
                    @Override
                    public String getUserId() {
                        return lang;
                    }
                });

            }

            @Override
            public void handleFailure(final String errorMessage, JSONObject errorResponse) {
                Log.logger.debug(TAG, "inAppUpdateInfo: onError " + errorMessage);
                // Failures post the concrete HomeStaticFailureEvent with the message.
                eventBus.post(new HomeStaticFailureEvent(errorMessage));

            }

            @Override
            public void handleSuccess(JSONObject response, long notConnectedErro1r) {
                Log.logger.debug(TAG, "inAppUpdateInfo: onSuccess ");
                // The full body is mapped onto HomeStaticData, and the same instance is returned
                // on every getStaticData() call.
                final HomeStaticData homeStaticData = new Gson().fromJson(response.toString(), HomeStaticData.class);
                eventBus.post(new IHomeStaticDataEngineSuccessEvent() {
                    @org.jetbrains.annotations.Nullable
                    @Override
                    public HomeStaticData getStaticData() {
                        return homeStaticData;
                    }

                    @org.jetbrains.annotations.Nullable
                    @Override
                    public String getUserId() {
                        return lang;
                    }
                });
            }
        };
        httpCall.enqueue(jsonHttpCallBack);
    }

    /**
     * Asks appBaseUrl for the recommended and deprecated app versions for a user; a success
     * persists them, mirrors them into the app config and then posts InAppUpdateInfoSuccessEvent.
     */
    @Override
    public void loadRecommendedVersion(String userId) {
        Log.logger.debug(TAG, "inAppUpdateInfo");
        DashboardRestInterface dashboardRestInterface = ServiceGenerator.createService(DashboardRestInterface.class, ServerAddresses.appBaseUrl);
        HttpCall<JSONObject> httpCall = dashboardRestInterface.fetchRecommendedVersion(ServerAddresses.appUpdateApiVersion, userId);
        BaseJsonHttpCallBack jsonHttpCallBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject errorResponse, final String errorMessage) {
                Log.logger.debug(TAG, "inAppUpdateInfo: onEmptyData ");
            }

            @Override
            public void handleFailure(final String errorMessage, JSONObject errorResponse) {
                Log.logger.debug(TAG, "inAppUpdateInfo: onError " + errorMessage);
            }

            @Override
            public void handleSuccess(JSONObject response, long notConnectedErro1r) {
                Log.logger.debug(TAG, "inAppUpdateInfo: onSuccess ");
                final InAppUpdateInfo inAppUpdateInfo = new Gson().fromJson(response.toString(), InAppUpdateInfo.class);

                // The same Date instance feeds both the stored check time and
                // appConfig.inAppUpdateLastCheckTime, so the two always agree.
                SavePref pref = new SavePref();
                Date date = new Date();
                // Each value goes through its own editor and commit(), which writes synchronously,
                // so all three values are stored before appConfig is touched and before the event
                // is posted.
                SharedPreferences.Editor checkTimeEditor = pref.preferences.edit();
                checkTimeEditor.putLong("inAppUpdateLastCheckTime", date.getTime());
                checkTimeEditor.commit();
                SharedPreferences.Editor recommendedEditor = pref.preferences.edit();
                recommendedEditor.putString("recommandedVersion", inAppUpdateInfo.getRecommendedVersion());
                recommendedEditor.commit();
                SharedPreferences.Editor deprecatedEditor = pref.preferences.edit();
                deprecatedEditor.putString("lastCheckDeprecatedVersion", inAppUpdateInfo.getDeprecatedVersion());
                deprecatedEditor.commit();
                // appConfig is updated after the stored copies and before the event, so
                // subscribers that read appConfig on the event already see the new versions and
                // check time.
                AppController.getInstance().appConfig.lastCheckDeprecatedVersion = inAppUpdateInfo.getDeprecatedVersion();
                AppController.getInstance().appConfig.recommendedVersion = inAppUpdateInfo.getRecommendedVersion();
                AppController.getInstance().appConfig.inAppUpdateLastCheckTime = date.getTime();

                // Posted last, after both the preferences and appConfig hold the new values.
                eventBus.post(new InAppUpdateInfoSuccessEvent(inAppUpdateInfo));
            }
        };
        httpCall.enqueue(jsonHttpCallBack);
    }

    /**
     * Same request and parsing as loadActivityFeed, but results go to IMEFeedSuccessEngineEvent
     * and IMeFeedFailureEngineEvent, letting subscribers tell a refresh from an initial load.
     */
    @Override
    public void refreshActivityFeed(FeedRequest feedRequest) {
        Log.logger.debug(TAG, "getActivityFeed");
        DashboardRestInterface dashboardRestInterface = ServiceGenerator.createService(DashboardRestInterface.class, ServerAddresses.appBaseUrl);
        // As in loadActivityFeed, only the new request's date is divided by 1000; the caller's
        // object is not modified here.
        FeedRequest sendRequest = new FeedRequest(feedRequest);
        if (feedRequest.getDate() != null) {
            sendRequest.setDate(feedRequest.getDate() / 1000);
        }
        HttpCall<JSONObject> httpCall = dashboardRestInterface.fetchActivityCards(ServerAddresses.feedApiVersion, sendRequest);
        BaseJsonHttpCallBack jsonHttpCallBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject errorResponse, final String errorMessage) {
                Log.logger.debug(TAG, "getActivityFeed: onEmptyData ");
                eventBus.post(new IMEFeedSuccessEngineEvent() {
                    @Override
                    public List<Feed> getFeeds() {
                        return new ArrayList<>();
                    }
                });
            }

            @Override
            public void handleFailure(final String errorMessage, JSONObject errorResponse) {
                Log.logger.debug(TAG, "getActivityFeed: onError " + errorMessage);
                eventBus.post(new IMeFeedFailureEngineEvent() {
                    @Override
                    public String getMessage() {
                        return errorMessage;
                    }
                });
            }

            @Override
            public void handleSuccess(JSONObject response, long notConnectedErro1r) {
                List<Feed> cards = null;
                Long dayCount = null;
                Long timezoneActivity = null;
                if (response != null) {
                    try {
                        // Unlike loadActivityFeed, "data" is read without a has() check: a missing
                        // key throws, the catch skips "current_time" and "current_day_id", and the
                        // result is an empty list with no first-card stamping.
                        JSONArray cardArray = response.getJSONArray("data");
                        Type list = new TypeToken<List<Feed>>() {
                        }.getType();
                        cards = new Gson().fromJson(cardArray.toString(), list);
                        if (response.has("current_time")) {
                            timezoneActivity = response.getLong("current_time");
                        }
                        if (response.has("current_day_id")) {
                            dayCount = response.getLong("current_day_id");
                        }
                    } catch (JSONException e) {
                        Log.logger.error(TAG, e.getMessage(), e);
                    }
                }
                final List<Feed> nextCards = cards == null ? new ArrayList<>() : cards;

                // The first card, if it is an EDUCATION card, gets the day id and time, either of
                // which may be null when its key was missing.
                if (!nextCards.isEmpty()) {
                    Feed firstFeed = nextCards.get(0);
                    if (SelriVoConstant.CardType.EDUCATION.toString().equals(firstFeed.getCardType())) {
                        firstFeed.setUpdatedDayId(dayCount);
                        firstFeed.setStatusActionTime(timezoneActivity);
                    }
                }
                eventBus.post(new IMEFeedSuccessEngineEvent() {
                    @Override
                    public List<Feed> getFeeds() {
                        return nextCards;
                    }
                });
            }
        };
        AuthStatusFilter authStatusFilter = filterFactory.getAuthStatusFilter();
        jsonHttpCallBack.filters.add(authStatusFilter);
        httpCall.enqueue(jsonHttpCallBack);
    }

    /**
     * Loads spotlight widget data; fcmRegionCode is not sent to fetchSpotlightWidget and only
     * returns through the events' getOccupancyStatus().
     */
    @Override
    public void loadWidgetData(String lang, String businessUnitId, String oldestActivityId, String fcmRegionCode, String platform, String type) {
        DashboardRestInterface dashboardRestInterface = ServiceGenerator.createService(DashboardRestInterface.class, ServerAddresses.appBaseUrl);
        HttpCall<JSONObject> httpCall = dashboardRestInterface.fetchSpotlightWidget(ServerAddresses.homePath, businessUnitId, lang, type, platform, oldestActivityId);
        BaseJsonHttpCallBack jsonHttpCallBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject errorResponse, final String errorMessage) {
                Log.logger.debug(TAG, "getWidgetData: onEmptyData ");
                eventBus.post(new IWidgetDataSuccessEngineEvent() {
                    @Override
                    public WidgetData getWidgetData() {
                        return null;
                    }

                    @Override
                    public @NotNull
                    String getFlatId() {
                        return oldestActivityId;
                    }

                    @Override
                    public @NotNull
                    String getSocietyId() {
                        return lang;
                    }

                    @Override
                    public String getOccupancyStatus() {
                        return fcmRegionCode;
                    }
                });
            }

            @Override
            public void handleFailure(final String errorMessage, JSONObject errorResponse) {
                Log.logger.debug(TAG, "getWidgetData: onError " + errorMessage);
                // Failures are reported through ILaunchPadFailedEngineEvent, so widget failures
                // reach the subscribers of that event type.
                eventBus.post(new ILaunchPadFailedEngineEvent() {
                    @Override
                    public String getErrorMessage() {
                        return errorMessage;
                    }
                });
            }

            @Override
            public void handleSuccess(JSONObject response, long notConnectedErro1r) {
                Log.logger.debug(TAG, "getWidgetData: onSuccess ");
                // Left null for a null response; the success event then carries null widget data.
                WidgetData nextWidgetData1 = null;
                if (response != null) {
                    Gson gson = new Gson();
                    String responseStr = response.toString();
                    nextWidgetData1 = gson.fromJson(responseStr, WidgetData.class);
                }
                final WidgetData nextWidgetData = nextWidgetData1;
                eventBus.post(new IWidgetDataSuccessEngineEvent() {
                    @Override
                    public WidgetData getWidgetData() {
                        return nextWidgetData;
                    }

                    @Override
                    public @NotNull
                    String getFlatId() {
                        return oldestActivityId;
                    }

                    @Override
                    public @NotNull
                    String getSocietyId() {
                        return lang;
                    }

                    @Override
                    public String getOccupancyStatus() {
                        return fcmRegionCode;
                    }
                });
            }
        };
        AuthStatusFilter authStatusFilter = filterFactory.getAuthStatusFilter();
        jsonHttpCallBack.filters.add(authStatusFilter);
        httpCall.enqueue(jsonHttpCallBack);
    }

    /**
     * Fetches the combined unread chat and missed-call count for the signed-in user and posts
     * IUnreadChatCountAndMissedCallsEngineSuccess only when the server reports status "0".
     */
    @Override
    public void loadUnreadChatCount(String businessUnitId) {

        String userId = null;
        // TextUtils.isEmpty treats null and "" alike, so a missing profile or a blank user id both
        // leave userId null.
        if (AppController.getInstance().userProfile != null && !TextUtils.isEmpty(AppController.getInstance().userProfile.getUserid()))
            userId = AppController.getInstance().userProfile.getUserid();
        // Without a user id the method returns before any request is made, and no event is posted.
        if(TextUtils.isEmpty(userId))
            return;

        // The same prefixed id is used as the "username" header and in the request body; for
        // example user id "42" becomes "rapp42".
        String xUserId = "rapp" + userId;
        // This call uses a fixed base address and API version "v1" instead of ServerAddresses
        // values, so the environment settings used elsewhere do not affect it.
        DashboardRestInterface dashboardRestInterface = ServiceGenerator.createService(DashboardRestInterface.class, "https://me-ins.example");
        Map<String, String> header = new HashMap<>();
        header.put("username", xUserId);
        HttpCall<JSONObject> msgAllowedHttpCall = dashboardRestInterface.fetchChatAndMissedCallsCount(header, "v1", new ChatAndMissedCallsCountRequest(xUserId));
        BaseJsonHttpCallBack jsonHttpCallBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject errorResponse, final String errorMessage) {
                Log.logger.debug(TAG, "getTotalUnreadChatCount: onEmptyData ");
            }

            @Override
            public void handleFailure(final String errorMessage, JSONObject errorResponse) {
                Log.logger.debug(TAG, "getTotalUnreadChatCount: onError " + errorMessage);
            }

            @Override
            public void handleSuccess(JSONObject response, long notConnectedErro1r) {
                if (response != null) {
                    Log.logger.debug(TAG, "getTotalUnreadChatCount: onSuccess " + response);
                    Gson gson = new Gson();
                    String responseString = response.toString();
                    ChatCountApiResponse chatCountApiResponse = gson.fromJson(responseString, ChatCountApiResponse.class);
                    // The count is posted only when es equals the string "0"; "0".equals also
                    // handles a null es without throwing, and any other value drops the result
                    // silently.
                    if ("0".equals(chatCountApiResponse.getEs())) {
                        Log.logger.debug(TAG, "getTotalUnreadChatCount: onSuccess: " + chatCountApiResponse.getData());
                        // The cast gives the lambda its target type, which works because the
                        // interface has a single abstract method returning the count data.
                        eventBus.post((IUnreadChatCountAndMissedCallsEngineSuccess) () -> chatCountApiResponse.getData());
                    }
                }
            }
        };
        AuthStatusFilter authStatusFilter = filterFactory.getAuthStatusFilter();
        jsonHttpCallBack.filters.add(authStatusFilter);
        msgAllowedHttpCall.enqueue(jsonHttpCallBack);
    }

    /**
     * Loads one home section described by the request's user, flat, society and widget type,
     * answering with ISectionHSSuccessEngineEvent or SectionHsErrorEvent.
     */
    @Override
    public void loadHomeSection(final SectionHSRequest request) {
        DashboardRestInterface dashboardRestInterface = ServiceGenerator.createService(DashboardRestInterface.class, ServerAddresses.appBaseUrl);
        HttpCall<JSONObject> httpCall = dashboardRestInterface.fetchSection(ServerAddresses.homePath, request.getUserId(), request.getFlatId(), request.getSocietyId(), request.getWidgetType());
        BaseJsonHttpCallBack jsonHttpCallBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleServerError(JSONObject errorResponse, final String errorMessage) {
                // A server error posts a success whose SectionData has no categories and a null
                // expiry, keyed by the requested flat id.
                Log.logger.debug(TAG, "getCommerceAndPayments: onEmptyData ");
                eventBus.post(new ISectionHSSuccessEngineEvent() {
                    @Override
                    public @org.jetbrains.annotations.Nullable
                    SectionData getSectionData() {
                        return new SectionData(new ArrayList<>(), request.getFlatId(),null);
                    }

                    @Override
                    public @NotNull
                    String getFlatId() {
                        return request.getFlatId();
                    }
                });
            }

            @Override
            public void handleFailure(final String errorMessage, JSONObject errorResponse) {
                Log.logger.debug(TAG, "getCommerceAndPayments: onError " + errorMessage);
                // Failures post the concrete SectionHsErrorEvent with the message.
                eventBus.post(new SectionHsErrorEvent(errorMessage));
            }

            @Override
            public void handleSuccess(JSONObject response, long notConnectedErro1r) {
                // A null response posts nothing at all, unlike the server-error path, which posts
                // an empty section.
                if(response != null) {
                    ArrayList<SectionCategoryData> categories = null;
                    String expiresBy = null;
                    try {
                        // When "expires_by" is absent the expiry stays null, and the "data" parse
                        // below still runs.
                        expiresBy = response.has("expires_by") ? response.getString("expires_by") : null;
                        // Both keys are optional: a missing "expires_by" gives a null expiry and a
                        // missing "data" gives no categories; if "data" parsing throws, an expiry
                        // already read is kept.
                        if (response.has("data")) {
                            JSONArray cardArray = response.getJSONArray("data");
                            Type list = new TypeToken<List<SectionCategoryData>>() {
                            }.getType();
                            categories = new Gson().fromJson(cardArray.toString(), list);
                        }
                    } catch (JSONException e){
                        Log.logger.error(TAG, e.getMessage(), e);
                    }
                    // A missing or unreadable "data" array becomes an empty list, so the section
                    // never carries null categories.
                    final ArrayList<SectionCategoryData> categoriesFinal = (categories == null ? new ArrayList<>() : categories);
                    final String expiresByFinal = (expiresBy == null ? null : expiresBy);

                    eventBus.post(new ISectionHSSuccessEngineEvent() {
                        @Override
                        public @org.jetbrains.annotations.Nullable
                        SectionData getSectionData() {
                            // A new SectionData is built on every getSectionData() call, so
                            // repeated calls return distinct objects over the same category list.
                            return new SectionData(categoriesFinal,request.getFlatId(), expiresByFinal);
                        }

                        @Override
                        public @NotNull
                        String getFlatId() {
                            return request.getFlatId();
                        }
                    });
                }
            }
        };
        AuthStatusFilter authStatusFilter = filterFactory.getAuthStatusFilter();
        jsonHttpCallBack.filters.add(authStatusFilter);
        httpCall.enqueue(jsonHttpCallBack);
    }

}

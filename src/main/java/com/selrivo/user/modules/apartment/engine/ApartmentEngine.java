/*
 * Sends apartment and community requests to a REST service and reports every outcome by posting
 * events on an event bus, never by returning values. Each request method builds an
 * ApartmentRestInterface service, makes an HttpCall, and attaches a BaseJsonHttpCallBack whose
 * three handlers turn success, server error and failure into events. It then adds the auth status
 * filter and enqueues the call. onStart must run first, because it sets eventBus and
 * filterFactory, and every request path dereferences both. The only state shared between calls is
 * the emergencyContacts list, which getEmergencyContacts fills and later reuses when a request
 * fails.
 */
package com.selrivo.user.modules.apartment.engine;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.selrivo.user.modules.apartment.entity.CallResident;
import com.selrivo.user.modules.apartment.entity.CommunityCategoryData;
import com.selrivo.user.modules.apartment.entity.CommunityItem;
import com.selrivo.user.modules.apartment.entity.ContactDetails;
import com.selrivo.user.modules.apartment.entity.DeleteContactFailure;
import com.selrivo.user.modules.apartment.entity.DeleteContactSuccess;
import com.selrivo.user.modules.apartment.entity.EmergencyContacts;
import com.selrivo.user.modules.apartment.entity.FlatApartmentPojo;
import com.selrivo.user.modules.apartment.entity.SaveContactDataReq;
import com.selrivo.user.modules.apartment.entity.SaveContactSuccess;
import com.selrivo.user.modules.apartment.entity.SaveLikeImpressionFailure;
import com.selrivo.user.modules.apartment.entity.SaveLikeImpressionSuccess;
import com.selrivo.user.modules.apartment.entity.SecurityGuard;
import com.selrivo.user.modules.apartment.entity.SocietyHelpListCategory;
import com.selrivo.user.modules.apartment.entity.SocietyHelpListCategoryPojo;
import com.selrivo.user.modules.apartment.entity.SocietyHelpListData;
import com.selrivo.user.modules.apartment.entity.SocietyInfoPojo;
import com.selrivo.user.modules.apartment.entity.SuggestedCategoryHelpList;
import com.selrivo.user.modules.apartment.events.engine.GetCommunityDataV2EngineEvents;
import com.selrivo.user.modules.apartment.events.engine.ICallResidentEngineFailureEvent;
import com.selrivo.user.modules.apartment.events.engine.ICallResidentEngineSuccessEvent;
import com.selrivo.user.modules.apartment.events.engine.IGetCommunityDataFailureEngine;
import com.selrivo.user.modules.apartment.events.engine.IGetCommunityDataSuccessEngine;
import com.selrivo.user.modules.apartment.events.engine.IGetEmergencyContactsListEngineFailureEvent;
import com.selrivo.user.modules.apartment.events.engine.IGetEmergencyContactsListEngineSuccessEvent;
import com.selrivo.user.modules.apartment.events.engine.IGetManagementCommitteeListEngineFailureEvent;
import com.selrivo.user.modules.apartment.events.engine.IGetManagementCommitteeListEngineSuccessEvent;
import com.selrivo.user.modules.apartment.events.engine.IGetResDirCatalogListEngineFailureEvent;
import com.selrivo.user.modules.apartment.events.engine.IGetResDirCatalogListEngineSuccessEvent;
import com.selrivo.user.modules.apartment.events.engine.IGetResidentDetailEngineFailureEvent;
import com.selrivo.user.modules.apartment.events.engine.IGetResidentDetailEngineSuccessEvent;
import com.selrivo.user.modules.apartment.events.engine.IOptInEngineFailureEvent;
import com.selrivo.user.modules.apartment.events.engine.IOptInEngineSuccessEvent;
import com.selrivo.user.modules.apartment.events.engine.ISecurityGuardsEngineEvents;
import com.selrivo.user.modules.apartment.events.engine.SocietyInfoCenterEngineEvents;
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

import app.apartment.events.SecurityGuardsFailureEvent;
import app.apartment.events.SecurityGuardsSuccessEvent;
import app.apartment.events.SocietyHelpCategoryFailureEvent;
import app.apartment.events.SocietyHelpCategorySuccessEvent;
import app.apartment.events.SocietyHelpEmptyCategoryEvent;
import app.text.AppHelpers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IApartmentEngine with fire-and-forget methods. Each public call returns at once, and
 * its result arrives later as an event. Listeners must therefore subscribe on the bus for the
 * event types each method posts, and these types differ between the success, empty and error
 * paths.
 */
public class ApartmentEngine implements IApartmentEngine {

  /**
   * Null until onStart assigns the shared instance. Every callback posts to it, so a response
   * handled before onStart would throw a NullPointerException.
   */
  public IEventbus eventBus;
  /**
   * Starts empty. Each successful getEmergencyContacts replaces it with a new list, and its
   * failure handler reads it back as a fallback. It is not keyed by flat, so it holds whichever
   * flat loaded last, and its items keep the flat id stamped when they were loaded.
   */
  public List<EmergencyContacts> emergencyContacts = new ArrayList<>();
  /**
   * Set in onStart. Every request method takes an AuthStatusFilter from it and adds that filter to
   * its callback before enqueueing.
   */
  public IFilterFactory filterFactory;

  /**
   * Wraps the three arguments in one SaveContactDataReq and sends them as the request body. On
   * success it posts ISaveContactSuccesssEngineEvent with the parsed response. A server error
   * posts a failure event with a fixed busy-server text, and a transport failure posts the failure
   * event with the error string.
   */
  @Override public void saveContactDetails(String userId,
      final String flatID, ContactDetails contactDetails) {

    SaveContactDataReq saveContactReq =
        new SaveContactDataReq(userId, flatID, contactDetails);

    // A new service proxy is built for each call. No service is kept in a field, so each method's
    // request is independent of the others.
    ApartmentRestInterface apartmentService =
        ServiceGenerator.createService(ApartmentRestInterface.class, ServerAddresses.APP_BASE_URL);
    HttpCall<JSONObject> call =
        apartmentService.saveContact(ServerAddresses.VERSION_A, saveContactReq);
    // The anonymous callback captures eventBus through the enclosing instance. It reads the field
    // when a handler runs, not when the callback is created.
    BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
      @Override public void handleSuccess(@Nullable JSONObject jsonObject, long serverTimeInMs) {
        SaveContactSuccess saveContactDetail = null;
        Log.instance.debug("ApartmentEngine", "saveContact onSuccess");
        Gson gson = new Gson();
        // The whole top-level response object is mapped onto SaveContactSuccess. Fields come from
        // the matching top-level keys, and keys with no matching field are ignored by Gson.
        saveContactDetail = gson.fromJson(jsonObject.toString(), SaveContactSuccess.class);

        // A final copy is needed for capture by the anonymous event.
        final SaveContactSuccess saveContactSuccess = saveContactDetail;

        eventBus.post(new SocietyInfoCenterEngineEvents.ISaveContactSuccesssEngineEvent() {
          @Nullable @Override public SaveContactSuccess saveContact() {
            return saveContactSuccess;
          }
        });
      }

      // Both the response and the server's message are ignored here. The failure event always
      // carries the same fixed text, so listeners cannot tell one server error from another.
      @Override public void handleServerError(JSONObject response, String message) {
        Log.instance.debug("ApartmentEngine", "updateContact onEmptyData");
        eventBus.post(new SocietyInfoCenterEngineEvents.ISaveContactFailureEngineEvent() {
          @NotNull @Override public String saveContactFailure() {
            return "Northwind servers are busy, please wait for a moment and try again.";
          }
        });
      }

      // The error string is copied into a final local so the anonymous event can return it after
      // this method has finished.
      @Override public void handleFailure(String error, JSONObject response) {
        final String errorMessage = error;
        Log.instance.debug("ApartmentEngine", AppHelpers.concatTwoStrings("saveContact onError ",
            errorMessage));
        eventBus.post(new SocietyInfoCenterEngineEvents.ISaveContactFailureEngineEvent() {
          @NotNull @Override public String saveContactFailure() {
            return errorMessage;
          }
        });
      }
    };
    // The filter is added before enqueue, so it is already in the callback's list before the call
    // can complete.
    AuthStatusFilter authFilter = filterFactory.getAuthStatusFilter();
    callBack.filters.add(authFilter);
    call.enqueue(callBack);
  }

  /**
   * Delegates to postOnDeleteContact, which builds the request and posts the delete events.
   */
  @Override public void deleteContact(String userId, String flatID,
      final String contactId) {
    postOnDeleteContact(userId, flatID, contactId);
  }

  /**
   * Fetches the suggested contact categories for the user and flat. Only the success path posts an
   * event. A server error or a transport failure just logs, so a listener waiting on
   * ISuggestedCategoriesSuccessEngineEvent gets nothing in those cases.
   */
  @Override public void getSuggestedCategories(String userId, String flatID) {
    Log.instance.debug("ApartmentEngine", "getSuggestedCategories");

    ApartmentRestInterface apartmentService =
        ServiceGenerator.createService(ApartmentRestInterface.class, ServerAddresses.APP_BASE_URL);
    HttpCall<JSONObject> call =
        apartmentService.getContactCategories(ServerAddresses.VERSION_A, userId, flatID);

    BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {

      @Override public void handleSuccess(@Nullable JSONObject jsonObject, long serverTimeInMs) {
        Log.instance.debug("ApartmentEngine", "getSuggestedCategories Success");
        List<SocietyHelpListCategory> categoryList = null;
        try {
          // If the key is absent, categoryList stays null, and the event wraps a null list rather
          // than an empty one.
          if (jsonObject.has("categories")) {
            JSONArray categoryJSON = jsonObject.getJSONArray("categories");
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic type
            // List<SocietyHelpListCategory> at runtime. Gson then builds SocietyHelpListCategory
            // objects instead of generic maps.
            Type type = new TypeToken<List<SocietyHelpListCategory>>() {
            }.getType();
            categoryList = gson.fromJson(categoryJSON.toString(), type);
          }

          final SuggestedCategoryHelpList suggestedCategoryHelpList =
              new SuggestedCategoryHelpList((ArrayList<SocietyHelpListCategory>) categoryList);
          eventBus.post(new SocietyInfoCenterEngineEvents.ISuggestedCategoriesSuccessEngineEvent() {
            @Nullable @Override public SuggestedCategoryHelpList getSuggestedCategory() {
              return suggestedCategoryHelpList;
            }
          });
        } catch (JSONException ex) {
          eventBus.post(new SocietyInfoCenterEngineEvents.ISuggestedCategoriesSuccessEngineEvent() {
            @Nullable @Override public SuggestedCategoryHelpList getSuggestedCategory() {
              return new SuggestedCategoryHelpList(new ArrayList<SocietyHelpListCategory>());
            }
          });
        }
      }

      // Logs only. Compare getCommunityDataV2, which posts a failure event on this path.
      @Override public void handleServerError(JSONObject response, String message) {
        Log.instance.debug("ApartmentEngine", "getSuggestedCategories : onEmptyData ");
      }

      @Override public void handleFailure(String error, JSONObject response) {
        Log.instance.debug("ApartmentEngine", AppHelpers.concatTwoStrings("getSuggestedCategories Error ",
            error));
      }
    };
    AuthStatusFilter authFilter = filterFactory.getAuthStatusFilter();
    callBack.filters.add(authFilter);
    call.enqueue(callBack);
  }

    /**
     * Posts userid, flatid and version "4" to postCommunityData. It reads the community_info array
     * into CommunityCategoryData objects, stamps each with the requested flat, and posts them
     * together with that flat id. A null response body posts nothing at all.
     */
    @Override
    public void getCommunityDataV2(String userId, final String flatID) {
        Log.instance.debug("ApartmentEngine", "getCommunityDataV2");

        ApartmentRestInterface apartmentService =
                ServiceGenerator.createService(ApartmentRestInterface.class, ServerAddresses.APP_BASE_URL);
        // buildJsonObject pairs the arguments as key, value, key, value. The version property is
        // added after it, so the body has three keys.
        JsonObject reqBody = AppHelpers.buildJsonObject("userid", userId, "flatid", flatID);
        reqBody.addProperty("version", "4");
        HttpCall<JSONObject> call = apartmentService.postCommunityData(ServerAddresses.VERSION_A, reqBody);

        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleSuccess(@Nullable JSONObject jsonObject, long serverTimeInMs) {

                Log.instance.debug("ApartmentEngine", "getCommunityDataV2 onSuccess");
                List<CommunityCategoryData> categoryList = null;
                // With a null body no event of any kind is posted, so a listener waiting on this
                // request sees no reply.
                if (jsonObject != null) {
                    try {
                        if (jsonObject.has("community_info")) {
                            JSONArray buildingJSON = jsonObject.getJSONArray("community_info");
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<CommunityCategoryData>>() {
                            }.getType();
                            categoryList = gson.fromJson(buildingJSON.toString(), type);
                        }
                    } catch (JSONException ex) {
                        // A parse error is logged at error level, and the code carries on to the
                        // empty-list fallback below.
                        Log.instance.error("ApartmentEngine", ex.getMessage(), ex);
                    }

                    // A missing key or a parse error leaves the list null. Replacing it with an
                    // empty list keeps the loop and the posted event free of nulls.
                    if (categoryList == null) {
                        categoryList = new ArrayList<CommunityCategoryData>();
                    }
                    // Each category records the flat it was loaded for. A listener receiving
                    // results for several flats can then tell them apart per item, as well as
                    // through getFlatId.
                    for (CommunityCategoryData communityCategoryData : categoryList) {
                        communityCategoryData.setFlatID(flatID);
                    }
                    final List<CommunityCategoryData> contactsCategories = categoryList;
                    eventBus.post(new GetCommunityDataV2EngineEvents.IGetCommunityDataSuccessEngine() {
                        @Nullable
                        @Override
                        public List<CommunityCategoryData> getCommunityCategoryData() {
                            return contactsCategories;
                        }

                        // Echoes the flat id from the request rather than anything read from the
                        // response.
                        @Override
                        public String getFlatId() {
                            return flatID;
                        }

                    });
                }
            }

            // A server error is reported as a failure with fixed text. getCommunityData, by
            // contrast, posts an empty success on the same path.
            @Override
            public void handleServerError(JSONObject response, String message) {
                Log.instance.debug("ApartmentEngine", "getCommunityData onEmptyData");
                eventBus.post(new GetCommunityDataV2EngineEvents.IGetCommunityDataFailureEngine() {
                    @Override
                    public String getMessage() {
                        return "Northwind servers are busy, please wait for a moment and try again.";
                    }
                });
            }

            @Override
            public void handleFailure(String error, JSONObject response) {
                final String errorMessage = error;
                Log.instance.debug("ApartmentEngine", AppHelpers.concatTwoStrings("getCommunityData onError ",
                        errorMessage));
                eventBus.post(new GetCommunityDataV2EngineEvents.IGetCommunityDataFailureEngine() {
                    @Override
                    public String getMessage() {
                        return errorMessage;
                    }
                });
            }
        };
        AuthStatusFilter authFilter = filterFactory.getAuthStatusFilter();
        callBack.filters.add(authFilter);
        call.enqueue(callBack);
    }

  /**
   * Sends the like flag with userid and flatid in the body, and passes id to
   * updateContactRecommendation separately from the body. position and isLike are not sent for
   * their own sake; the failure paths put them into SaveLikeImpressionFailure so a listener can
   * tell which item and which state the failed request was for.
   */
  @Override public void saveLikeImpression(String userId,
      String flatId, final boolean isLike, final String id,
      final int position) {


    ApartmentRestInterface apartmentService =
        ServiceGenerator.createService(ApartmentRestInterface.class, ServerAddresses.APP_BASE_URL);

    JsonObject reqBody = AppHelpers.buildJsonObject("userid", userId, "flatid", flatId);
    // addProperty with a boolean writes a JSON boolean, not the string "true" or "false".
    reqBody.addProperty("like", isLike);

    HttpCall<JSONObject> call = apartmentService.updateContactRecommendation(ServerAddresses
        .VERSION_A, id, reqBody);

    BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
      @Override public void handleSuccess(@Nullable JSONObject jsonObject, long serverTimeInMs) {
        Log.instance.debug("ApartmentEngine", "onSaveLikeImpression onSuccess");

        Gson gson = new Gson();
        // The full response body is mapped onto SaveLikeImpressionSuccess. The success event does
        // not carry id or position, only what the server returned.
        final SaveLikeImpressionSuccess saveLikeImpression =
            gson.fromJson(jsonObject.toString(), SaveLikeImpressionSuccess.class);

        eventBus.post(new SocietyInfoCenterEngineEvents.ISaveLikeImpressionSuccessEngineEvent() {
          @Nullable @Override public SaveLikeImpressionSuccess saveLikeImpression() {
            return saveLikeImpression;
          }
        });
      }

      @Override public void handleServerError(JSONObject response, String message) {
        Log.instance.debug("ApartmentEngine", "onSaveLikeImpression onEmptyData");
        eventBus.post(new SocietyInfoCenterEngineEvents.ISaveLikeImpressionFailureEngineEvent() {
          @NotNull @Override
          public SaveLikeImpressionFailure saveLikeImpressionFailure() {
            // The request's id, position and isLike are echoed back with the fixed busy-server
            // text.
            return new SaveLikeImpressionFailure("Northwind servers are busy, please wait for a moment and try again.", id, position, isLike);
          }
        });
      }

      @Override public void handleFailure(String error, JSONObject response) {
        final String errorMessage = error;
        Log.instance.debug("ApartmentEngine", AppHelpers.concatTwoStrings("onSaveLikeImpression onError ",
            errorMessage));
        eventBus.post(new SocietyInfoCenterEngineEvents.ISaveLikeImpressionFailureEngineEvent() {
          @NotNull @Override public SaveLikeImpressionFailure saveLikeImpressionFailure() {
            // Same echo as the server-error path, but with the transport error message.
            return new SaveLikeImpressionFailure(errorMessage, id, position, isLike);
          }
        });
      }
    };

    AuthStatusFilter authFilter = filterFactory.getAuthStatusFilter();
    callBack.filters.add(authFilter);
    call.enqueue(callBack);
  }

  /**
   * Posts a call request from srcFlatId to destFlatId. The body holds userid, flatid, call_flatid,
   * and callType under the key societyid, callIndex under the key rid, uid, and version "1". On
   * success it posts the parsed CallResident.
   */
  @Override public void callResident(String userId, String srcFlatId,
      String destFlatId, String callType, String callIndex,
      String uid) {

    Log.instance.debug("ApartmentEngine", "callResident2R");

    ApartmentRestInterface apartmentService =
        ServiceGenerator.createService(ApartmentRestInterface.class, ServerAddresses.APP_BASE_URL);

    JsonObject reqBody = AppHelpers.buildJsonObject("userid", userId, "flatid", srcFlatId);
    reqBody.addProperty("call_flatid", destFlatId);
    // The value stored under societyid is the callType argument. The body keys do not match the
    // parameter names, so change both together.
    reqBody.addProperty("societyid", callType);
    reqBody.addProperty("rid", callIndex);
    reqBody.addProperty("uid", uid);
    reqBody.addProperty("version", "1");

    HttpCall<JSONObject> call = apartmentService.postCallInfo(ServerAddresses.VERSION_A, reqBody);

    BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
      @Override public void handleSuccess(@Nullable JSONObject jsonObject, long serverTimeInMs) {
        Log.instance.debug("ApartmentEngine", "callResident2R onSuccess");

        CallResident callResident = null;
        // A null body skips parsing, and the success event then carries a null CallResident rather
        // than a failure.
        if (jsonObject != null) {
          Gson gson = new Gson();
          callResident = gson.fromJson(jsonObject.toString(), CallResident.class);
        }

        // Copied into a final local so the anonymous event can capture it. The original local is
        // reassigned above, so it cannot be captured itself.
        final CallResident finalCallResident = callResident;
        eventBus.post(new ICallResidentEngineSuccessEvent() {
          @Override public CallResident callResident() {
            return finalCallResident;
          }
        });
      }

      @Override public void handleServerError(JSONObject response, String message) {
        Log.instance.debug("ApartmentEngine", "callResident2R onEmptyData");
        eventBus.post(new ICallResidentEngineFailureEvent() {
          @Override public String getMessage() {
            return "Northwind servers are busy, please wait for a moment and try again.";
          }
        });
      }

      @Override public void handleFailure(String error, JSONObject response) {
        final String errorMessage = error;
        Log.instance.debug("ApartmentEngine", AppHelpers.concatTwoStrings("callResident2R onError ",
            errorMessage));
        eventBus.post(new ICallResidentEngineFailureEvent() {
          @Override public String getMessage() {
            return errorMessage;
          }
        });
      }
    };

    AuthStatusFilter authFilter = filterFactory.getAuthStatusFilter();
    callBack.filters.add(authFilter);
    call.enqueue(callBack);
  }

  /**
   * Queries residents using the user id and active flat from the profile, plus buildingId,
   * searchText and the literal 2. The flats array becomes FlatApartmentPojo objects. A null body,
   * a missing key and a parse error all post an empty success; only a transport failure posts the
   * failure event.
   */
  @Override public void getResidentDetail(UserProfile userProfile, String buildingId,
      String searchText) {

    Log.instance.debug("ApartmentEngine", "getResDetail");

    ApartmentRestInterface apartmentService =
        ServiceGenerator.createService(ApartmentRestInterface.class, ServerAddresses.APP_BASE_URL);
    // userProfile is dereferenced at once, so a null profile throws before any request is made.
    HttpCall<JSONObject> call = apartmentService.getResidentInfo(ServerAddresses.VERSION_A,
        userProfile.getUserid(), userProfile.getActiveFlat(), buildingId, searchText, 2);

    BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
      @Override public void handleSuccess(@Nullable JSONObject jsonObject, long serverTimeInMs) {
        Log.instance.debug("ApartmentEngine", "getResDetail: onSuccess ");
        List<FlatApartmentPojo> resDetail = null;
        if (jsonObject != null) {
          try {
            if (jsonObject.has("flats")) {
              JSONArray buildingJSON = jsonObject.getJSONArray("flats");
              Gson gson = new Gson();
              Type type = new TypeToken<List<FlatApartmentPojo>>() {
              }.getType();
              resDetail = gson.fromJson(buildingJSON.toString(), type);
            }
          } catch (JSONException ex) {
            // Parse problems are logged as warnings and end in the empty-list success below. The
            // caller does not see them as a failure.
            Log.instance.warn("ApartmentEngine", ex.getMessage(), ex);
          }
        }

        // Normalised to an empty list so that listeners always get a non-null list on the success
        // event.
        if (resDetail == null) {
          resDetail = new ArrayList<>();
        }
        final List<FlatApartmentPojo> resDir = resDetail;
        eventBus.post(new IGetResidentDetailEngineSuccessEvent() {
          @Override public List<FlatApartmentPojo> getResidentDetail() {
            return resDir;
          }
        });
      }

      // A server error is reported as success with an empty list. To a listener it looks the same
      // as a search that matched no flats.
      @Override public void handleServerError(JSONObject response, String message) {
        Log.instance.debug("ApartmentEngine", "getResDetail: onEmptyData ");
        eventBus.post(new IGetResidentDetailEngineSuccessEvent() {
          @Override public List<FlatApartmentPojo> getResidentDetail() {
            return new ArrayList<>();
          }
        });
      }

      @Override public void handleFailure(String error, JSONObject response) {
        final String errorMessage = error;
        Log.instance.debug("ApartmentEngine", AppHelpers.concatTwoStrings("getResDetail: onError ",
            errorMessage));
        eventBus.post(new IGetResidentDetailEngineFailureEvent() {
          @Override public String getMessage() {
            return errorMessage;
          }
        });
      }
    };

    AuthStatusFilter authFilter = filterFactory.getAuthStatusFilter();
    callBack.filters.add(authFilter);
    call.enqueue(callBack);
  }

  /**
   * Posts userid, flatid and version "4" to postCommunityInfo. It parses two arrays from the
   * reply, community_tiles and quick_action_community_tiles, each on its own, and tags their items
   * with the flat and an item type. It then posts both lists in one event. A null body posts
   * nothing.
   */
  @Override
  public void getCommunityData(String userId, final String flatId) {
    Log.instance.debug("ApartmentEngine", "getCommunityData");

    ApartmentRestInterface apartmentService =
        ServiceGenerator.createService(ApartmentRestInterface.class, ServerAddresses.APP_BASE_URL);
    JsonObject reqBody = AppHelpers.buildJsonObject("userid", userId, "flatid", flatId);
    reqBody.addProperty("version", "4");
    HttpCall<JSONObject> call = apartmentService.postCommunityInfo(ServerAddresses.VERSION_A, reqBody);

    BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
      @Override public void handleSuccess(@Nullable JSONObject jsonObject, long serverTimeInMs) {

        Log.instance.debug("ApartmentEngine", "getCommunityData onSuccess");
        // Both lists start null, and each falls back to an empty list on its own. A reply with
        // only one array still posts that array's items.
        List<CommunityItem> CommunityItemList = null;
        List<CommunityItem> quickActionCategoryList = null;

        if (jsonObject != null) {
          try {
            if (jsonObject.has("community_tiles")) {
              JSONArray communityItemListJSON = jsonObject.getJSONArray("community_tiles");
              Gson gson = new Gson();
              Type type = new TypeToken<List<CommunityItem>>() {
              }.getType();
              CommunityItemList = gson.fromJson(communityItemListJSON.toString(), type);
            }
          } catch (JSONException ex) {
            Log.instance.error("ApartmentEngine", ex.getMessage(), ex);
          }

          if (CommunityItemList == null) {
            CommunityItemList = new ArrayList<CommunityItem>();
          }
          // Every tile from community_tiles is tagged "community". The quick-action tiles below
          // get "quickActions", so a consumer that merges the lists can still tell the two kinds
          // apart.
          for (CommunityItem pojo : CommunityItemList) {
            pojo.setFlatId(flatId);
            pojo.setItemType("community");
          }

          // A separate try block means a bad quick-action array cannot discard tiles already
          // parsed from community_tiles.
          try {
            // A key that is present but holds JSON null is treated like a missing key. It falls
            // straight to the empty list instead of raising a JSONException that would be logged
            // as an error.
            if (jsonObject.has("quick_action_community_tiles")
                && !jsonObject.isNull("quick_action_community_tiles")) {
              JSONArray quickActionItemList = jsonObject.getJSONArray("quick_action_community_tiles");
              Gson gson = new Gson();
              Type type = new TypeToken<List<CommunityItem>>() {
              }.getType();
              quickActionCategoryList = gson.fromJson(quickActionItemList.toString(), type);
            }
          } catch (JSONException ex) {
            Log.instance.error("ApartmentEngine", ex.getMessage(), ex);
          }
          if (quickActionCategoryList == null) {
            quickActionCategoryList = new ArrayList<CommunityItem>();
          }

          for (CommunityItem pojo : quickActionCategoryList) {
            pojo.setFlatId(flatId);
            pojo.setItemType("quickActions");
          }
          final List<CommunityItem> finalCommunityItems = CommunityItemList;
          final List<CommunityItem> finalQuickActionItemList = quickActionCategoryList;
          eventBus.post(new IGetCommunityDataSuccessEngine() {
            @Override public List<CommunityItem> getCommunities() {
              return finalCommunityItems;
            }

            @Override public String getFlatId() {
              return flatId;
            }

            @Override public List<CommunityItem> getQuickActionCommunities() {
              return finalQuickActionItemList;
            }
          });
        }
      }

      // A server error posts a success with two empty lists and the requested flat id. Only a
      // transport failure reaches IGetCommunityDataFailureEngine.
      @Override public void handleServerError(JSONObject response, String message) {
        Log.instance.debug("ApartmentEngine", "getCommunityData onEmptyData");

        eventBus.post(new IGetCommunityDataSuccessEngine() {
          @Override public List<CommunityItem> getCommunities() {
            return new ArrayList<CommunityItem>();
          }

          @Override public String getFlatId() {
            return flatId;
          }

          @Override public List<CommunityItem> getQuickActionCommunities() {
            return new ArrayList<CommunityItem>();
          }
        });
      }

      @Override public void handleFailure(String error, JSONObject response) {
        final String errorMessage = error;
        Log.instance.debug("ApartmentEngine", AppHelpers.concatTwoStrings("getCommunityData onError ",
            errorMessage));
        eventBus.post(new IGetCommunityDataFailureEngine() {
          @Override public String getMessage() {
            return errorMessage;
          }
        });
      }
    };
    AuthStatusFilter authFilter = filterFactory.getAuthStatusFilter();
    callBack.filters.add(authFilter);
    call.enqueue(callBack);
  }

  /**
   * Requests society info for the user, flat and society, passing null for the fourth argument of
   * getSocietyInfo. The whole body is parsed into SocietyInfoPojo. Success is posted only when
   * that object and its buildings are non-null.
   */
  @Override
  public void getResDirCatalog(String userId, String
      flatId, String societyId) {

    Log.instance.debug("ApartmentEngine", "getResDirCatalog");

    ApartmentRestInterface apartmentService =
        ServiceGenerator.createService(ApartmentRestInterface.class, ServerAddresses.APP_BASE_URL);
    HttpCall<JSONObject> call =
        apartmentService.getSocietyInfo(ServerAddresses.VERSION_A, userId, flatId, null, societyId);

    BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {

      @Override public void handleSuccess(@Nullable JSONObject jsonObject, long serverTimeInMs) {
        Log.instance.debug("ApartmentEngine", "getResDirCatalog: onSuccess ");
        SocietyInfoPojo resDirCatalog = null;
        if (jsonObject != null) {
          Gson gson = new Gson();
          resDirCatalog = gson.fromJson(jsonObject.toString(), SocietyInfoPojo.class);
        }

        // Example: a reply of {} parses to a SocietyInfoPojo whose buildings are null. That takes
        // this branch and posts the fixed-text failure, not a success.
        if (resDirCatalog == null || resDirCatalog.getBuildings() == null) {
          eventBus.post(new IGetResDirCatalogListEngineFailureEvent() {
            @Override public String getMessage() {
              return "Northwind servers are busy, please wait for a moment and try again.";
            }
          });
        } else {
          final SocietyInfoPojo finalResDirCatalog = resDirCatalog;
          eventBus.post(new IGetResDirCatalogListEngineSuccessEvent() {
            @Override public SocietyInfoPojo getSocietyInfoPogo() {
              return finalResDirCatalog;
            }
          });
        }
      }

      // Posts a success carrying a newly constructed SocietyInfoPojo. This path skips the
      // buildings check made in handleSuccess, so listeners may receive a catalog without
      // buildings.
      @Override public void handleServerError(JSONObject response, String message) {
        Log.instance.debug("ApartmentEngine", "getResDirCatalog: onEmptyData ");
        eventBus.post(new IGetResDirCatalogListEngineSuccessEvent() {
          @Override public SocietyInfoPojo getSocietyInfoPogo() {
            return new SocietyInfoPojo();
          }
        });
      }

      @Override public void handleFailure(String error, JSONObject response) {
        final String errorMessage = error;
        Log.instance.debug("ApartmentEngine", AppHelpers.concatTwoStrings("getResDirCatalog: onError ",
            errorMessage));
        eventBus.post(new IGetResDirCatalogListEngineFailureEvent() {
          @Override public String getMessage() {
            return errorMessage;
          }
        });
      }
    };
    AuthStatusFilter authFilter = filterFactory.getAuthStatusFilter();
    callBack.filters.add(authFilter);
    call.enqueue(callBack);
  }

    /**
     * Fetches contacts of type "R" through getContacts and posts them as the management committee
     * list. Unlike getEmergencyContacts, it does not stamp a flat id on items and does not touch
     * the shared cache.
     */
    @Override
    public void getManagementCommittee(String userId, final String flatID) {
        Log.instance.debug("ApartmentEngine", "getManagementCommittee");

        ApartmentRestInterface apartmentService =
                ServiceGenerator.createService(ApartmentRestInterface.class, ServerAddresses.APP_BASE_URL);
        HttpCall<JSONObject> call = apartmentService.getContacts(ServerAddresses.VERSION_A, userId, flatID, "R");

        BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
            @Override
            public void handleSuccess(@Nullable JSONObject jsonObject, long serverTimeInMs) {
                Log.instance.debug("ApartmentEngine", "getManagementCommittee: onSuccess ");
                // This local shadows the emergencyContacts field, so this method never changes the
                // cached list.
                List<EmergencyContacts> emergencyContacts = null;
                if (jsonObject != null) {
                    try {
                        // getJSONArray throws JSONException when contacts is missing or not an
                        // array. The catch below then turns that into an empty list.
                        JSONArray contactArray = jsonObject.getJSONArray("contacts");
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<EmergencyContacts>>() {
                        }.getType();
                        emergencyContacts = gson.fromJson(contactArray.toString(), type);
                    } catch (JSONException ex) {
                        Log.instance.warn("ApartmentEngine", ex.getMessage(), ex);
                    }
                }
                if (emergencyContacts == null) {
                    emergencyContacts = new ArrayList<>();
                }
                final List<EmergencyContacts> managementList = emergencyContacts;
                eventBus.post(new IGetManagementCommitteeListEngineSuccessEvent() {
                    @Override
                    public List<EmergencyContacts> getManagementCommittee() {
                        return managementList;
                    }
                });
            }

            // A server error posts an empty success list. The log tag names emergency contacts
            // although this is the committee request.
            @Override
            public void handleServerError(JSONObject response, String message) {
                Log.instance.debug("ApartmentEngine", "getEmergencyContacts: onEmptyData ");
                eventBus.post(new IGetManagementCommitteeListEngineSuccessEvent() {
                    @Override
                    public List<EmergencyContacts> getManagementCommittee() {
                        return new ArrayList<>();
                    }
                });
            }

            @Override
            public void handleFailure(String error, JSONObject response) {
                final String errorMessage = error;
                Log.instance.debug("ApartmentEngine", AppHelpers.concatTwoStrings("getManagementCommittee: onError ",
                        errorMessage));
                eventBus.post(new IGetManagementCommitteeListEngineFailureEvent() {
                    @Override
                    public String getMessage() {
                        return errorMessage;
                    }
                });
            }
        };
        AuthStatusFilter authFilter = filterFactory.getAuthStatusFilter();
        callBack.filters.add(authFilter);
        call.enqueue(callBack);
    }

  /**
   * Posts societyid and opted_in together with userid and flatid. On success it posts a fixed
   * confirmation chosen by the optedIn flag. The response body itself is not read.
   */
  @Override public void postOptCall(String userId, String flatId,
      String societyId, boolean optedIn) {

    Log.instance.debug("ApartmentEngine", "optInInterCom");

    ApartmentRestInterface apartmentService =
        ServiceGenerator.createService(ApartmentRestInterface.class, ServerAddresses.APP_BASE_URL);

    JsonObject reqBody = AppHelpers.buildJsonObject("userid", userId, "flatid", flatId);
    reqBody.addProperty("societyid", societyId);
    reqBody.addProperty("opted_in", optedIn);

    HttpCall<JSONObject> call = apartmentService.postOptCall(ServerAddresses.VERSION_A, reqBody);

    BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
      @Override public void handleSuccess(@Nullable JSONObject jsonObject, long serverTimeInMs) {
        Log.instance.debug("ApartmentEngine", "optInInterCom onSuccess");

        eventBus.post(new IOptInEngineSuccessEvent() {
          @Override public String getMassage() {
            // optedIn is effectively final, so the anonymous class may capture it. For example,
            // true yields "Opted In Successfully" and false yields "Opted out Successfully".
            if (optedIn) {
              return "Opted In Successfully";
            } else {
              return "Opted out Successfully";
            }
          }
        });
      }

      @Override public void handleServerError(JSONObject response, String message) {
        Log.instance.debug("ApartmentEngine", "optInInterCom onEmptyData");
        final CallResident defaultCallResident = new CallResident();
        // The failure event carries fixed busy-server text. The server's message argument is not
        // forwarded.
        eventBus.post(new IOptInEngineFailureEvent() {
          @Override public String getMessage() {
            return "Northwind servers are busy, please wait for a moment and try again.";
          }
        });
      }

      @Override public void handleFailure(String error, JSONObject response) {
        final String errorMessage = error;
        Log.instance.debug("ApartmentEngine", AppHelpers.concatTwoStrings("optInInterCom onError ",
            errorMessage));
        eventBus.post(new IOptInEngineFailureEvent() {
          @Override public String getMessage() {
            return errorMessage;
          }
        });
      }
    };

    AuthStatusFilter authFilter = filterFactory.getAuthStatusFilter();
    callBack.filters.add(authFilter);
    call.enqueue(callBack);
  }

  /**
   * Fetches contacts of type "E" for the flat, stamps each with flatID, caches the list in the
   * emergencyContacts field, and posts it with the flat id. On a transport failure it reposts the
   * cached list if one exists, so the order of successful calls decides what the fallback returns.
   */
  @Override public void getEmergencyContacts(String userId, final String flatID) {

    Log.instance.debug("ApartmentEngine", "getEmergencyContacts");

    ApartmentRestInterface apartmentService =
        ServiceGenerator.createService(ApartmentRestInterface.class, ServerAddresses.APP_BASE_URL);
    HttpCall<JSONObject> call = apartmentService.getContacts(ServerAddresses.VERSION_A, userId,
        flatID, "E");
    BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
      @Override public void handleSuccess(@Nullable JSONObject jsonObject, long serverTimeInMs) {
        Log.instance.debug("ApartmentEngine", "getEmergencyContacts: onSuccess ");
        List<EmergencyContacts> emergencyContacts = null;
        if (jsonObject != null) {
          try {
            // A missing contacts key throws JSONException. The catch logs a warning and the code
            // continues to the empty-list path, which still overwrites the cache.
            JSONArray contactArray = jsonObject.getJSONArray("contacts");
            Gson gson = new Gson();
            Type type = new TypeToken<List<EmergencyContacts>>() {
            }.getType();
            emergencyContacts = gson.fromJson(contactArray.toString(), type);
          } catch (JSONException ex) {
            Log.instance.warn("ApartmentEngine", ex.getMessage(), ex);
          }
        }
        if (emergencyContacts == null) {
          emergencyContacts = new ArrayList<>();
        }
        for (EmergencyContacts emergencyItem : emergencyContacts) {
          emergencyItem.setFlatId(flatID);
        }
        // The field is replaced, not merged. A success that returns an empty list also empties the
        // cache, so a later failure would then post the failure event.
        ApartmentEngine.this.emergencyContacts = emergencyContacts;
        final List<EmergencyContacts> contactsForFlat = emergencyContacts;
        eventBus.post(new IGetEmergencyContactsListEngineSuccessEvent() {
          @Override public List<EmergencyContacts> getEmergencyContacts() {
            // This returns the list captured here for this flat, so a later successful call that
            // replaces the field does not change what this already-posted event returns.
            return contactsForFlat;
          }

          @Override public String getFlatId() {
            return flatID;
          }
        });
      }

      // A server error posts an empty list but leaves the cached field unchanged. A later
      // transport failure can therefore still fall back to the earlier contacts.
      @Override public void handleServerError(JSONObject response, String message) {
        Log.instance.debug("ApartmentEngine", "getEmergencyContacts: onEmptyData ");

        eventBus.post(new IGetEmergencyContactsListEngineSuccessEvent() {
          @Override public List<EmergencyContacts> getEmergencyContacts() {
            return new ArrayList<EmergencyContacts>();
          }

          @Override public String getFlatId() {
            return flatID;
          }
        });
      }

      @Override public void handleFailure(String error, JSONObject response) {
        final String errorMessage = error;
        Log.instance.debug("ApartmentEngine", AppHelpers.concatTwoStrings("getEmergencyContacts: onError ",
            errorMessage));
        // Fall back to the last loaded contacts when the request fails.
        if (emergencyContacts.size() > 0) {
          // This event reads the field when asked, not when posted, so a newer success may change
          // what it returns. Example: contacts cached for flat A, then a request for flat B fails;
          // the event reports flat B but returns A's contacts, each still stamped with flat A.
          eventBus.post(new IGetEmergencyContactsListEngineSuccessEvent() {
            @Override public List<EmergencyContacts> getEmergencyContacts() {
              return ApartmentEngine.this.emergencyContacts;
            }

            @Override public String getFlatId() {
              return flatID;
            }
          });
        } else {
          // The failure event is posted only when nothing is cached. That means before any
          // successful load, or after a success that returned no contacts.
          eventBus.post(new IGetEmergencyContactsListEngineFailureEvent() {
            @Override public String getMessage() {
              return errorMessage;
            }
          });
        }
      }
    };
    AuthStatusFilter authFilter = filterFactory.getAuthStatusFilter();
    callBack.filters.add(authFilter);
    call.enqueue(callBack);
  }

  /**
   * Delegates to postGetHelpList, which posts the help-list events.
   */
  @Override public void getSocietyInfoCenterData(String userId, final String flatID) {
    postGetHelpList(userId, flatID);
  }

  /**
   * Delegates to getSecurityGuardsList, which posts the guard-list events.
   */
  @Override public void getSecurityGuards(String userId,
      final String flatID) {
    getSecurityGuardsList(userId, flatID);
  }

  /**
   * Wires the engine to the shared event bus and filter factory singletons. It must run before any
   * request method, since the request paths dereference filterFactory and the callbacks
   * dereference eventBus.
   */
  @Override public void onStart() {
    Log.instance.debug("ApartmentEngine", "onStart");
    BusinessExecutor businessExecutor = BusinessExecutor.instance;
    // Assigned from the singleton, so all engines that use this instance post on the same bus.
    this.eventBus = EventbusImpl.instance;
    this.filterFactory = FilterFactory.instance;
  }

  /**
   * Requests the help-centre contact list and parses the whole reply into SocietyHelpListData. It
   * posts SocietyHelpCategorySuccessEvent or SocietyHelpEmptyCategoryEvent depending on the es
   * value. A server error posts ISocietyInfoCategoryListSuccessEngineEvent instead, so listeners
   * need all of these types plus the failure event.
   */
  private void postGetHelpList(String userId, String flatId) {

    Log.instance.debug("ApartmentEngine", "getSocietyInfoCenterData onSuccess");

    ApartmentRestInterface apartmentService =
        ServiceGenerator.createService(ApartmentRestInterface.class, ServerAddresses.APP_BASE_URL);
    HttpCall<JSONObject> call = apartmentService.getCenterContact(ServerAddresses.VERSION_A, userId, flatId);

    BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {

      @Override public void handleSuccess(@Nullable JSONObject jsonObject, long serverTimeInMs) {
        Log.instance.debug("ApartmentEngine", "getSocietyInfoCenterData onSuccess");

        final SocietyHelpListData societyHelpListCategory =
            new Gson().fromJson(jsonObject.toString(), SocietyHelpListData.class);
        // The constant is written first, so a null es goes to the else branch rather than
        // throwing.
        if("0".equals(societyHelpListCategory.getEs())) {
          // Builds a new SocietyHelpListData from the parsed list alone. The event gets only the
          // list, not the other fields parsed from the reply.
          SocietyHelpListData societyHelpListData = new SocietyHelpListData(societyHelpListCategory.getSocietyHelpListData());
          eventBus.post(new SocietyHelpCategorySuccessEvent(societyHelpListData));
        }
        else{
          // The empty-category outcome is a single shared INSTANCE, so every such post delivers
          // the same object.
          eventBus.post(SocietyHelpEmptyCategoryEvent.INSTANCE);
        }
      }

      // Posts an event of a different type from handleSuccess, carrying a SocietyHelpListData
      // built around a new empty list.
      @Override public void handleServerError(JSONObject response, String message) {
        Log.instance.debug("ApartmentEngine", "getSocietyHelpListCategory onEmptyData");

        ArrayList<SocietyHelpListCategoryPojo> societyHelpListCategoryPojoArrayList =
            new ArrayList<>();
        final SocietyHelpListData societyHelpListCategory =
                new SocietyHelpListData(societyHelpListCategoryPojoArrayList);
        eventBus.post(new SocietyInfoCenterEngineEvents.ISocietyInfoCategoryListSuccessEngineEvent() {
          @Nullable @Override public SocietyHelpListData getSocietyHelpListCategory() {
            return societyHelpListCategory;
          }
        });
      }

      @Override public void handleFailure(String error, JSONObject response) {
        final String errorMessage = error;
        Log.instance.debug("ApartmentEngine", AppHelpers.concatTwoStrings("getSocietyHelpListCategory onError ",
            errorMessage));
        // Forwards the raw error string in a class-based failure event, not an anonymous interface
        // event.
        eventBus.post(new SocietyHelpCategoryFailureEvent(error));
      }
    };

    AuthStatusFilter authFilter = filterFactory.getAuthStatusFilter();
    callBack.filters.add(authFilter);
    call.enqueue(callBack);
  }

  /**
   * Fetches guards for the user and flat and reads the data array into SecurityGuard objects. A
   * null body, a missing key or a parse error all give an empty list. Success posts
   * SecurityGuardsSuccessEvent, but a server error posts ISecurityGuardsSuccessEngineEvent, a
   * different type.
   */
  private void getSecurityGuardsList(String userId, String flatId) {

    Log.instance.debug("ApartmentEngine", "getSecurityGuards");

    ApartmentRestInterface apartmentService =
        ServiceGenerator.createService(ApartmentRestInterface.class, ServerAddresses.APP_BASE_URL);
    HttpCall<JSONObject> call = apartmentService.getGuardInfo(ServerAddresses.VERSION_A, userId, flatId);

    BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {
      @Override public void handleSuccess(@Nullable JSONObject jsonObject, long serverTimeInMs) {
        Log.instance.debug("ApartmentEngine", "getSecurityGuards: onSuccess ");
        List<SecurityGuard> guardList = null;

        if (jsonObject != null) {
          try {
            // getJSONArray throws when data is absent. The catch turns that into the empty list
            // below.
            JSONArray buildingJSON = jsonObject.getJSONArray("data");
            Gson gson = new Gson();
            Type type = new TypeToken<List<SecurityGuard>>() {
            }.getType();
            guardList = gson.fromJson(buildingJSON.toString(), type);
          } catch (JSONException ex) {
            Log.instance.warn("ApartmentEngine", ex.getMessage(), ex);
          }
        }

        if (guardList == null) {
          guardList = new ArrayList<>();
        }

        // The cast relies on Gson producing an ArrayList for a List type, or on the ArrayList
        // fallback just above.
        final ArrayList<SecurityGuard> securityGuards = (ArrayList<SecurityGuard>) guardList;
        eventBus.post(new SecurityGuardsSuccessEvent(securityGuards));
      }

      // The empty result goes out as an anonymous ISecurityGuardsSuccessEngineEvent. Listeners for
      // SecurityGuardsSuccessEvent will not receive it.
      @Override public void handleServerError(JSONObject response, String message) {
        Log.instance.debug("ApartmentEngine", "getEmergencyContacts: onEmptyData ");
        eventBus.post(new ISecurityGuardsEngineEvents.ISecurityGuardsSuccessEngineEvent() {
          @Override public ArrayList<SecurityGuard> getSecurityGuards() {
            return new ArrayList<>();
          }
        });
      }

      @Override public void handleFailure(String error, JSONObject response) {
        Log.instance.debug("ApartmentEngine", AppHelpers.concatTwoStrings("getEmergencyContacts: onError ",
            error));
        // Passes the raw error string to SecurityGuardsFailureEvent. There is no cached fallback
        // here, unlike emergency contacts.
        eventBus.post(new SecurityGuardsFailureEvent(error));
      }
    };

    AuthStatusFilter authFilter = filterFactory.getAuthStatusFilter();
    callBack.filters.add(authFilter);
    call.enqueue(callBack);
  }

  /**
   * Sends userid and flatid in the body, with contactId passed to deleteContact separately. The
   * success event carries the parsed reply tagged with that contact id. Both failure paths wrap
   * their message in DeleteContactFailure.
   */
  private void postOnDeleteContact(String userId, String flatId,
      final String contactId) {
    ApartmentRestInterface apartmentService =
        ServiceGenerator.createService(ApartmentRestInterface.class, ServerAddresses.APP_BASE_URL);
    JsonObject reqBody = AppHelpers.buildJsonObject("userid", userId, "flatid", flatId);
    HttpCall<JSONObject> call = apartmentService.deleteContact(ServerAddresses.VERSION_A, contactId, reqBody);

    BaseJsonHttpCallBack callBack = new BaseJsonHttpCallBack() {

      @Override public void handleSuccess(@Nullable JSONObject jsonObject, long serverTimeInMs) {
        Log.instance.debug("ApartmentEngine", "deleteContact onSuccess");

        final DeleteContactSuccess deleteContactSuccess =
            new Gson().fromJson(jsonObject.toString(), DeleteContactSuccess.class);
        // The contact id comes from the request, not the reply. It is set here so a listener knows
        // which contact was deleted, whatever the server echoes.
        deleteContactSuccess.setContactId(contactId);
        eventBus.post(new SocietyInfoCenterEngineEvents.IDeleteContactSuccessEngineEvent() {
          @Nullable @Override public DeleteContactSuccess deleteContact() {
            return deleteContactSuccess;
          }
        });
      }

      // Unlike the other handlers, this one logs nothing, and it posts only the fixed busy-server
      // text.
      @Override public void handleServerError(JSONObject response, String message) {
        eventBus.post(new SocietyInfoCenterEngineEvents.IDeleteContactFailureEngineEvent() {
          @Nullable @Override public DeleteContactFailure getDeleteContactFailure() {
            return new DeleteContactFailure("Northwind servers are busy, please wait for a moment and try again.");
          }
        });
      }

      @Override public void handleFailure(String error, JSONObject response) {
        final String errorMessage = error;
        Log.instance.debug("ApartmentEngine", AppHelpers.concatTwoStrings("deleteContact onError ",
            errorMessage));
        eventBus.post(new SocietyInfoCenterEngineEvents.IDeleteContactFailureEngineEvent() {
          @Nullable @Override public DeleteContactFailure getDeleteContactFailure() {
            // The transport error string becomes the failure's message. No contact id is attached
            // on either failure path.
            return new DeleteContactFailure(errorMessage);
          }
        });
      }
    };

    AuthStatusFilter authFilter = filterFactory.getAuthStatusFilter();
    callBack.filters.add(authFilter);
    call.enqueue(callBack);
  }

}

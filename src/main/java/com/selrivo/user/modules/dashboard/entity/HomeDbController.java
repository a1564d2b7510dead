/*
 * Caches dashboard data in an ObjectBox store, keyed by flat and, for banners, by society. Each
 * payload object is turned into JSON with Gson and kept as a string in an entity row, beside its
 * keys, a type tag, an occupancy value and an expiry time. Readers query by those keys and turn
 * the JSON back into objects. Home cards, carousel, banners and static data share one box and are
 * told apart by the type string. Visitor, widget (spotlight) and commerce-section rows each have
 * their own box. Store methods delete the matching old rows before writing, so each key and type
 * keeps one row.
 */
package com.selrivo.user.modules.dashboard.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.selrivo.user.common.database.IDatabase;
import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;


import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide singleton reached through getInstance. onStart must be given a BoxStore before any
 * other method runs, since every box field is null until then and a call would throw
 * NullPointerException.
 */
public class HomeDbController implements IHomeDbController, IDatabase {
    private static final String TAG = "HomeDbController";
    /**
     * Holds rows of several kinds told apart by the type column: "CARD_NOTICES_TYPE",
     * "CAROUSEL_TYPE", "ADMIN_CONSOLE_BANNERS", "LOCAL_SERVICES_CONSOLE_BANNERS" and
     * "STATIC_DATA_TYPE". clearAllLaunchPadData also deletes "WIDGET_TYPE" rows from here.
     */
    private Box<HomeDbEntity> homeScreenBoxStore;
    private Box<SpotLightEntity> spotLightBoxStore;
    private Box<VisitorsDataEntity> visitorsDataBoxStore;
    private Box<CommerceAndPaymentsEntity> commerceAndPaymentsDataBox;
    /**
     * Built eagerly when the class loads, before any BoxStore exists.
     */
    private static HomeDbController sInstance = new HomeDbController();

    public static HomeDbController getInstance() {
        return sInstance;
    }

    /**
     * Binds each entity class to its box in the given store. Calling it again with another store
     * rebinds all four fields, so later reads and writes go to the new store.
     */
    @Override
    public void onStart(BoxStore boxStore) {

        Log.INSTANCE.d(TAG, "onStart");
        homeScreenBoxStore = boxStore.boxFor(HomeDbEntity.class);
        commerceAndPaymentsDataBox = boxStore.boxFor(CommerceAndPaymentsEntity.class);
        visitorsDataBoxStore = boxStore.boxFor(VisitorsDataEntity.class);
        spotLightBoxStore = boxStore.boxFor(SpotLightEntity.class);
    }

    /**
     * Replaces the flat's card row. The old row is deleted before the expiry string is parsed, so
     * a non-numeric expires_by throws NumberFormatException and leaves the flat with no card row.
     * An empty or null expiry stores 0. homeScreenData must not be null, because getExpires_by is
     * called on it.
     */
    @Override
    public void storeHomeScreenData(HomeScreenData homeScreenData, String flatId, String societyId, String occupancyType) {
        clearHomeScreenDataOfFlat(flatId);
        String homeScreenDataString = new Gson().toJson(homeScreenData);
        long expiryTime = 0L;
        if (!TextUtils.isEmpty(homeScreenData.getExpires_by())) {
            expiryTime = Long.parseLong(homeScreenData.getExpires_by());
        }
        homeScreenBoxStore.put(new HomeDbEntity(flatId, societyId, "CARD_NOTICES_TYPE", occupancyType, expiryTime, homeScreenDataString));
    }

    /**
     * Clearing runs before the null check, so passing null deletes the society's admin banners and
     * stores nothing. Rows are matched by societyId alone, so a write made for any flat replaces
     * the banner of every other flat in that society. The row keeps the flatId of the latest
     * write.
     */
    @Override
    public void storeAdminBanners(CarouselData carouselData, String flatId, String societyId, String occupancyType) {
        clearAdminBannersOfSociety(societyId);
        if(carouselData == null)return;
        String homeScreenDataString = new Gson().toJson(carouselData);
        long expiryTime = 0L;
        if (!TextUtils.isEmpty(carouselData.getExpires_on())) {
            expiryTime = Long.parseLong(carouselData.getExpires_on());
        }
        homeScreenBoxStore.put(new HomeDbEntity(flatId, societyId, "ADMIN_CONSOLE_BANNERS", occupancyType, expiryTime, homeScreenDataString));
    }

    /**
     * Same flow as the admin banners, under its own type tag. A null carousel only deletes the
     * existing rows.
     */
    @Override
    public void storeLocalServicesBanners(CarouselData carouselData, String flatId, String societyId, String occupancyType) {
        clearLocalServicesBannersOfSociety(societyId);
        if(carouselData == null)return;
        String homeScreenDataString = new Gson().toJson(carouselData);
        long expiryTime = 0L;
        if (!TextUtils.isEmpty(carouselData.getExpires_on())) {
            expiryTime = Long.parseLong(carouselData.getExpires_on());
        }
        homeScreenBoxStore.put(new HomeDbEntity(flatId, societyId, "LOCAL_SERVICES_CONSOLE_BANNERS", occupancyType, expiryTime, homeScreenDataString));
    }


    /**
     * Carousel rows are keyed per flat, not per society. carouselData must not be null, since
     * getExpires_on is called on it. Its expiry parsing behaves as in storeHomeScreenData.
     */
    @Override
    public void storeCarouselData(CarouselData carouselData, String flatId, String societyId, String occupancyType) {
        clearCarouselDataOfFlat(flatId);
        String carouselDataAsString = new Gson().toJson(carouselData);
        long expiryTime = 0L;
        if (!TextUtils.isEmpty(carouselData.getExpires_on())) {
            expiryTime = Long.parseLong(carouselData.getExpires_on());
        }
        homeScreenBoxStore.put(new HomeDbEntity(flatId, societyId, "CAROUSEL_TYPE", occupancyType, expiryTime, carouselDataAsString));
    }

    /**
     * Visitor rows are keyed by the flat and user pair, so two residents of one flat each keep
     * their own row. No expiry is recorded.
     */
    @Override
    public void storeVisitorData(VisitorsData visitorsData, String flatId, String userId) {
        clearVisitorDataOfFlat(flatId, userId);
        String visitorDataAsString = new Gson().toJson(visitorsData);
        visitorsDataBoxStore.put(new VisitorsDataEntity(visitorDataAsString, flatId, userId));
    }

    /**
     * A null static list returns before clearing, so the previous row survives. Otherwise the
     * expiry is the current time plus 1000*60*60*24 = 86,400,000 ms, one day. The int product fits
     * without overflow before it is widened to long.
     */
    @Override
    public void storeHomeStaticData(HomeStaticData homeStaticData, String flatId) {
        if(homeStaticData.getStaticData()==null)
            return;
        clearStaticHomeData(flatId);
        String staticDataString = new Gson().toJson(homeStaticData.getStaticData());
        long expiryTime = System.currentTimeMillis() + (1000 * 60 * 60 * 24);
        // Static rows store empty strings for society and occupancy. hasSameOccupancyStored
        // therefore sees "" for this row.
        homeScreenBoxStore.put(new HomeDbEntity(flatId, "", "STATIC_DATA_TYPE", "", expiryTime, staticDataString));
    }

    /**
     * Runs a property query over the whole home box, across all types. It returns each flatId
     * once, or an empty array when the box is empty.
     */
    @Override
    public String[] getAllFlatIds() {
        Log.INSTANCE.d(TAG, "getAllFlatIds");
        final Query<HomeDbEntity> query = homeScreenBoxStore.query().build();
        return query.property(HomeDbEntity_.flatId).distinct().findStrings();
    }

    /**
     * Returns null when there is no row or it holds no JSON. Gson parse errors are not caught
     * here, so malformed JSON propagates to the caller.
     */
    @Override
    public CarouselData getCarouselDataByFlatId(String flatId) {
        Log.INSTANCE.d(TAG, "getCarouselData");
        QueryBuilder<HomeDbEntity> builder = homeScreenBoxStore.query();
        builder.equal(HomeDbEntity_.flatId, flatId, QueryBuilder.StringOrder.CASE_SENSITIVE);
        builder.equal(HomeDbEntity_.type, "CAROUSEL_TYPE", QueryBuilder.StringOrder.CASE_SENSITIVE);
        HomeDbEntity homeDbEntity = builder.build().findFirst();
        CarouselData carouselData = null;
        if (homeDbEntity != null) {
            if (homeDbEntity.getSerializedData() != null) {
                Gson gson = new Gson();
                carouselData = gson.fromJson(homeDbEntity.getSerializedData(), CarouselData.class);
            }
        }
        return carouselData;
    }

    /**
     * Delegates to the shared society lookup with the local services type tag.
     */
    @Override
    public CarouselData getLocalServicesBanners(String societyId) {
        Log.INSTANCE.d(TAG, "getLocalServicesBanners");
        return getCarouselDataBySocietyId(societyId, "LOCAL_SERVICES_CONSOLE_BANNERS");
    }

    /**
     * Delegates to the shared society lookup with the admin banner type tag.
     */
    @Override
    public CarouselData getAdminBanners(String societyId) {
        Log.INSTANCE.d(TAG, "getAdminBanners");
        return getCarouselDataBySocietyId(societyId, "ADMIN_CONSOLE_BANNERS");
    }

    /**
     * The type is matched case-insensitively here, while the clear methods match it
     * case-sensitively. Only the first matching row is read. If its JSON is null, Gson returns
     * null, so the result is null as well.
     */
    private CarouselData getCarouselDataBySocietyId(String societyId, String bannerType) {
        String logString = AppHelpers.concatTwoStrings("getCarouselDataBySocietyId", societyId);
        Log.INSTANCE.d(TAG, logString);
        CarouselData carouselData = null;
        QueryBuilder<HomeDbEntity> builder = homeScreenBoxStore.query();
        builder.equal(HomeDbEntity_.societyId, societyId, QueryBuilder.StringOrder.CASE_SENSITIVE);
        builder.equal(HomeDbEntity_.type, bannerType, QueryBuilder.StringOrder.CASE_INSENSITIVE);
        HomeDbEntity homeDbEntity = builder.build().findFirst();
        if (homeDbEntity != null) {
            carouselData = new Gson().fromJson(homeDbEntity.getSerializedData(), CarouselData.class);
        }
        return carouselData;
    }

    /**
     * A parse failure is logged and null is returned, so callers cannot tell a corrupt row from a
     * missing one.
     */
    @Override
    public HomeScreenData getHomeScreenData(String flatId) {
        Log.INSTANCE.d(TAG, "getHomeScreenData");
        QueryBuilder<HomeDbEntity> builder = homeScreenBoxStore.query();
        builder.equal(HomeDbEntity_.flatId, flatId, QueryBuilder.StringOrder.CASE_SENSITIVE);
        builder.equal(HomeDbEntity_.type, "CARD_NOTICES_TYPE", QueryBuilder.StringOrder.CASE_SENSITIVE);
        HomeDbEntity homeDbEntity = builder.build().findFirst();
        HomeScreenData homeScreenData = null;
        if (homeDbEntity != null) {
            if (homeDbEntity.getSerializedData() != null) {
                try {
                    Gson gson = new Gson();
                    homeScreenData = gson.fromJson(homeDbEntity.getSerializedData(), HomeScreenData.class);
                }catch (Exception e){
                    Log.INSTANCE.e(TAG, e.getMessage());
                }
            }
        }
        return homeScreenData;
    }

    /**
     * Wraps the stored list together with the row's expiry, so the caller can judge whether it is
     * stale. Any exception from deserializing leaves the result null.
     */
    @Override
    public HomeStaticDbEntity getHomeStaticData(String flatId) {
        Log.INSTANCE.d(TAG, "getHomeStaticData");
        final QueryBuilder<HomeDbEntity> builder = homeScreenBoxStore.query();
        builder.equal(HomeDbEntity_.flatId, flatId, QueryBuilder.StringOrder.CASE_SENSITIVE);
        builder.equal(HomeDbEntity_.type, "STATIC_DATA_TYPE", QueryBuilder.StringOrder.CASE_SENSITIVE);
        HomeDbEntity homeDbEntity = builder.build().findFirst();
        HomeStaticDbEntity homeStaticDbEntity = null;
        if (homeDbEntity != null) {
            if (homeDbEntity.getSerializedData() != null) {
                try {

                Gson gson = new Gson();
                List<StaticData> staticData = new ArrayList<>();
                // This repeats the outer null check. staticData therefore always comes from Gson,
                // and the empty default list is never returned.
                if (homeDbEntity.getSerializedData() != null)
                    staticData = gson.fromJson(homeDbEntity.getSerializedData(), new TypeToken<List<StaticData>>() {
                    }.getType());
                homeStaticDbEntity = new HomeStaticDbEntity(staticData, homeDbEntity.getExpiresOn());
                }catch (Exception e){
                    Log.INSTANCE.e(TAG, e.getMessage());
                }
            }
        }
        return homeStaticDbEntity;
    }


    /**
     * Looks up the single row for this flat and user. It returns null when the row is missing, has
     * no JSON, or fails to parse.
     */
    @Override
    public VisitorsData getVisitorData(String flatId, String userId) {
        Log.INSTANCE.d(TAG, "getHomeScreenData");
        QueryBuilder<VisitorsDataEntity> builder = visitorsDataBoxStore.query();
        builder.equal(VisitorsDataEntity_.flatId, flatId, QueryBuilder.StringOrder.CASE_SENSITIVE);
        builder.equal(VisitorsDataEntity_.userId, userId, QueryBuilder.StringOrder.CASE_SENSITIVE);
        VisitorsDataEntity visitorsDataEntity = builder.build().findFirst();
        VisitorsData visitorsData = null;
        if (visitorsDataEntity != null && visitorsDataEntity.getVisitorData() != null) {
            try {
                Gson gson = new Gson();
                visitorsData = gson.fromJson(visitorsDataEntity.getVisitorData(), VisitorsData.class);
            }catch (Exception e){
                Log.INSTANCE.e(TAG, e.getMessage());
            }
        }
        return visitorsData;
    }

    /**
     * Deletes every home-box row of the flat, whatever its type, including static data. It also
     * deletes the visitor rows of every user in that flat. Spotlight and commerce rows are left
     * untouched.
     */
    @Override
    public void clearForParticularFlat(String flatId) {
        Log.INSTANCE.d(TAG, "clearForParticularFlat");
        QueryBuilder<HomeDbEntity> builder = homeScreenBoxStore.query();
        builder.equal(HomeDbEntity_.flatId, flatId, QueryBuilder.StringOrder.CASE_SENSITIVE);
        List<HomeDbEntity> list = builder.build().find();
        if (list.size() > 0) {
            homeScreenBoxStore.remove(list);
        }

        QueryBuilder<VisitorsDataEntity> visitorsbuilder = visitorsDataBoxStore.query();
        visitorsbuilder.equal(VisitorsDataEntity_.flatId, flatId, QueryBuilder.StringOrder.CASE_SENSITIVE);
        List<VisitorsDataEntity> list1 = visitorsbuilder.build().find();
        if (list1.size() > 0) {
            visitorsDataBoxStore.remove(list1);
        }
    }

    /**
     * Returns true when the flat has no rows. It returns false as soon as any row's occupancy
     * differs from the argument. For example, a stored "OWNER" checked against "TENANT" gives
     * false. A stored null checked against a null argument counts as a match. The flat's static
     * row stores "", so a non-empty argument always yields false whenever a static row exists.
     */
    @Override
    public boolean hasSameOccupancyStored(String flatId, String occupancType) {
        Log.INSTANCE.d(TAG, "hasSameOccupancyStored");
        QueryBuilder<HomeDbEntity> builder = homeScreenBoxStore.query();
        builder.equal(HomeDbEntity_.flatId, flatId, QueryBuilder.StringOrder.CASE_SENSITIVE);
        List<HomeDbEntity> list = builder.build().find();
        boolean res = true;
        if (list.size() > 0) {
            for (HomeDbEntity homeEntity : list) {
                if (homeEntity.getOccupancyType() != null && !homeEntity.getOccupancyType().equals(occupancType)) {
                    res = false;
                    break;
                } else if (homeEntity.getOccupancyType() == null && occupancType != null) {
                    res = false;
                    break;
                }
            }
        }
        return res;
    }

    /**
     * Deletes only the carousel rows of this flat. Banners, which are keyed by society, stay.
     */
    @Override
    public void clearCarouselDataOfFlat(String flatId) {
        QueryBuilder<HomeDbEntity> builder = homeScreenBoxStore.query();
        builder.equal(HomeDbEntity_.flatId, flatId, QueryBuilder.StringOrder.CASE_SENSITIVE);
        builder.equal(HomeDbEntity_.type, "CAROUSEL_TYPE", QueryBuilder.StringOrder.CASE_SENSITIVE);
        List<HomeDbEntity> list = builder.build().find();
        if (list != null && list.size() > 0) {
            Log.INSTANCE.d(TAG, "deleting previous carousel data");
            homeScreenBoxStore.remove(list);
        }
    }

    /**
     * Deletes the local services banners of every flat in the society, because the match uses
     * societyId and type only.
     */
    @Override
    public void clearLocalServicesBannersOfSociety(String societyId){
        QueryBuilder<HomeDbEntity> builder = homeScreenBoxStore.query();
        builder.equal(HomeDbEntity_.societyId, societyId, QueryBuilder.StringOrder.CASE_SENSITIVE);
        builder.equal(HomeDbEntity_.type, "LOCAL_SERVICES_CONSOLE_BANNERS", QueryBuilder.StringOrder.CASE_SENSITIVE);
        List<HomeDbEntity> list = builder.build().find();
        if (list != null && list.size() > 0) {
            Log.INSTANCE.d(TAG, "deleting previous Local Services banners data");
            homeScreenBoxStore.remove(list);
        }
    }

    /**
     * Deletes the admin banners of every flat in the society, because the match uses societyId and
     * type only.
     */
    @Override
    public void clearAdminBannersOfSociety(String societyId){
        QueryBuilder<HomeDbEntity> builder = homeScreenBoxStore.query();
        builder.equal(HomeDbEntity_.societyId, societyId, QueryBuilder.StringOrder.CASE_SENSITIVE);
        builder.equal(HomeDbEntity_.type, "ADMIN_CONSOLE_BANNERS", QueryBuilder.StringOrder.CASE_SENSITIVE);
        List<HomeDbEntity> list = builder.build().find();
        if (list != null && list.size() > 0) {
            Log.INSTANCE.d(TAG, "deleting previous admin banners data");
            homeScreenBoxStore.remove(list);
        }
    }

    /**
     * Deletes the flat's static-data row. storeHomeStaticData calls it only after a non-null
     * payload is confirmed.
     */
    @Override
    public void clearStaticHomeData(String flatId){
        QueryBuilder<HomeDbEntity> builder = homeScreenBoxStore.query();
        builder.equal(HomeDbEntity_.flatId, flatId, QueryBuilder.StringOrder.CASE_SENSITIVE);
        builder.equal(HomeDbEntity_.type, "STATIC_DATA_TYPE", QueryBuilder.StringOrder.CASE_SENSITIVE);
        List<HomeDbEntity> list = builder.build().find();
        if (list.size() > 0) {
            Log.INSTANCE.d(TAG, "deleting previous Static data");
            homeScreenBoxStore.remove(list);
        }
    }

    /**
     * Deletes the flat's card row. storeHomeScreenData calls it before writing the replacement.
     */
    @Override
    public void clearHomeScreenDataOfFlat(String flatId) {
        QueryBuilder<HomeDbEntity> builder = homeScreenBoxStore.query();
        builder.equal(HomeDbEntity_.flatId, flatId, QueryBuilder.StringOrder.CASE_SENSITIVE);
        builder.equal(HomeDbEntity_.type, "CARD_NOTICES_TYPE", QueryBuilder.StringOrder.CASE_SENSITIVE);
        List<HomeDbEntity> list = builder.build().find();
        if (list.size() > 0) {
            Log.INSTANCE.d(TAG, "deleting previous home screen data");
            homeScreenBoxStore.remove(list);
        }

    }

    /**
     * Deletes only the rows for this flat and resident pair. Other residents of the same flat keep
     * their visitor rows.
     */
    @Override
    public void clearVisitorDataOfFlat(String flatId, String residentId) {
        QueryBuilder<VisitorsDataEntity> builder = visitorsDataBoxStore.query();
        builder.equal(VisitorsDataEntity_.flatId, flatId, QueryBuilder.StringOrder.CASE_SENSITIVE);
        builder.equal(VisitorsDataEntity_.userId, residentId, QueryBuilder.StringOrder.CASE_SENSITIVE);
        List<VisitorsDataEntity> list = builder.build().find();
        if (list.size() > 0) {
            Log.INSTANCE.d(TAG, "deleting previous Visitors data");
            visitorsDataBoxStore.remove(list);
        }

    }

    /**
     * Deletes carousel rows for all flats at once. Other types stay.
     */
    @Override
    public void clearAllCarouselData() {
        Log.INSTANCE.d(TAG, "clearAllCarouselData");
        QueryBuilder<HomeDbEntity> builder = homeScreenBoxStore.query();
        builder.equal(HomeDbEntity_.type, "CAROUSEL_TYPE", QueryBuilder.StringOrder.CASE_SENSITIVE);
        List<HomeDbEntity> list = builder.build().find();
        if (list.size() > 0) {
            homeScreenBoxStore.remove(list);
        }
    }


    /**
     * Besides the "WIDGET_TYPE" home rows, this empties the entire spotlight box for every flat.
     */
    @Override
    public void clearAllLaunchPadData() {
        Log.INSTANCE.d(TAG, "clearAllLaunchPadData");
        QueryBuilder<HomeDbEntity> builder = homeScreenBoxStore.query();
        builder.equal(HomeDbEntity_.type, "WIDGET_TYPE", QueryBuilder.StringOrder.CASE_SENSITIVE);
        List<HomeDbEntity> list = builder.build().find();
        if (list.size() > 0) {
            homeScreenBoxStore.remove(list);
        }
        spotLightBoxStore.removeAll();
    }

    /**
     * Empties all four boxes. The box references stay bound, so stores can resume without another
     * onStart.
     */
    @Override
    public void clearAll() {
        Log.INSTANCE.d(TAG, "clearAll");
        homeScreenBoxStore.removeAll();
        visitorsDataBoxStore.removeAll();
        commerceAndPaymentsDataBox.removeAll();
        spotLightBoxStore.removeAll();
    }


    /**
     * Rebuilds one HomeScreenWidget per spotlight row, in query order, and fills only the widget
     * list of WidgetData. It returns null rather than an empty WidgetData when the flat has no
     * rows. Fields stored as "" deserialize to null, because Gson returns null for empty input.
     */
    @Override
    public WidgetData getWidgetData(String flatId) {
        Log.INSTANCE.d(TAG, "getWidgetData");
        QueryBuilder<SpotLightEntity> queryBuilder = spotLightBoxStore.query();
        queryBuilder.equal(SpotLightEntity_.flatId, flatId, QueryBuilder.StringOrder.CASE_SENSITIVE);
        List<SpotLightEntity> list = queryBuilder.build().find();
        if (list != null && list.size() > 0) {
            ArrayList<HomeScreenWidget> widgetsList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                SpotLightEntity spotLightEntity = list.get(i);
                WidgetSpecification specification = new Gson().fromJson(spotLightEntity.getWidgetSpecification(), WidgetSpecification.class);
                WidgetAction action = new Gson().fromJson(spotLightEntity.getWidgetAction(), WidgetAction.class);
                JsonElement payload = new Gson().fromJson(spotLightEntity.getPayload(), JsonElement.class);
                List<SpotLightTrackers> spotLightTrackers = new Gson().fromJson(spotLightEntity.getTrackers(), new TypeToken<List<SpotLightTrackers>>() {
                }.getType());

                HomeScreenWidget homeScreenWidget = new HomeScreenWidget(specification, action, spotLightEntity.getWidgetId(), spotLightEntity.getImpressionTracking(),
                        spotLightTrackers, payload, spotLightEntity.getShouldAnimate(), spotLightEntity.getStartEndAnimation(), spotLightEntity.getViewCount(), spotLightEntity.isNew());
                widgetsList.add(homeScreenWidget);
            }
            WidgetData widgetData = new WidgetData(null, null, null, widgetsList);
            return widgetData;
        }
        return null;
    }

    /**
     * Order matters here. Existing rows are read first so findIsNewValue can carry each widget's
     * new flag over. The new entities are then built, the old rows are cleared, and the new ones
     * are put. A null WidgetData or null list changes nothing. An empty list clears the flat's
     * widgets.
     */
    @Override
    public void storeWidgetData(WidgetData widgetData, String flatId, String societyId, String occupancyType) {
        Log.INSTANCE.d(TAG, "storeWidgetData");
        if (widgetData != null && widgetData.getData() != null) {
            List<SpotLightEntity> spotLightEntities = new ArrayList<>();
            ArrayList<HomeScreenWidget> widgetsList = new ArrayList<>(widgetData.getData());

            QueryBuilder<SpotLightEntity> queryBuilder = spotLightBoxStore.query();
            queryBuilder.equal(SpotLightEntity_.flatId, flatId, QueryBuilder.StringOrder.CASE_SENSITIVE);
            List<SpotLightEntity> existingEntries = queryBuilder.build().find();

            // A flat seen for the first time has nothing to copy, so every widget's new flag
            // starts false. In both branches, the other trailing flags and count reset to false,
            // false and 0 on each store.
            if(existingEntries != null && !existingEntries.isEmpty()){
                for (HomeScreenWidget homeScreenWidget : widgetsList){
                    spotLightEntities.add(new SpotLightEntity(flatId,
                            societyId,
                            Long.valueOf(0),
                            convertObjToString(homeScreenWidget.getWidgetSpecification()),
                            convertObjToString(homeScreenWidget.getWidgetAction()),
                            homeScreenWidget.getWidgetId(),
                            homeScreenWidget.getImpressionTracking(),
                            convertObjToString(homeScreenWidget.getTrackers()),
                            convertObjToString(homeScreenWidget.getPayload()),
                            false, false, 0, Boolean.valueOf(HomeScreenEnumsKt.findIsNewValue(existingEntries, homeScreenWidget.getWidgetId(), flatId))));
                }
            }else{
                for (HomeScreenWidget homeScreenWidget : widgetsList){
                    spotLightEntities.add(new SpotLightEntity(flatId,
                            societyId,
                            Long.valueOf(0),
                            convertObjToString(homeScreenWidget.getWidgetSpecification()),
                            convertObjToString(homeScreenWidget.getWidgetAction()),
                            homeScreenWidget.getWidgetId(),
                            homeScreenWidget.getImpressionTracking(),
                            convertObjToString(homeScreenWidget.getTrackers()),
                            convertObjToString(homeScreenWidget.getPayload()),
                            false, false, 0, Boolean.valueOf(false)));
                }
            }

            // Clearing after the lookup keeps existingEntries usable. Those objects came from the
            // query and remain in memory after their rows are removed.
            clearSpotListDataOfFlat(flatId);
            spotLightBoxStore.put(spotLightEntities);
        }
    }

    /**
     * Changes only the new flag of the first row matching this flat and widget id, then writes
     * that row back. If no row matches, nothing happens.
     */
    @Override
    public void updateWidgetData(HomeScreenWidget homeScreenWidget, String flatId) {
        QueryBuilder<SpotLightEntity> queryBuilder = spotLightBoxStore.query();
        queryBuilder.equal(SpotLightEntity_.flatId, flatId, QueryBuilder.StringOrder.CASE_SENSITIVE);
        queryBuilder.equal(SpotLightEntity_.widgetId, homeScreenWidget.getWidgetId(), QueryBuilder.StringOrder.CASE_SENSITIVE);
        SpotLightEntity entity =  queryBuilder.build().findFirst();
        if(entity != null){
            entity.setNew(homeScreenWidget.isNew());
            spotLightBoxStore.put(entity);
        }
    }

    @Override
    public void clearWidgetDataOfFlat(String flatId) {
        clearSpotListDataOfFlat(flatId);
    }

    /**
     * Removes all spotlight rows of one flat. It is shared by storeWidgetData and
     * clearWidgetDataOfFlat.
     */
    private void clearSpotListDataOfFlat(String flatId) {
        QueryBuilder<SpotLightEntity> builder = spotLightBoxStore.query();
        builder.equal(SpotLightEntity_.flatId, flatId, QueryBuilder.StringOrder.CASE_SENSITIVE);
        List<SpotLightEntity> list = builder.build().find();
        if (list.size() > 0) {
            Log.INSTANCE.d(TAG, "deleting previous widget data");
            spotLightBoxStore.remove(list);
        }
    }

    /**
     * Null becomes an empty string instead of Gson's "null" text. Any other object is serialized
     * to JSON.
     */
    private String convertObjToString(final Object obj){
        if(obj == null)return "";
        Gson gson = new Gson();
        return gson.toJson(obj);
    }

    /**
     * Looks up the old row by the flatId argument and removes only the first match. The new row
     * takes its flatId from the section itself, so the two must agree for later lookups by flatId
     * to find it. section must not be null.
     */
    @Override
    public void storeSectionData(SectionData section, String flatId) {
        QueryBuilder<CommerceAndPaymentsEntity> sectionDataBuilder = commerceAndPaymentsDataBox.query();
        sectionDataBuilder.equal(CommerceAndPaymentsEntity_.flatId, flatId, QueryBuilder.StringOrder.CASE_SENSITIVE);
        CommerceAndPaymentsEntity prevEntity = sectionDataBuilder.build().findFirst();
        if (prevEntity != null) {
            commerceAndPaymentsDataBox.remove(prevEntity);
        }
        String commercesPaymentDataString = new Gson().toJson(section.getSectionCategoryList());
        commerceAndPaymentsDataBox.put(new CommerceAndPaymentsEntity(commercesPaymentDataString, section.getFlatId(), section.getExpiresBy()));
    }

    /**
     * Rebuilds a SectionData from the first row for the flat, or returns null when there is none.
     * A null JSON payload yields an empty category list instead of null.
     */
    @Override
    public SectionData getCommerceAndPayments(String flatId) {
        QueryBuilder<CommerceAndPaymentsEntity> sectionDataBuilder = commerceAndPaymentsDataBox.query();
        sectionDataBuilder.equal(CommerceAndPaymentsEntity_.flatId, flatId, QueryBuilder.StringOrder.CASE_SENSITIVE);
        CommerceAndPaymentsEntity commerceAndPaymentsEntity = sectionDataBuilder.build().findFirst();
        Log.INSTANCE.d(TAG, flatId + " : commerceAndPaymentsEntity: " + commerceAndPaymentsEntity);
        if (commerceAndPaymentsEntity != null) {
            ArrayList<SectionCategoryData> sectionCategories = new ArrayList<>();
            if (commerceAndPaymentsEntity.getCommerceAndPayments() != null)
                sectionCategories = new Gson().fromJson(commerceAndPaymentsEntity.getCommerceAndPayments(), new TypeToken<List<SectionCategoryData>>(){}.getType());
            SectionData section = new SectionData(sectionCategories, commerceAndPaymentsEntity.getFlatId(), commerceAndPaymentsEntity.getExpires_by());
            return section;
        }

        return null;
    }

    /**
     * Removes every commerce row for the flat. An empty result is passed straight to remove.
     */
    @Override
    public void clearSectionDataOfFlat(String flatId) {
        QueryBuilder<CommerceAndPaymentsEntity> builder = commerceAndPaymentsDataBox.query();
        builder.equal(CommerceAndPaymentsEntity_.flatId, flatId, QueryBuilder.StringOrder.CASE_SENSITIVE);
        List<CommerceAndPaymentsEntity> list = builder.build().find();
        commerceAndPaymentsDataBox.remove(list);
    }


}

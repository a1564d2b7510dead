/*
 * Passes ad and lead requests straight through to ApiHelper and adds no logic of its own. Each
 * method hands its arguments over unchanged and in the same order, and returns whatever ApiHelper
 * returns. All calls suspend, so callers must run them inside a coroutine.
 */
package com.selrivo.adsdk.repo

import com.selrivo.adsdk.api.ApiHelper
import com.selrivo.adsdk.pojo.CaptureLead
import java.util.HashMap

/**
 * The return types are inferred from ApiHelper, so any change to a signature there changes them
 * here too.
 */
class MainRepository (val apiHelper: ApiHelper) {
    suspend fun getAds(
        accessKey: String,
        userId: String,
        app_version: String,
        device_type: String,
        society_id: String,
        flatid: String,
        type: String
    ) = apiHelper.getAds(
        accessKey,
        userId,
        app_version,
        device_type,
        society_id,
        flatid,
        type
    )

    /**
     * Extra properties go in as a key-value map, together with the category and location of the
     * placement.
     */
    suspend fun getAllAds(
        accessKey: String,
        propertiesMap: HashMap<String, String>,
        placementCategory : String,
        placementLocation : String
    ) = apiHelper.getAllAds(
        accessKey,
        propertiesMap,
        placementCategory,
        placementLocation
    )
    /**
     * Sends the lead object together with the same kind of properties map that getAllAds uses.
     */
    suspend fun captureLead(
        accessKey: String,
        propertiesMap: HashMap<String, String>,
        captureLead: CaptureLead
    ) = apiHelper.captureLead(accessKey, propertiesMap, captureLead)
}

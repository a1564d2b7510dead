/*
 * Each call builds fresh access-key headers from ApiMainHeadersProvider and hands them, with its
 * inputs, to APIService. getAllAds and captureLead also send SelrivoAdSdk.ENV_VALUE, while getAds
 * passes the user, device, society and flat as separate values. In getAllAds, a key absent from
 * the properties map reaches AdRequest as null.
 */
package com.selrivo.adsdk.api

import com.selrivo.adsdk.SelrivoAdSdk
import com.selrivo.adsdk.network.APIService
import com.selrivo.adsdk.network.ApiMainHeadersProvider
import com.selrivo.adsdk.pojo.AdRequest
import com.selrivo.adsdk.pojo.CaptureLead

/** The ad server's calls, each signed with the user's access key. */
class ApiHelper(private val apiService: APIService) {

    /**
     * Every id and version here comes from the caller, none from the SDK's stored properties.
     */
    suspend fun getAds(
        accessKey: String, userId: String, app_version: String, device_type: String,
        society_id: String, flatid: String, type: String
    ) = apiService.getAds(
        ApiMainHeadersProvider().getAuthenticatedAccessKeyHeaders(accessKey),
        userId, app_version, device_type, society_id, flatid, type
    )

    /** The ads of one placement, for the user, society and flat held in the SDK's properties. */
    suspend fun getAllAds(
        accessKey: String, propertiesMap: HashMap<String, String>, placementCategory: String, placementLocation: String
    ) = apiService.getAdsByPostApi(
        SelrivoAdSdk.ENV_VALUE,
        ApiMainHeadersProvider().getAuthenticatedAccessKeyHeaders(accessKey),
        AdRequest(
            placementCategory, placementLocation, propertiesMap[SelrivoAdSdk.KEY_SOCIETY_ID],
            propertiesMap[SelrivoAdSdk.KEY_USER_ID], propertiesMap[SelrivoAdSdk.KEY_FLAT_ID], SelrivoAdSdk.API_VERSION
        )
    )

    /**
     * The lead body is sent exactly as given.
     */
    suspend fun captureLead(accessKey: String, propertiesMap: HashMap<String, String>, captureLead: CaptureLead) =
        apiService.captureLead(
            SelrivoAdSdk.ENV_VALUE,
            ApiMainHeadersProvider().getAuthenticatedAccessKeyHeaders(accessKey),
            captureLead
        )
}

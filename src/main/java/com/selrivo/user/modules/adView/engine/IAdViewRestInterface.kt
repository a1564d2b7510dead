package com.selrivo.user.modules.adView.engine

import com.selrivo.user.rest.HttpCall
import org.json.JSONObject
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The campaign service: the creative (and its links) behind an ad the user tapped.
 */
interface IAdViewRestInterface {

    @GET("/cmp/{beta}/creatives")
    fun getUrl(
        @Path("beta") beta: String?,
        @Query("creatives_id") creativesId: String?,
        @Query("source") source: String?,
        @Query("userid") userId: String?
    ): HttpCall<JSONObject>
}

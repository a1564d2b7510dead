/*
 * Declares the ad SDK's Retrofit endpoints as suspend calls that return the raw Response, and
 * builds an implementation for a given base URL. Each call takes its headers as a map built
 * elsewhere. The POST calls also take an env path segment, which Retrofit substitutes into the
 * ApiUrls template. The companion also keeps shared mutable values, such as the package name
 * recorded by setUserAppBasicDetails.
 */
package com.selrivo.adsdk.network

import android.content.Context
import com.selrivo.adsdk.database.model.MetricRequest
import com.selrivo.adsdk.pojo.AdRequest
import com.selrivo.adsdk.pojo.AdResponse
import com.selrivo.adsdk.pojo.CaptureLead
import okhttp3.OkHttpClient
import org.json.JSONObject
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface APIService {
    @GET(ApiUrls.GET_ADS)
    suspend fun getAds(
        @HeaderMap map: AuthenticatedAccessKeyHeaders,
        @Query("userid") userId: String,
        @Query("app_version") app_version: String,
        @Query("device_type") device_type: String,
        @Query("society_id") society_id: String,
        @Query("flatid") flatid: String,
        @Query("type") type: String
    ): Response<AdResponse>
    /**
     * With encoded = true, env is inserted as is, so it may carry slashes that form several path
     * segments.
     */
    @POST(ApiUrls.GET_ADS_VIEW_BY_POST_API)
    suspend fun getAdsByPostApi(
        @Path(value = "env", encoded = true) env: String,
        @HeaderMap map: AuthenticatedAccessKeyHeaders,
        @Body adRequest: AdRequest
    ): Response<AdResponse>

    @POST(ApiUrls.CAPTURE_LEAD)
    suspend fun captureLead(
        @Path(value = "env", encoded = true) env: String,
        @HeaderMap map: AuthenticatedAccessKeyHeaders,
        @Body captureLead: CaptureLead
    ): Response<AdResponse>

    // METRICS
    @POST(ApiUrls.SEND_METRICS_URL)
    suspend fun sendMetricData(
        @Path(value = "env", encoded = true) env: String,
        @HeaderMap map: AuthenticatedAccessKeyHeaders,
        @Body jsonObject: MetricRequest?
    ): Response<JSONObject>

    companion object {
        var retrofitService: APIService? = null

        // Each call builds a new OkHttpClient and Retrofit instance. Retrofit requires the base
        // URL to end with a slash and throws otherwise.
        operator fun invoke(url: String): APIService {
            val okkHttpClient = OkHttpClient.Builder()
                .build()

            val retrofit = Retrofit.Builder().client(okkHttpClient)
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            return retrofit.create(APIService::class.java)
        }
        var sAccessToken: String? = null
        var sPkgName: String? = null
        val API_KEY : String = "x"
        var sVersion: String? = null

        // Must run before anything reads sPkgName, which stays null until then.
        fun setUserAppBasicDetails(context: Context) {
            sPkgName = context.packageName
        }
    }
}

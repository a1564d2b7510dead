/*
 * Declares the Retrofit endpoints for search: a universal search, a per-category search with a
 * page offset, and a section lookup by widget type. Each returns an HttpCall of JSONObject, which
 * leaves parsing to the caller.
 */
package com.selrivo.user.modules.search.engine.remoterepo

import com.selrivo.user.rest.HttpCall
import org.json.JSONObject
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ISearchRestApi {
    /**
     * With encoded = true, beta is inserted without URL-escaping, so a value containing slashes
     * stays as several path segments; search_text is likewise sent as given, so callers must
     * encode it themselves.
     */
    @GET("{beta}/universal/search")
    fun searchUniversal(@Path("beta", encoded = true) beta: String?,
                        @Query("userid") userId: String?,
                        @Query("flatid") flatId: String?,
                        @Query("societyid") societyId: String?,
                        @Query("search_text", encoded = true) serchText: String,
                        @Query("ver") ver: String?,
                        @Query("enabled_kairos") enabled_kairos: String?): HttpCall<JSONObject>

    /**
     * Unlike beta, category-id is URL-encoded by Retrofit, and pageOffset is sent as a plain
     * number.
     */
    @GET("{beta}/universal/search/{category-id}")
    fun searchUniversalCategory(@Path("beta", encoded = true) beta: String?,
                                @Path("category-id") categoryId: String,
                                @Query("userid") userId: String?,
                                @Query("flatid") flatId: String?,
                                @Query("societyid") societyId: String?,
                                @Query("search_text", encoded = true) searchText: String,
                                @Query("pageOffset") pageOffset: Long,
                                @Query("ver") ver: String?,
                                @Query("enabled_kairos") enabled_kairos: String?): HttpCall<JSONObject>

    @GET("{beta}/section")
    fun getSection(@Path("beta",encoded = true) beta: String?,
                              @Query("userid") userId: String?,
                              @Query("flatid") flatId: String?,
                              @Query("societyid") societyId: String?,
                              @Query("widget_type") widgetType: String?): HttpCall<JSONObject>

    companion object {}
}

/*
 * Fetches search results, paged category results and popular-search sections from the server, and
 * hands each outcome to a callback supplied by the caller. Each Network method builds an HttpCall
 * through SearchRestApiImpl and passes it to NetworkHandler.request along with two lambdas. The
 * first maps the JSON body to typed objects with Gson. The second receives the resulting Either,
 * forwards it to the callback and logs it. A JSONException during mapping is logged, and the
 * mapper still returns a value.
 */
package com.selrivo.user.modules.search.engine.remoterepo

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selrivo.user.common.base.Either
import com.selrivo.user.common.base.NetworkHandler
import com.selrivo.user.common.exception.EitherLeft
import com.selrivo.user.modules.dashboard.entity.SectionCategoryData
import com.selrivo.user.modules.dashboard.entity.SectionData
import com.selrivo.user.modules.dashboard.entity.SectionHSRequest
import com.selrivo.user.modules.search.entity.Results
import com.selrivo.user.modules.search.entity.SearchResult
import com.selrivo.user.modules.search.entity.request.SearchLoadMoreRequest
import com.selrivo.user.modules.search.entity.request.SearchRequest
import com.selrivo.user.utilities.ServerAddresses
import com.selrivo.user.utilities.logging.Log
import org.json.JSONException
import javax.inject.Inject

/**
 * Contract for the search data source, in which each method delivers its result through the
 * callback rather than a return value.
 */
interface ISearchRepo {

    suspend fun getSearchResults(searchRequest: SearchRequest, function: (Either<EitherLeft, Pair<String,ArrayList<SearchResult>>>) -> Unit): Unit
    suspend fun getSearchLoadMore(searchLoadMoreRequest: SearchLoadMoreRequest, function: (Either<EitherLeft, Pair<String,ArrayList<Results>>>) -> Unit)
    suspend fun getPopularSearch(request: SectionHSRequest, function: (Either<EitherLeft, SectionData>) -> Unit): Unit
    /**
     * Holds no state between calls; each method builds its own request and its own local result
     * variable.
     */
    class Network @Inject constructor(
            private val networkHandler: NetworkHandler,
            private val searchApiImpl: SearchRestApiImpl
    ) : ISearchRepo {
        override suspend fun getSearchResults(searchRequest: SearchRequest, function: (Either<EitherLeft, Pair<String,ArrayList<SearchResult>>>) -> Unit) {
            lateinit var resultData: Either<EitherLeft, Pair<String,ArrayList<SearchResult>>>
            // The fixed "1" fills the ver query and enable_kairo fills enabled_kairos, while
            // homePath becomes the leading path segment.
            val call = searchApiImpl.searchUniversal(ServerAddresses.homePath, searchRequest.userId, searchRequest.flatId, searchRequest.societyId, searchRequest.searchText, "1", searchRequest.enable_kairo)

            networkHandler.request(call, { response ->
                var data = ArrayList<SearchResult>()
                try {
                    // A missing "data" key, or a value that is not an array, leaves data as the
                    // empty list, so a bad body yields an empty result instead of an error.
                    if (response.has("data")) {
                        val listType = object : TypeToken<ArrayList<SearchResult>>() {}.type
                        data = Gson().fromJson(response.getJSONArray("data").toString(), listType)
                    }
                } catch (e: JSONException) {
                    Log.instance.d("ISearchRepo", e.message,e)
                }
                // The query text travels with its results, so the receiver gets them paired with
                // the query that produced them.
                Pair(searchRequest.searchText, data)
            }, {
                // resultData only feeds the log line below, and the callback receives the same
                // value first.
                resultData = it
                function(it)
                Log.instance.i("ISearchRepo", resultData.toString())
            })
        }

        override suspend fun getSearchLoadMore(searchLoadMoreRequest: SearchLoadMoreRequest, function: (Either<EitherLeft, Pair<String, ArrayList<Results>>>) -> Unit) {
            lateinit var resultData: Either<EitherLeft, Pair<String, ArrayList<Results>>>
            // pageOffset selects the page within the category given by categoryId, and as in
            // getSearchResults, ver is the fixed "1".
            val call = searchApiImpl.searchUniversalCategory(ServerAddresses.homePath, searchLoadMoreRequest.categoryId, searchLoadMoreRequest.userId, searchLoadMoreRequest.flatId, searchLoadMoreRequest.societyId, searchLoadMoreRequest.searchText, searchLoadMoreRequest.pageOffset, "1", searchLoadMoreRequest.enable_kairos)
            networkHandler.request(call, { response ->
                var data = ArrayList<Results>()
                try {
                    // Uses the same fallback as getSearchResults: without a readable "data" array,
                    // the page is an empty list of Results.
                    if (response.has("data")) {
                        val listType = object : TypeToken<ArrayList<Results>>() {}.type
                        data = Gson().fromJson(response.getJSONArray("data").toString(), listType)
                    }
                } catch (e: JSONException) {
                    Log.instance.d("ISearchRepo", e.message,e)
                }
                Pair(searchLoadMoreRequest.searchText,data)
            }, {
                resultData = it
                function(it)
                Log.instance.i("ISearchRepo", resultData.toString())
            })
        }

        override suspend fun getPopularSearch(request: SectionHSRequest, function: (Either<EitherLeft, SectionData>) -> Unit) {
            lateinit var resultData: Either<EitherLeft, SectionData>
            val call = searchApiImpl.searchApi.getSection(ServerAddresses.homePath, request.userId, request.flatId, request.societyId, request.widgetType)
            networkHandler.request(call, { result ->
                var data: ArrayList<SectionCategoryData>? = null
                var expiresBy: String? = null
                // When "expires_by" is absent the expiry stays null, and the "data" parse below
                // still runs.
                try {
                    // A JSONException here or in the data parse skips the rest of the block, so
                    // any field not yet read stays null; for example, a non-array "data" still
                    // keeps an expiresBy already read.
                    expiresBy = if (result.has("expires_by")) result.getString("expires_by") else null
                    if (result.has("data")) {
                        val jsonArray = result.getJSONArray("data")
                        val listType = object : TypeToken<ArrayList<SectionCategoryData>>() {}.type
                        data = Gson().fromJson(jsonArray.toString(), listType)
                    }
                } catch (e: JSONException) {
                    Log.instance.d("ISearchRepo", e.message,e)
                }
                // The section is tagged with the request's flatId, and data is null rather than
                // empty when no array was parsed.
                SectionData(data, request.flatId, expiresBy)
            }, {
                resultData = it
                function(it)
                Log.instance.i("ISearchRepo", resultData.toString())
            })
            // These lines log the thread running this code once networkHandler.request has
            // returned.
            Log.instance.d("Thread Details ID ", Thread.currentThread().id.toString())
            Log.instance.d("Thread Details Name", Thread.currentThread().name)
        }
    }
}

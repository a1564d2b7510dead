/*
 * Supplies the search endpoints as one injected singleton that forwards every call to a Retrofit
 * service created for ISearchRestApi.
 */
package com.selrivo.user.modules.search.engine.remoterepo

import com.selrivo.user.rest.HttpCall
import com.selrivo.user.rest.ServiceGenerator
import com.selrivo.user.utilities.ServerAddresses
import org.json.JSONObject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SearchRestApiImpl @Inject constructor() : ISearchRestApi {

    /**
     * Built on first access against appBaseUrl and then reused by every method;
     * ISearchRepo.Network also calls it directly for getSection.
     */
    val searchApi: ISearchRestApi by lazy {
        ServiceGenerator.createService(ISearchRestApi::class.java, ServerAddresses.appBaseUrl)
    }

    /**
     * Arguments pass through in the same order without changes, so any encoding must already be
     * done by the caller.
     */
    override fun searchUniversal(beta: String?, userId: String?, flatId: String?, societyId: String?, serchText: String, ver: String?, enabled_kairos : String?): HttpCall<JSONObject> {
        return searchApi.searchUniversal(beta, userId, flatId, societyId, serchText, ver, enabled_kairos)
    }

    override fun searchUniversalCategory(beta: String?, categoryId: String, userId: String?, flatId: String?, societyId: String?, searchText: String, pageOffset: Long, ver: String?, enabled_kairos: String?): HttpCall<JSONObject> {
        return searchApi.searchUniversalCategory(beta, categoryId, userId, flatId, societyId, searchText, pageOffset, ver, enabled_kairos)
    }

    override fun getSection(beta: String?, userId: String?, flatId: String?, societyId: String?, widgetType: String?): HttpCall<JSONObject> {
        return searchApi.getSection(beta, userId, flatId, societyId, widgetType)
    }
}

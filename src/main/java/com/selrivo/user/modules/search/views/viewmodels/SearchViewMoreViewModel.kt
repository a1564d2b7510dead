/*
 * Fetches one further page of search results, narrowed to a category, through the
 * GetSearchLoadMoreResults interactor. A caller passes the search fields plus pageOffset and
 * categoryId, the interactor runs on a dispatcher built from the business executor, and its Either
 * result goes either to results as a String paired with a list of Results, or to loadFailed as
 * true.
 */
package com.selrivo.user.modules.search.views.viewmodels

import androidx.lifecycle.MutableLiveData
import com.selrivo.user.common.exception.EitherLeft
import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import androidx.lifecycle.viewModelScope
import com.selrivo.user.modules.search.entity.Results
import com.selrivo.user.modules.search.entity.request.SearchLoadMoreRequest
import com.selrivo.user.modules.search.interactors.GetSearchLoadMoreResults
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.threading.IBusinessExecutor
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.asCoroutineDispatcher
import javax.inject.Inject

@HiltViewModel
class SearchViewMoreViewModel @Inject constructor(eventbus: IEventbus,
                                                businessExecutor: IBusinessExecutor, getSearchResults: GetSearchLoadMoreResults) :
    BaseViewModel(eventbus, businessExecutor) {

    private val loadMoreResults: GetSearchLoadMoreResults = getSearchResults

    val results = MutableLiveData<Pair<String, ArrayList<Results>>?>()
    val loadFailed = MutableLiveData<Boolean?>()

    fun getSearchResults(enableKairos: String, flatId: String, userId: String, societyId: String?, searchText: String, pageOffset: Long, categoryId: String) {
        // The lookup runs on the business executor, so both LiveData fields are posted.
        businessExecutor.getExecutor()?.let {
            loadMoreResults.invoke(viewModelScope, SearchLoadMoreRequest(enableKairos, flatId, userId, societyId, searchText, pageOffset, categoryId), it.asCoroutineDispatcher()) { either ->
                either.fold(::handleFailure, ::popularSearchOnSuccess)
            }
        }
    }

    /**
     * The failure's details are dropped: loadFailed is only ever set to true here, and earlier
     * pages already in results are left untouched.
     */
    private fun handleFailure(failure: EitherLeft) {
        loadFailed.postValue(true)
    }

    private fun popularSearchOnSuccess(result: Pair<String, ArrayList<Results>>) {
        // Because postValue is used, two pages posted before the main thread runs leave observers
        // seeing only the second.
        results.postValue(result)
    }
}

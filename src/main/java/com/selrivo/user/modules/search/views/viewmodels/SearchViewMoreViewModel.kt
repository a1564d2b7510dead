package com.selrivo.user.modules.search.views.viewmodels

import androidx.lifecycle.MutableLiveData
import com.selrivo.user.common.exception.EitherLeft
import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.modules.search.entity.Results
import com.selrivo.user.modules.search.interactors.GetSearchLoadMoreResults
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.threading.IBusinessExecutor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SearchViewMoreViewModel @Inject constructor(eventbus: IEventbus,
                                                businessExecutor: IBusinessExecutor, getSearchResults: GetSearchLoadMoreResults) :
    BaseViewModel(eventbus, businessExecutor) {

    private val loadMoreResults: GetSearchLoadMoreResults = getSearchResults

    /**
     * Emits a Pair from the interactor on success. Readers must treat null as "nothing yet".
     */
    val results = MutableLiveData<Pair<String, ArrayList<Results>>?>()
    val loadFailed = MutableLiveData<Boolean?>()

    fun getSearchResults(keyword: String) {
        // The lookup runs on the business executor. Both LiveData fields are set through value,
        // which LiveData allows only on the main thread, so call must deliver its callback there.
        businessExecutor.execute {
            loadMoreResults.call(keyword) { either ->
                either.fold(::handleFailure, ::popularSearchOnSuccess)
            }
        }
    }

    private fun handleFailure(failure: EitherLeft) {
        // Only ever set to true in this class. LiveData re-emits true on each failure, so
        // observers see repeat failures.
        loadFailed.value = true
    }

    private fun popularSearchOnSuccess(result: Pair<String, ArrayList<Results>>) {
        results.value = result
    }
}

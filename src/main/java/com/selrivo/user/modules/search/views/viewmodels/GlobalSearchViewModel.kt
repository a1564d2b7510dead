/*
 * Holds the LiveData state of the global search screen and starts background work on the injected
 * business executor. fetchActiveFlatData hands that executor a FlatSelectRunnable built with this
 * view model. saveRecentSearchKeyword runs InsertRecentKeyword in viewModelScope on a dispatcher
 * wrapped around the executor and ignores its result. setLoading writes loading directly, so it
 * must be called on the main thread.
 */
package com.selrivo.user.modules.search.views.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.search.metrics.FlatSelectRunnable
import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.search.entity.SearchResult
import com.selrivo.user.modules.search.entity.request.SearchMetricsModel
import com.selrivo.user.modules.search.entity.request.SearchMetricsModelForGlobalSearch
import com.selrivo.user.modules.search.interactors.InsertRecentKeyword
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.asCoroutineDispatcher
import javax.inject.Inject

@HiltViewModel
class GlobalSearchViewModel @Inject constructor(
    eventbus: IEventbus,
    businessExecutor: IBusinessExecutor,
    private val insertRecentKeyword: InsertRecentKeyword,
) : BaseViewModel(eventbus, businessExecutor) {

    val keyword = MutableLiveData<String>()

    val errorMessage = MutableLiveData<String>()

    val searchResult = MutableLiveData<SearchResult>()

    val activeFlat = MutableLiveData<Flat>()

    val loading = MutableLiveData<Boolean>()

    val searchMetrics = MutableLiveData<SearchMetricsModel>()

    val filters = MutableLiveData<MutableMap<*, *>>()

    val globalSearchMetrics = MutableLiveData<SearchMetricsModelForGlobalSearch>()

    fun fetchActiveFlatData() {
        Log.d("GlobalSearchViewModel", "getActiveFlatData")
        businessExecutor.execute(FlatSelectRunnable(this))
    }

    fun saveRecentSearchKeyword(searchKeyWord: String) {
        // When getExecutor returns null, the keyword is not saved and nothing reports it.
        businessExecutor.getExecutor()?.let {
            // The empty callback discards both success and failure, so callers get no signal
            // either way.
            insertRecentKeyword(
                viewModelScope,
                searchKeyWord,
                it.asCoroutineDispatcher()
            ) { }
        }
    }

    fun setLoading(isLoading:Boolean){
        // Assigning value uses LiveData's main-thread setter; a caller on a background thread
        // would need postValue.
        loading.value = isLoading
    }

    companion object
}
